// Stand-in for a Mobile Ads SDK internal stub marker (not served here).
package com.google.android.gms.internal.ads;

public final class hn {
    public static int c;
}
