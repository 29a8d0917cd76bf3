/*
 * Writes a z_2 event's three fields under the keys eventType, sessionData and applicationInfo into
 * the given r3.d context, all through context.a.
 */
package com.google.firebase.sessions;

import java.io.IOException;

public final class g_2 implements r3.c {
    /**
     * One shared instance; the method keeps no state between calls.
     */
    public static final g_2 a = new g_2();
    public static final r3.b_2 b = r3.b_2.a("eventType");
    public static final r3.b_2 c = r3.b_2.a("sessionData");
    public static final r3.b_2 d = r3.b_2.a("applicationInfo");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        z_2 event = (z_2) obj;
        r3.d context = (r3.d) obj2;
        EventType eventType = event.a;
        context.a(b, eventType);
        context.a(c, event.b);
        context.a(d, event.c);
    }
}
