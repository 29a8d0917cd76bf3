// Stand-in for the ads SDK init listener that AdUtil.init registers (tasks.InitCallback, a name
// name with no source): when setup is done it only logs "AdUtil init Success".
package tasks;

import android.util.Log;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitCallback implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("AdUtil", "AdUtil init Success");
    }
}
