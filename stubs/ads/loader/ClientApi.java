// Stand-in for the Mobile Ads SDK's client API binder.
package ads.loader;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.jl;
import wrapper.ObjectWrapper;

public interface ClientApi {
    Object createAppOpenAdManager(ObjectWrapper context, zzs size, String adUnitId, jl options, int version);
    Object createBannerAdManager(ObjectWrapper context, zzs size, String adUnitId, jl options, int version);
    Object createOfflineUtils(ObjectWrapper context, jl options, int version);
}
