// Stand-in for the Mobile Ads SDK's local ad manager creator.
package ads.loader;

import android.content.Context;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.jl;

public interface LocalAdManagerCreator {
    Object createAdManager(Context context, zzs size, String adUnitId, jl options, int type);
}
