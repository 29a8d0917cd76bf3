// Stand-in for Play services' GmsClient base.
package base;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.internal.ads.la;

public abstract class ServiceClient {
    /**
     * Stores nothing and never connects, unlike GmsClient, which binds to its service.
     */
    public ServiceClient(Context context, Looper looper, int id, la settings, f_2 callbacks, g_2 listener) {}

    public abstract Feature[] q();
    public abstract String u();
    public abstract String v();
    public abstract boolean w();
    public abstract IInterface o(IBinder binder);
    public abstract int j();
}
