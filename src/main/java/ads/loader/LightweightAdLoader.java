/*
 * Stands in for an ad loader in the lightweight SDK when Google Play services is missing or out of
 * date. It reports no adapter, no response id and never loading, and each load only logs an error.
 */
package ads.loader;

import com.google.android.gms.ads.internal.client.zzm;
import adsutil.AdsCore;
import adsutil.UiThread;

public final class LightweightAdLoader extends AdListenerBase {
    public final LiteAdLoaderBuilder listener;

    @Override
    public final String getAdapterClassName() {
        return null;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    public LightweightAdLoader(LiteAdLoaderBuilder builder) {
        this.listener = builder;
    }

    @Override
    public final void loadAd(zzm adRequest) {
        loadAds(adRequest, 1);
    }

    @Override
    public final void loadAds(zzm adRequest, int i) {

        AdsCore.logError("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting makes the code-1 failure reach the builder's listener later, on the UI-thread
        // handler, after loadAds has returned.
        UiThread.handler.post(new DeferredTask(this, 0));

    }
}
