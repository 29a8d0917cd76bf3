// Stand-in for a Mobile Ads SDK internal split strategy (not served here).
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public class vr0 {
    public Iterator b(wr0 splitter, CharSequence text) { return null; }
}
