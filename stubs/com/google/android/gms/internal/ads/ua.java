// Stand-in for a Mobile Ads SDK internal broadcast receiver (not served here).
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;

public abstract class ua extends BroadcastReceiver {
}
