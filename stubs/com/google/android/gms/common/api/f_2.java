// Stand-in for Play services' connection callbacks that the app's code names `f_2` (not served here).
package com.google.android.gms.common.api;

public interface f_2 {
}
