// Stand-in for the Mobile Ads SDK's ad manager binder base.
package ads.loader;

import com.google.android.gms.ads.internal.client.zzm;

public abstract class AdListenerBase {
    public abstract String getAdapterClassName();
    public abstract boolean isLoading();
    public abstract String getResponseId();
    public abstract void loadAd(zzm adRequest);
    public abstract void loadAds(zzm adRequest, int count);
}
