/*
 * Collects unrelated static helpers and a partial Hasher. The helpers write and read a parcelable
 * behind a 1 or 0 presence int, log under a tag prefixed with TRuntime., save three cloud-bridge
 * settings into private shared preferences, and start an ad debug-logging update when several
 * gates pass. On the Hasher side, putBytes(byte[]) and putString both route into the
 * three-argument putBytes that subclasses supply.
 */
package com.facebook.appevents.cloudbridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;

import com.facebook.LoggingBehavior;
import com.facebook.internal.Logger;
import com.google.android.gms.internal.ads.ao0;
import com.google.android.gms.internal.ads.kg;
import com.google.common.hash.Hasher;
import com.google.common.util.concurrent.ListenableFuture;

import java.nio.charset.Charset;
import java.util.HashMap;

import adsutil.AdsCore;
import app.AppContextHolder;
import app.ads.AdLog;

public abstract class d implements Hasher {
    public static boolean a;

    /**
     * Reads the presence int that h writes: 0 gives null, and any other value makes the creator
     * read the object that follows.
     */
    public static Object g(Parcel in, Parcelable.Creator creator) {
        return in.readInt() != 0 ? creator.createFromParcel(in) : null;
    }

    /**
     * flags passes straight to writeToParcel, and a null parcelable costs only the 0 int.
     */
    public static void h(Parcel out, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            out.writeInt(1);
            parcelable.writeToParcel(out, flags);
        } else {
            out.writeInt(0);
        }
    }

    /**
     * String.format runs only when the prefixed tag is loggable at DEBUG, with arg as its only
     * argument.
     */
    public static void i(Object arg, String tag, String format) {
        String logTag = k(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    public static void j(String tag, String message, Exception ex) {
        tag = k(tag);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, ex);
        }
    }

    // Before API 26 log tags may not be longer than 23 characters.
    public static String k(String s) {
        // Example: tag UploaderService becomes TRuntime.UploaderService, 24 characters, which is
        // cut to its first 23 below API 26 and kept whole from API 26 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            s = "TRuntime.".concat(s);
            if (s.length() > 23) {
                return s.substring(0, 23);
            }
            return s;
        }
        return "TRuntime.".concat(s);
    }

    /**
     * Writes nothing unless map holds non-null values for all three raw field names; the same
     * names serve as both lookup keys and preference keys, and each value is stored as its
     * toString.
     */
    public static void n(HashMap map) {
        final Context applicationContext = AppContextHolder.getContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return;
        }
        final String raw = SettingsAPIFields.DATASETID.getRawValue();

        final String raw2 = SettingsAPIFields.URL.getRawValue();

        final String raw3 = SettingsAPIFields.ACCESSKEY.getRawValue();

        final Object getResult = map.get(raw);
        final Object getResult2 = map.get(raw2);
        final Object getResult3 = map.get(raw3);

        if ((getResult == null) || (getResult2 == null) || (getResult3 == null)) {
            return;
        }

        final SharedPreferences.Editor edit;
        (edit = sharedPreferences.edit()).putString(raw, getResult.toString());
        edit.putString(raw2, getResult2.toString());
        edit.putString(raw3, getResult3.toString());
        edit.apply();
        Logger.log(LoggingBehavior.APP_EVENTS, d.class.getCanonicalName(), " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", getResult, getResult2, getResult3);
    }

    /**
     * Returns early unless kg.a.n() is true, developer settings are on and AdsCore debug logging
     * is still off; a failure reading the setting is logged and also stops here.
     */
    public static void o(Context context) {
        if (!(Boolean) kg.a.n()) {
            return;
        }
        int developmentSettings;
        try {
            // A missing setting reads as 0 and counts as off.
            developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } catch (Exception ex) {
            AdLog.logError("Fail to determine debug setting.", ex);
            return;
        }
        if (developmentSettings == 0) {
            return;
        }
        boolean debugLoggingEnabled;
        // The flag is read under sServerTransactionLock so it agrees with other holders of that
        // lock.
        synchronized (AdsCore.sServerTransactionLock) {
            debugLoggingEnabled = AdsCore.sDebugLoggingEnabled;
        }
        if (debugLoggingEnabled) {
            return;
        }
        ListenableFuture b2 = new com.google.android.gms.ads.internal.overlay.i_2(context).m();
        AdLog.logDebug("Updating ad debug logging enablement.");
        // The future is handed off with a label and is not awaited here.
        ao0.n(b2, "AdDebugLogUpdater.updateEnablement");
    }

    @Override
    public Hasher putBytes(byte[] bArr) {
        return l_3(bArr);
    }

    public abstract Hasher m(char c);

    /**
     * Whole-array form, with offset 0 and length bArr.length.
     */
    public Hasher l_3(byte[] bArr) {
        return putBytes(bArr, 0, bArr.length);
    }

    @Override
    public Hasher putString(CharSequence charSequence, Charset charset) {
        // The charset chooses the bytes, so the same text in two charsets feeds different input.
        return l_3(charSequence.toString().getBytes(charset));
    }

    public Hasher b(CharSequence charSequence, Charset charset) {
        // Same as putString.
        return putString(charSequence, charset);
    }
}
