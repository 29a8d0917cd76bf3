// Stand-in for the Mobile Ads SDK's adapter version info parcel.
package loader;

public class SdkInfo {
}
