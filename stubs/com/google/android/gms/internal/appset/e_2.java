// Stand-in for Play services' app set id store that the app's code names `e_2` (not served here).
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.content.SharedPreferences;

public class e_2 {
    public Object b;

    public static SharedPreferences b(Context context) { return null; }
}
