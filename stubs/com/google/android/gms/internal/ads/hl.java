// Stand-in for play-services-ads' internal class that the app's code names `hl` (no artifact has it): the adapter creator that
// MobileAds' setup hands to the settings manager's client (AdUtil.init); there are no adapters here.
package com.google.android.gms.internal.ads;

public class hl {
}
