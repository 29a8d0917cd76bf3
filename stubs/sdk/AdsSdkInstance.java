// Stand-in for the Mobile Ads SDK's singleton of services.
package sdk;

import app.ads.AdsUtils;
import com.android.billingclient.api.g_2;

public class AdsSdkInstance {
    public static AdsSdkInstance instance;
    public AdsUtils utils;
    public AdsSdkState state;
    public g_2 purchaseHelper;
}
