// Stand-in for Firebase Remote Config's backoff metadata store.
package realtime;

public class BackoffStore {
    public BackoffInfo getBackoffInfo() { return null; }
}
