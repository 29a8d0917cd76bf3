// Stand-in for a Mobile Ads SDK internal class (not served here).
package com.google.android.gms.internal.ads;

public class zzblz {
}
