/*
 * Supplies the ways AdLoaderFactory can obtain the offline utilities object: a call on the shared
 * clientApi, or a local creator instantiated from the dynamite module by class name; there is no
 * fallback object. The local path turns the module's binder into an in and calls O3 with the
 * wrapped context and options, returning null on the failures caught below.
 */
package ads.loader;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.gn;
import com.google.android.gms.internal.ads.in;
import com.google.android.gms.internal.ads.jl;
import adsutil.AdsCore;
import wrapper.ObjectWrapper;

public final class OfflineUtilsLoader extends AdLoaderFactory {
    public final Context context;
    public final jl loaderOptions;

    public OfflineUtilsLoader(Context context, jl loaderOptions) {
        this.context = context;
        this.loaderOptions = loaderOptions;
    }

    @Override
    public final Object createFallback() {
        return null;
    }

    @Override
    public final Object createRemote() throws RemoteException {
        ObjectWrapper stub = new ObjectWrapper(this.context);
        return AdLoaderFactory.clientApi.createOfflineUtils(stub, this.loaderOptions, 244410000);
    }

    @Override
    public final Object createLocal() {
        ObjectWrapper stub = new ObjectWrapper(this.context);
        fn fnVar = null;
        in creator;
        try {
            IBinder iBinder = (IBinder) AdsCore.getModuleLoader(this.context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");

            if (iBinder == null) {
                creator = null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");

                // queryLocalInterface returns an object only when the binder is implemented in
                // this process; otherwise the binder is wrapped in gn under the same descriptor.
                creator = queryLocalInterface instanceof in ? (in) queryLocalInterface : new gn(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
            }
        } catch (Exception e) {
            // the dynamite module could not be loaded
            return fnVar;
        }
        // A null creator from a null binder is dereferenced, so it ends up as a
        // NullPointerException that the catch turns into a null result.
        try {
            fnVar = creator.O3(stub, this.loaderOptions);
        } catch (RemoteException | NullPointerException e) {
            // no creator available, result stays null
        }
        return fnVar;
    }
}
