// Stand-in for a Crashlytics internal task continuation that the app's code names `a_2` (not served here).
package com.google.firebase.crashlytics.internal.concurrency;

public class a_2 {
    public a_2(Object owner, int kind, Object first, Object second) {}
}
