// Stand-in for Play services' app set feature constants.
package appsetid;

import com.google.android.gms.common.Feature;

public final class AppSetFeatures {
    public static Feature[] apiFeatures;
    public static Feature appSetIdFeature;
}
