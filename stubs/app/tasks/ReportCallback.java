// Stand-in for the Facebook SDK's instrument report callback.
package app.tasks;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public class ReportCallback implements GraphRequest.Callback {
    public ReportCallback(Object reports, int kind) {}

    @Override
    public void onCompleted(GraphResponse response) {}
}
