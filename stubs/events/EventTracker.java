// Stand-in for the Facebook SDK's app events logger as the app calls it (events.EventTracker): hands the
// event on to facebook-core's AppEventsLogger (which throws while the Facebook SDK is not initialized).
package events;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public final class EventTracker {
    private final Context context;
    private final String applicationId;

    public EventTracker(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    public void track(Object parameters, String eventName) {
        AppEventsLogger.newLogger(context, applicationId).logEvent(eventName);
    }
}
