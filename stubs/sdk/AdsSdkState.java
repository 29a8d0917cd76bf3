// Stand-in for the Mobile Ads SDK's shared state.
package sdk;

import android.content.Context;

public class AdsSdkState {
    public Context context;

    public AdsSettings getSettings() { return null; }

    public void reportException(String where, Throwable t) {}
}
