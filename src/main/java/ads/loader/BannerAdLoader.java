/*
 * Mirrors AppOpenAdLoader for banners: the remote path calls createBannerAdManager on clientApi
 * with the context wrapped in an ObjectWrapper, the local path asks the provider's
 * LocalAdManagerCreator with 1, and the fallback logs "banner" and returns a FallbackAdManager.
 */
package ads.loader;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.jl;
import wrapper.ObjectWrapper;

public final class BannerAdLoader extends AdLoaderFactory {
    /**
     * Stored once and passed unchanged to both the remote and local paths, so both see the same
     * size, ad unit and options.
     */
    public final zzs adSize;
    public final String adUnitId;
    public final jl loaderOptions;
    public final Context context;
    public final AdLoaderProvider factory;

    public BannerAdLoader(AdLoaderProvider provider, Context context, zzs zzs, String str, jl jlVar) {
        this.context = context;
        this.adSize = zzs;
        this.adUnitId = str;
        this.loaderOptions = jlVar;
        this.factory = provider;
    }

    @Override
    public final Object createFallback() {
        AdLoaderProvider.logFallback(this.context, "banner");
        return new FallbackAdManager();
    }

    @Override
    public final Object createRemote() throws RemoteException {
        ObjectWrapper stub = new ObjectWrapper(this.context);
        return AdLoaderFactory.clientApi.createBannerAdManager(stub, this.adSize, this.adUnitId, this.loaderOptions, 244410000);
    }

    @Override
    public final Object createLocal() {
        return ((LocalAdManagerCreator) this.factory.localCreator).createAdManager(this.context, this.adSize, this.adUnitId, this.loaderOptions, 1);
    }
}
