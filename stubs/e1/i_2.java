// Stand-in for a play-services-ads internal that the app's code names `e1.i_2` (no artifact has it): the SDK's logger.
package e1;

import android.util.Log;

public class i_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void j(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
