// Stand-in for a play-services-ads internal that the app's code names `ads.loader.d2_2` (no artifact has it): the
// MobileAds settings manager that AdUtil.init drives. Fields as AdUtil uses them: a guards the
// flags c (setup running) and d (setup done) and the waiting listeners b; e guards the setup; f is
// the client that takes the init listener and adapter creator. b(context) finishes setup and tells
// every waiting listener; d() is the initialization status.
package ads.loader;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.hl;
import java.util.ArrayList;
import java.util.List;

public class d2_2 {
    private static final d2_2 INSTANCE = new d2_2();
    private static final InitializationStatus STATUS = new InitializationStatus() {
    };

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final Client f = new Client();

    public static d2_2 e() {
        return INSTANCE;
    }

    /** Loads the client; there is no service to reach here, so the client is always there. */
    public void c(Context context) {
    }

    public void b(Context context) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (a) {
            c = false;
            d = true;
            waiting = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(STATUS);
        }
    }

    public InitializationStatus d() {
        return STATUS;
    }

    public static final class Client {
        public void t1(c2_2 listener) {
        }

        public void s0(hl adapterCreator) {
        }
    }
}
