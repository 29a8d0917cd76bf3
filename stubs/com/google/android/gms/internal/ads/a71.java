// Stand-in for a Mobile Ads SDK internal listener set (not served here).
package com.google.android.gms.internal.ads;

import java.util.Set;

public class a71 {
    public a71(Set listeners) {}

    public void r1(Object event) {}
}
