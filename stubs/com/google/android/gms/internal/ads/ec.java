// Stand-in for the Mobile Ads SDK's content fetch thread (not served here).
package com.google.android.gms.internal.ads;

public class ec extends Thread {
    public final Object e = new Object();
    public boolean c;
}
