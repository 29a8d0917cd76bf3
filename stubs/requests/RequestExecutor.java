// Stand-in for the Facebook SDK's request batch check.
package requests;

import com.facebook.GraphRequestBatch;

public final class RequestExecutor {
    public static void checkNotEmpty(GraphRequestBatch batch) {}
}
