// Stand-in for a play-services-ads internal that the app's code names `ads.loader.b2` (no artifact has it): the task
// that finishes MobileAds' setup (d2_2.b) when it runs on an executor.
package ads.loader;

import android.content.Context;

public class b2 implements Runnable {
    private final d2_2 manager;
    private final Context context;

    public b2(d2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.b(context);
    }
}
