/*
 * Bundles many unrelated deferred actions into a single Runnable. The int passed to the
 * constructor picks a branch of run(), and the stored target is cast to the type that branch
 * expects, so a mismatched pair fails with a ClassCastException when the task runs. Most branches
 * report a result to a listener, connection or callback; others expire stored app set ID data,
 * close a resource, start a content fetch, or start a config fetch after checking backoff.
 * LightweightAdLoader, for example, posts one to the UI-thread handler so the failure callback
 * runs after loadAds returns.
 */
package ads.loader;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.mp;
import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.tasks.Task;
import adsutil.AdsCore;
import connection.ApiManager;
import connection.ClientConnection;
import connection.ConnectionAttempt;
import contentfetch.ContentFetchManager;
import realtime.BackoffInfo;
import realtime.FetchScheduler;
import signin.SignOutListener;
import taskimpl.CompletionCallback;
import taskimpl.ListenerRegistration;
import taskimpl.TaskImpl;
import taskutil.TaskUtils;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

public final class DeferredTask implements Runnable {
    /**
     * Held untyped and cast inside run(); only case 3 tolerates a null target, and every other
     * branch dereferences it.
     */
    public final Object taskTarget;
    /**
     * Branches exist for 0 through 14.
     */
    public final int taskType;

    public DeferredTask(Object runnable, int i) {
        this.taskType = i;
        this.taskTarget = runnable;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // Tells the ad listener held by the LightweightAdLoader's builder, if there is one,
            // that loading failed with code 1; a RemoteException is logged so it never escapes
            // run().
            case 0: {
                AdListenerBinder adListener = ((LightweightAdLoader) this.taskTarget).listener.adListener;
                if (adListener != null) {
                    try {
                        // the binder call does not declare the remote failure it may report
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adListener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdsCore.logWarning("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            }
            // Same report as case 0, sent to the FallbackAdManager's own listener.
            case 1: {
                AdListenerBinder adListener = ((FallbackAdManager) this.taskTarget).adListener;
                if (adListener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adListener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdsCore.logWarning("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            }
            // Passes an empty list to the FallbackInitializer's status listener, if set; the log
            // text names this the onComplete event.
            case 2: {
                wj statusListener = ((FallbackInitializer) this.taskTarget).statusListener;
                if (statusListener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        statusListener.S2(Collections.emptyList());
                    } catch (RemoteException e) {
                        AdsCore.logWarning("Could not notify onComplete event.", e);
                    }
                }
                break;
            }
            // Here the target is itself the listener, so a null target is skipped rather than
            // dereferenced; failures are logged with the #007 message.
            case 3: {
                mp remoteListener = (mp) this.taskTarget;
                if (remoteListener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        remoteListener.v(1);
                    } catch (RemoteException e) {
                        AdsCore.logRemoteError("#007 Could not call remote method.", e);
                    }
                }
                break;
            }
            case 4: {
                com.android.billingclient.api.w_2 billingTask = (com.android.billingclient.api.w_2) this.taskTarget;
                com.android.billingclient.api.c billingClient = billingTask.d_2;
                billingClient.m(0);
                // The same result object from h0_2.l is passed first to the client's t and then to
                // the target's a.
                com.android.billingclient.api.i_2 result = com.android.billingclient.api.h0_2.l;
                billingClient.t(24, 6, result);
                billingTask.a(result);
                break;
            }
            case 5: {
                ((com.google.android.gms.ads.internal.overlay.d) this.taskTarget).n();
                break;
            }
            case 6: {
                com.google.android.gms.internal.appset.e_2 appSetStore = (com.google.android.gms.internal.appset.e_2) this.taskTarget;
                // A missing timestamp reads as -1 and never expires. Example: a last use at 1,000
                // ms gives an expiry of 33,696,001,000 ms, and any later current time clears both
                // stored values.
                long lastUsedTime = com.google.android.gms.internal.appset.e_2.b(((Context) appSetStore.b)).getLong("app_set_id_last_used_time", -1);
                long expiryTime = -1;
                if (lastUsedTime != -1) {
                    // 390 days after the last use
                    expiryTime = lastUsedTime + 33696000000L;
                }
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    Context context = (Context) appSetStore.b;
                    // The ID is removed first, then the timestamp from the app_set_id_storage
                    // preferences; each failed commit is only logged with the package name, and
                    // the method returns either way.
                    if (!com.google.android.gms.internal.appset.e_2.b(context).edit().remove("app_set_id").commit()) {
                        String valueOf = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                        String valueOf2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                // IOException and RuntimeException from close are logged as warnings under the
                // ClosingFuture logger and never propagate; Errors still do.
                try {
                    ((Closeable) this.taskTarget).close();
                    return;
                } catch (IOException | RuntimeException e2) {
                    java.util.logging.Logger.getLogger(com.google.common.util.concurrent.ClosingFuture.class.getName()).log(Level.WARNING, "thrown by close()", e2);
                    return;
                }
            }
            case 8:
                com.google.android.gms.measurement.internal.q1_2 measurementTask = (com.google.android.gms.measurement.internal.q1_2) this.taskTarget;
                // getClass() acts as a null check, so a null target throws a NullPointerException
                // before k() runs.
                measurementTask.getClass();
                measurementTask.k();
                return;
            case 9: {
                ContentFetchManager fetchManager = (ContentFetchManager) this.taskTarget;
                // Proceeds only when the manager is enabled, its content is missing or not fresh,
                // and gg.b holds true; otherwise the task does nothing.
                if (fetchManager.enabled && (!fetchManager.isContentReady() || !fetchManager.isContentFresh())) {
                    if (((Boolean) gg.b.n()).booleanValue()) {
                        synchronized (fetchManager.lock) {
                            // Under the manager's lock the fetcher is created once and reused by
                            // later tasks; with no main looper nothing is started.
                            if (Looper.getMainLooper() != null) {
                                if (fetchManager.contentFetcher == null) {
                                    fetchManager.contentFetcher = new ec();
                                }
                                ec fetcher = fetchManager.contentFetcher;
                                boolean alreadyStarted;
                                // The flag is read and set under fetcher.e, so of several tasks
                                // only the first calls start(), which runs after that lock is
                                // released; later tasks log a message and skip it.
                                synchronized (fetcher.e) {
                                    alreadyStarted = fetcher.c;
                                    if (alreadyStarted) {
                                        AdsCore.logDebug("Content hash thread already started, quitting...");
                                    } else {
                                        fetcher.c = true;
                                    }
                                }
                                if (!alreadyStarted) {
                                    fetcher.start();
                                }
                                // Logged even when an earlier task already started the fetcher.
                                AdsCore.logInfo("start fetching content...");
                            }
                        }
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 10: {
                FetchScheduler scheduler = (FetchScheduler) this.taskTarget;
                if (scheduler.canFetch()) {
                    BackoffInfo backoff = scheduler.backoffStore.getBackoffInfo();
                    scheduler.clock.getClass();
                    // Date.before is strict: with backoff ending at 5,000 ms, a run at 4,000 ms
                    // schedules a retry, while a run at exactly 5,000 ms goes on to fetch.
                    if (new Date(System.currentTimeMillis()).before(backoff.backoffUntil)) {
                        scheduler.scheduleRetry();
                    } else {
                        // The fetch task is kept in a one-element array so it can be passed to
                        // whenAllComplete and also handed to the TaskCallback.
                        Task[] tasks = new Task[1];
                        com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) scheduler.installations;
                        TaskImpl firstTask = installations.e();
                        TaskImpl secondTask = installations.c();
                        Task combined = TaskUtils.whenAllComplete(firstTask, secondTask);
                        com.google.firebase.crashlytics.internal.concurrency.a_2 continuation = new com.google.firebase.crashlytics.internal.concurrency.a_2(scheduler, 3, firstTask, secondTask);
                        ScheduledExecutorService executor = scheduler.executor;
                        Task fetchTask = tasks[0] = combined.f(executor, continuation);
                        TaskUtils.whenAllComplete(tasks)
                                .e(executor, new taskimpl.TaskCallback(5, scheduler, fetchTask));
                    }
                }
                break;
            }
            case 11: {
                ListenerRegistration registration = (ListenerRegistration) this.taskTarget;
                // The listener is read and invoked while holding the registration's lock, so code
                // that clears it under the same lock cannot race the call; a null listener means
                // nothing happens.
                synchronized (registration.lock) {
                    CompletionCallback callback = (CompletionCallback) registration.listener;
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
                break;
            }
            case 12:
                ((ClientConnection) this.taskTarget).retryConnection();
                return;
            case 13: {
                // The message starts with the client's runtime class name; for example, a client
                // of class Foo gets "Foo disconnecting because it was signed out."
                ClientConnection connection = (ClientConnection) ((SignOutListener) this.taskTarget).connection;
                com.google.android.gms.common.api.c client = connection.client;
                String name = client.getClass().getName();
                client.d(name.concat(" disconnecting because it was signed out."));
                return;
            }
            case 14:
                ((ConnectionAttempt) this.taskTarget).callbacks.onConnectionFailed(new ConnectionResult(4));
                return;
            default:
                throw null;
        }
    }

    /**
     * Uses type 15 and stores only the billing target; the ApiManager argument is not kept.
     */
    public DeferredTask(ApiManager apiManager, com.android.billingclient.api.z_2 target) {
        this.taskType = 15;
        this.taskTarget = target;
    }
}
