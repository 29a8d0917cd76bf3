/*
 * Supplies the three ways AdLoaderFactory can obtain an app-open ad manager for one context, size,
 * ad unit and option set: a call on the shared clientApi with a wrapped context, the provider's
 * local creator, or a new FallbackAdManager after logging an "app_open" fallback.
 */
package ads.loader;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.jl;
import wrapper.ObjectWrapper;

public final class AppOpenAdLoader extends AdLoaderFactory {
    public final zzs adSize;
    public final Context context;
    public final String adUnitId;
    public final jl loaderOptions;
    public final AdLoaderProvider factory;

    public AppOpenAdLoader(AdLoaderProvider provider, Context context, zzs zzs, String str, jl jlVar) {
        this.context = context;
        this.adSize = zzs;
        this.adUnitId = str;
        this.loaderOptions = jlVar;
        this.factory = provider;
    }

    @Override
    public final Object createFallback() {
        AdLoaderProvider.logFallback(this.context, "app_open");
        return new FallbackAdManager();
    }

    @Override
    public final Object createRemote() throws RemoteException {
        ObjectWrapper stub = new ObjectWrapper(this.context);
        return AdLoaderFactory.clientApi.createAppOpenAdManager(stub, this.adSize, this.adUnitId, this.loaderOptions, 244410000);
    }

    @Override
    public final Object createLocal() {
        // The cast fails with a ClassCastException unless the provider's localCreator is a
        // LocalAdManagerCreator; this loader passes 4 where BannerAdLoader passes 1.
        return ((LocalAdManagerCreator) this.factory.localCreator).createAdManager(this.context, this.adSize, this.adUnitId, this.loaderOptions, 4);
    }
}
