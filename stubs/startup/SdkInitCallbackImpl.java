// Stand-in for the Facebook SDK's settings-loaded callback.
package startup;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

public class SdkInitCallbackImpl implements FetchedAppSettingsManager.FetchedAppSettingsCallback {
    @Override
    public void onSuccess(FetchedAppSettings fetchedAppSettings) {}

    @Override
    public void onError() {}
}
