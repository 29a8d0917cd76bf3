// Stand-in for Crashlytics' report model (CrashlyticsReport) and its charset.
package crashmodel;

import java.nio.charset.Charset;

public class Encodings {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
