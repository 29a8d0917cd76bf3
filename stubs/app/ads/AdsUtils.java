// Stand-in for the Mobile Ads SDK's utilities.
package app.ads;

import android.content.Context;
import android.net.Uri;
import java.util.HashMap;
import java.util.Set;

public class AdsUtils {
    public static void openUri(Context context, Uri uri) {}

    public static HashMap<String, Set<String>> parseWatchedPrefs(String spec) { return null; }
}
