// Stand-in for the Mobile Ads SDK's remote/local/fallback ad object factory.
package ads.loader;

import android.os.RemoteException;

public abstract class AdLoaderFactory {
    public static ClientApi clientApi;

    public abstract Object createFallback();
    public abstract Object createRemote() throws RemoteException;
    public abstract Object createLocal();
}
