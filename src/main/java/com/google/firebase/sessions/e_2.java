/*
 * Writes an i_2 value's three fields under the keys performance, crashlytics and
 * sessionSamplingRate into the r3.d context it is given, through the one shared instance a.
 */
package com.google.firebase.sessions;

import java.io.IOException;

public final class e_2 implements r3.c {
    public static final e_2 a = new e_2();
    public static final r3.b_2 b = r3.b_2.a("performance");
    public static final r3.b_2 c = r3.b_2.a("crashlytics");
    public static final r3.b_2 d = r3.b_2.a("sessionSamplingRate");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        i_2 status = (i_2) obj;
        r3.d context = (r3.d) obj2;
        DataCollectionState dataCollectionState = status.a;
        context.a(b, dataCollectionState);
        context.a(c, status.b);
        // Written through context.d, unlike the two fields before it.
        context.d(d, status.c);
    }
}
