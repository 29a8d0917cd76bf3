// Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier, not served here).
// There are no Play services on this host: asking for the id fails as it does on a device without them.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {
    /**
     * Always throws; real calls can succeed.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
