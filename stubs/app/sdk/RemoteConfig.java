// Stand-in for the Facebook SDK's settings handle.
package app.sdk;

public class RemoteConfig {
}
