// Stand-in for the Mobile Ads SDK's fallback ad manager.
package ads.loader;

public class FallbackAdManager {
    public AdListenerBinder adListener;
}
