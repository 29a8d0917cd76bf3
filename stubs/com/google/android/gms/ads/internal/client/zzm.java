// Stand-in for the Mobile Ads SDK's ad request parcel (not served here).
package com.google.android.gms.ads.internal.client;

public class zzm {
}
