// Stand-in for the Mobile Ads SDK's parcel helper (not served here).
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class pb {
    public static void c(Parcel parcel, Object value) {}
}
