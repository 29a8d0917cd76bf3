// Stand-in for Firebase Remote Config's backoff metadata.
package realtime;

import java.util.Date;

public class BackoffInfo {
    public Date backoffUntil;
}
