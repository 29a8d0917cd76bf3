// Stand-in for Firebase Crashlytics (firebase-crashlytics, not served here): keeps the log lines and
// the exceptions it is given in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    /**
     * Stores null, which the real call ignores.
     */
    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }
}
