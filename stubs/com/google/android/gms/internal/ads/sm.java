// Stand-in for a Mobile Ads SDK internal flag table (not served here).
package com.google.android.gms.internal.ads;

public final class sm {
    public static final if_ l = new if_(null);
}
