// Stand-in for the Mobile Ads SDK's ad loader binder.
package ads.loader;

public class AdLoaderHandle {
}
