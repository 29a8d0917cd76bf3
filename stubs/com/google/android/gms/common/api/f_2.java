// Stand-in for Play services' connection callbacks (decompiled name, not served here).
package com.google.android.gms.common.api;

public interface f_2 {
}
