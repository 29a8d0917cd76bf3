// Stand-in for the Mobile Ads SDK's fallback initializer.
package ads.loader;

import com.google.android.gms.internal.ads.wj;

public class FallbackInitializer {
    public wj statusListener;
}
