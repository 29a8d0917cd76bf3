// Stand-in for the Mobile Ads SDK's cached settings.
package sdk;

public class AdsSettings {
    public void setUpToDate(boolean upToDate) {}
}
