// Stand-in for play-services-ads' internal class that the app's code names `lg` (no artifact has it): two switches AdUtil.init
// reads (a: initialize on the background executor, b: on the second executor). Both are off, so
// setup runs on the calling thread.
package com.google.android.gms.internal.ads;

public class lg {
    public static final Switch a = new Switch();
    public static final Switch b = new Switch();

    public static final class Switch {
        public Object n() {
            return Boolean.FALSE;
        }
    }
}
