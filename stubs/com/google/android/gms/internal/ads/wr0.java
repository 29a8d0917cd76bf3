// Stand-in for a Mobile Ads SDK internal string splitter (not served here).
package com.google.android.gms.internal.ads;

public class wr0 {
    public Object d;
}
