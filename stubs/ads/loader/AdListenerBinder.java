// Stand-in for the Mobile Ads SDK's ad listener binder.
package ads.loader;

public interface AdListenerBinder {
    void onAdFailedToLoad(int code);
}
