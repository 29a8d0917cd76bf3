// Stand-in for play-services-ads' internal hl (R8 name, no artifact has it): the adapter creator that
// MobileAds' setup hands to the settings manager's client (AdUtil.init); there are no adapters here.
package com.google.android.gms.internal.ads;

public class hl {
}
