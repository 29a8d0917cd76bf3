// Stand-in for the Facebook SDK's settings-loaded callback.
package startup;

public class SdkInitCallbackImpl implements SdkInitCallback {
}
