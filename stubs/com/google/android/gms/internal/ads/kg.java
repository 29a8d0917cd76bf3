// Stand-in for a Mobile Ads SDK internal flag table (not served here).
package com.google.android.gms.internal.ads;

public final class kg {
    public static final if_ a = new if_(Boolean.FALSE);
}
