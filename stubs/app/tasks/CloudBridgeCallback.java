// Stand-in for the Facebook SDK's cloudbridge settings callback, a lambda named in facebook-core's package.
package app.tasks;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public class CloudBridgeCallback implements GraphRequest.Callback {
    public CloudBridgeCallback(int kind) {}

    @Override
    public void onCompleted(GraphResponse response) {}
}
