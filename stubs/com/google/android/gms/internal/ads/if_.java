// Stand-in for a Mobile Ads SDK internal flag (not served here).
package com.google.android.gms.internal.ads;

public class if_ {
    public final Object value;

    public if_(Object value) { this.value = value; }

    public Object n() { return value; }
}
