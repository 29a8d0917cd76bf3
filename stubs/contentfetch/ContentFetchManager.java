// Stand-in for the Mobile Ads SDK's content fetch manager.
package contentfetch;

import com.google.android.gms.internal.ads.ec;

public class ContentFetchManager {
    public final Object lock = new Object();
    public boolean enabled;
    public ec contentFetcher;

    public boolean isContentReady() { return false; }

    public boolean isContentFresh() { return false; }
}
