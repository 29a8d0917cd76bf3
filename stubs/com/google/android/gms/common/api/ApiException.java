// Stand-in for Play services' ApiException (not served here).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /**
     * The status is dropped here; the real exception keeps it.
     */
    public ApiException(Status status) {}
}
