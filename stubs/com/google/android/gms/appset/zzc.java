// Stand-in for Play services' app set id parcel (not served here).
package com.google.android.gms.appset;

import android.os.Parcelable;

public class zzc {
    public static final Parcelable.Creator<zzc> CREATOR = null;
    public String c;
    public int d;
}
