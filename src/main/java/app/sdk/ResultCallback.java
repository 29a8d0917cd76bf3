/*
 * Receives a single boolean outcome through its one method.
 */
package app.sdk;

public interface ResultCallback {
    void onResult(boolean result);
}
