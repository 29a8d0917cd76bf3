// Stand-in for the Facebook SDK's config lock.
package app.sdk;

public final class SdkConfigCompanion {
}
