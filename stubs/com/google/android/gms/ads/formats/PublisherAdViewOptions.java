// Stand-in for the Mobile Ads SDK's PublisherAdViewOptions (not served here).
package com.google.android.gms.ads.formats;

public class PublisherAdViewOptions {
}
