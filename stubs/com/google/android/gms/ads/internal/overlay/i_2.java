// Stand-in for the Mobile Ads SDK's debug-logging updater (not served here).
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;

public class i_2 {
    public i_2(Context context) {}

    public ListenableFuture m() { return null; }
}
