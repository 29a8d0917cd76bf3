// Stand-in for the Mobile Ads SDK's offline utils creator interface (not served here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import wrapper.ObjectWrapper;

public interface in {
    fn O3(ObjectWrapper context, jl options) throws RemoteException;
}
