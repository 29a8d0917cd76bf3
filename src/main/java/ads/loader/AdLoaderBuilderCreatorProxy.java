/*
 * Only passes an IBinder, the IAdLoaderBuilderCreator descriptor and 0 to nb's constructor; all
 * behaviour is inherited.
 */
package ads.loader;

import android.os.IBinder;

import com.google.android.gms.internal.ads.nb;

public final class AdLoaderBuilderCreatorProxy extends nb {
    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", 0);
    }
}
