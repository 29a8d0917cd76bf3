// Stand-in for Firebase encoders' ObjectEncoder (decompiled name, not served here).
package r3;

import java.io.IOException;

public interface c {
    void a(Object value, Object context) throws IOException;
}
