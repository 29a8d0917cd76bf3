/*
 * Writes a p_2 value's four fields under the keys processName, pid, importance and defaultProcess
 * into the given r3.d context, using context.a for the name, context.c for pid and importance, and
 * context.e for the last.
 */
package com.google.firebase.sessions;

import java.io.IOException;

public final class f_2 implements r3.c {
    public static final f_2 a = new f_2();
    public static final r3.b_2 b = r3.b_2.a("processName");
    public static final r3.b_2 c = r3.b_2.a("pid");
    public static final r3.b_2 d = r3.b_2.a("importance");
    public static final r3.b_2 e = r3.b_2.a("defaultProcess");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        p_2 process = (p_2) obj;
        r3.d context = (r3.d) obj2;
        String processName = process.a;
        context.a(b, processName);
        context.c(c, process.b);
        context.c(d, process.c);
        context.e(e, process.d);
    }
}
