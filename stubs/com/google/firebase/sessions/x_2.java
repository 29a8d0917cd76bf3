// Stand-in for Firebase Sessions' session holder that the app's code names `x_2` (not served here).
package com.google.firebase.sessions;

import java.util.concurrent.atomic.AtomicReference;

public class x_2 {
    public final AtomicReference<Object> c = new AtomicReference<>();
}
