// Stand-in for the Mobile Ads SDK's binder proxy base (not served here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public class nb {
    public nb(IBinder binder, String descriptor, int unused) {}

    public Parcel Z() { return null; }

    public void E2(Parcel data, int code) {}
}
