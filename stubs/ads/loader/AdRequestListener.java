// Stand-in for the Mobile Ads SDK's request-failure listener binder.
package ads.loader;

import com.google.android.gms.ads.internal.client.zze;

public interface AdRequestListener {
    void onRequestFailed(zze error);
}
