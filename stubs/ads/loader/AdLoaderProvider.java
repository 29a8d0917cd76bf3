// Stand-in for the Mobile Ads SDK's ad manager provider.
package ads.loader;

import android.content.Context;

public class AdLoaderProvider {
    public Object localCreator;

    public static void logFallback(Context context, String adType) {}
}
