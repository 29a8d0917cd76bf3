// Stand-in for the Mobile Ads SDK's ad request listener binder.
package ads.loader;

public interface RequestListenerBinder {
}
