// Stand-in for the Mobile Ads SDK's initialization status listener (not served here).
package com.google.android.gms.internal.ads;

import java.util.List;

public class wj {
    public void S2(List statuses) {}
}
