// Stand-in for Play services' DynamiteModule (not served here).
package com.google.android.gms.dynamite;

import android.os.IBinder;

public class DynamiteModule {
    /**
     * Always null here; the real call returns a binder or throws.
     */
    public IBinder instantiate(String className) { return null; }
}
