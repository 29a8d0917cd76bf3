// Stand-in for Firebase encoders' ObjectEncoder that the app's code names `c` (not served here).
package r3;

import java.io.IOException;

public interface c {
    void a(Object value, Object context) throws IOException;
}
