// Stand-in for a Mobile Ads SDK internal callback interface (not served here).
package com.google.android.gms.internal.ads;

public interface u10 {
    void zza_7(Object o);
}
