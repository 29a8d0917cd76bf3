// Stand-in for a Mobile Ads SDK internal future helper (not served here).
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public final class ao0 {
    public static void n(ListenableFuture future, String name) {}
}
