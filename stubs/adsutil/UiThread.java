// Stand-in for the Mobile Ads SDK's main-thread handler holder.
package adsutil;

import android.os.Handler;

public final class UiThread {
    public static Handler handler;
}
