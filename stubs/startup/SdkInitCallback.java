// Stand-in for the Facebook SDK's FetchedAppSettingsCallback.
package startup;

public interface SdkInitCallback {
}
