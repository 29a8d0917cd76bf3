// Stand-in for Google Mobile Ads' AdValue (play-services-ads, not served here): the type of
// OnPaidEventListener's argument; no paid event is ever reported.
package com.google.android.gms.ads;

public final class AdValue {
    private AdValue() {
    }
}
