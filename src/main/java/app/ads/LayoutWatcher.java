/*
 * Attaches one global-layout listener to the activity window's decor view and to a given view, at
 * most once per instance. The first call to attachLayoutListener sets done, so any later call
 * returns immediately.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.gms.internal.ads.fr;

import java.lang.ref.WeakReference;

public final class LayoutWatcher {

    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public Activity activity;
    public boolean pending;
    public boolean scheduled;
    public boolean done;

    public LayoutWatcher(Activity activity, View view,
            ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.activity = activity;
        this.view = view;
        this.layoutListener = layoutListener;
    }

    public final void attachLayoutListener() {
        if (done) {
            return;
        }

        // Without an activity, window or decor view, the decor registration is skipped, but the
        // view registration below still runs.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decor = window.getDecorView();
                ViewTreeObserver obs = decor != null ? decor.getViewTreeObserver() : null;
                if (obs != null) {
                    obs.addOnGlobalLayoutListener(layoutListener);
                }
            }
        }

        // The view is read back through the WeakReference in reg.c. If it is gone or its observer
        // is no longer alive, s1 is not called.
        fr reg = new fr(view, layoutListener);
        View target = (View) ((WeakReference<?>) reg.c).get();
        ViewTreeObserver vto = target != null ? target.getViewTreeObserver() : null;
        if (vto != null && vto.isAlive()) {
            reg.s1(vto);
        }

        // Set even when neither registration happened, so a later call never retries.
        done = true;
    }
}
