// Stand-in for Crashlytics' thread record.
package crashmodel;

import java.util.List;

public class ThreadInfo {
    public ThreadInfo(String name, int importance, List frames) {}
}
