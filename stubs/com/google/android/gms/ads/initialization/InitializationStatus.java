// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads, not served here): there
// are no mediation adapters here, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
