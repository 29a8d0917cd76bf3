// Stand-in for the Mobile Ads SDK's response-id binder.
package ads.loader;

import android.os.RemoteException;

public interface ResponseIdSource {
    String fetchResponseId() throws RemoteException;
}
