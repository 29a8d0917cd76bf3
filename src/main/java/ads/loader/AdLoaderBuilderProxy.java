/*
 * Implements AdRequestListener on top of nb: onRequestFailed writes the error into the parcel from
 * Z() via pb.c and hands that parcel to E2 with 1, while the constructor's arguments go straight
 * to nb.
 */
package ads.loader;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.nb;
import com.google.android.gms.internal.ads.pb;

public final class AdLoaderBuilderProxy extends nb implements AdRequestListener {
    @Override
    public final void onRequestFailed(zze error) {
        Parcel parcel = Z();
        pb.c(parcel, error);
        E2(parcel, 1);
    }

    public AdLoaderBuilderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
