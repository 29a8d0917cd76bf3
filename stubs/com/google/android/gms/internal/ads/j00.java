// Stand-in for a Mobile Ads SDK internal context receiver (not served here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class j00 {
    public void t(Context context) {}
}
