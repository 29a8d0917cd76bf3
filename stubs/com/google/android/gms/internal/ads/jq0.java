// Stand-in for the Mobile Ads SDK's handler base (not served here).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class jq0 extends Handler {
    public jq0(Looper looper, int mode) { super(looper); }

    public void a(Message message) {}
}
