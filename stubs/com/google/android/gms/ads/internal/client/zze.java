// Stand-in for the Mobile Ads SDK's ad error parcel (not served here).
package com.google.android.gms.ads.internal.client;

public class zze {
}
