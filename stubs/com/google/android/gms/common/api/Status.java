// Stand-in for Play services' Status (not served here).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;

public class Status {
    public static final Parcelable.Creator<Status> CREATOR = null;
    public final int c;
    public final PendingIntent e;

    /**
     * Drops the message and result, which the real Status keeps.
     */
    public Status(int statusCode, String message, PendingIntent resolution, ConnectionResult result) {
        this.c = statusCode;
        this.e = resolution;
    }
}
