// Stand-in for a Mobile Ads SDK internal flag table (not served here).
package com.google.android.gms.internal.ads;

public final class wg {
    public static final if_ b = new if_(Boolean.FALSE);
}
