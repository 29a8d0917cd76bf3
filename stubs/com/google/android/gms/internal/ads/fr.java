// Stand-in for the Mobile Ads SDK's global layout listener registration (not served here).
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewTreeObserver;

public class fr {
    public Object c;

    public fr(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {}

    public void s1(ViewTreeObserver observer) {}
}
