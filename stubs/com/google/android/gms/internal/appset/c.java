// Stand-in for Play services' app set service proxy that the app's code names `c` (not served here).
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;

public class c implements IInterface {
    public c(IBinder binder) {}

    @Override
    public IBinder asBinder() { return null; }
}
