// Stand-in for the Mobile Ads SDK's offline utils creator proxy (not served here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;
import wrapper.ObjectWrapper;

public class gn implements in {
    public gn(IBinder binder, String descriptor, int unused) {}

    public fn O3(ObjectWrapper context, jl options) throws RemoteException { return null; }
}
