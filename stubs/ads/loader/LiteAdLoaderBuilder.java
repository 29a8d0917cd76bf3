// Stand-in for the Mobile Ads SDK's lightweight ad loader builder.
package ads.loader;

public class LiteAdLoaderBuilder {
    public AdListenerBinder adListener;
}
