/*
 * Static wrappers that each make one platform call and keep no state. They register broadcast
 * receivers with RECEIVER_NOT_EXPORTED and create, look up and configure the offline notification
 * channel. They also build java.nio.file paths and exceptions. registerReceiverUaV1 through V3
 * have identical bodies.
 */
package app.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.ap0;
import com.google.android.gms.internal.ads.ua;

import java.nio.file.FileSystemException;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class NotificationUtils {

    public static void noOp() {}

    public static void emptyStub() {}

    public static void registerReceiverUaV1(Context context, ua receiver,
            IntentFilter filter) {
        // This flags overload exists from API 26. RECEIVER_NOT_EXPORTED keeps broadcasts sent by
        // other apps from reaching the receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverUaV2(Context context, ua receiver,
            IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverUaV3(Context context, ua receiver,
            IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverAp(Context context, ap0 receiver,
            IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        // The id "offline_notification_channel" is the same key getOfflineChannel looks up.
        // NotificationChannel needs API 26.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been created yet.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void hideBadge(NotificationChannel channel) {
        // Changes only this object; it takes effect if applied before the channel is submitted to
        // the NotificationManager.
        channel.setShowBadge(false);
    }

    public static Path parentPathFromParts(String[] parts) {
        // Joins the parts after "..", so {"a","b"} gives the relative path ../a/b.
        return Paths.get("..", parts);
    }

    public static Path pathFromParts(String[] parts) {
        // The leading "" adds no element, so {"a","b"} gives the relative path a/b.
        return Paths.get("", parts);
    }

    public static FileSystemException newFileSystemException(String message) {
        // Only builds the exception; callers decide whether to throw it.
        return new FileSystemException(message);
    }
}
