// Stand-in for the Mobile Ads SDK's offline utils creator interface (not served here).
package com.google.android.gms.internal.ads;

public interface in {
}
