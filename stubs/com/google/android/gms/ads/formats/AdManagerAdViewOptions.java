// Stand-in for the Mobile Ads SDK's AdManagerAdViewOptions (not served here).
package com.google.android.gms.ads.formats;

public class AdManagerAdViewOptions {
}
