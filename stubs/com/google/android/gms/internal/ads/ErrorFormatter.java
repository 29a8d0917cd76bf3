// Stand-in for a Play services internal message formatter (not served here).
package com.google.android.gms.internal.ads;

public final class ErrorFormatter {
    public static String format(String prefix, Object details) { return null; }
}
