/*
 * Holds an integer code and a text, and reuses the text in several roles: the base URI that
 * buildUrl extends with query parameters, the separator that join puts between items, the
 * error_description written by writeTo, and the message of the JsonIOException that construct
 * always throws. The code is fixed by the constructor and only changes what toString returns.
 */
package ads.loader;

import android.net.Uri;
import android.os.RemoteException;
import android.util.JsonWriter;

import com.google.android.gms.internal.ads.sm;
import com.google.gson.JsonIOException;
import adsutil.AdsCore;
import adsutil.JsonLogger;
import adsutil.JsonWritable;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class AdErrorInfo implements com.google.gson.internal.ObjectConstructor, JsonWritable {
    /**
     * toString returns the bare text for 0, the text in angle brackets for 15, and Object's
     * default for any other code.
     */
    public final int errorCode;
    /**
     * Null when the int constructor is used or when fetching the response id failed.
     */
    public String errorMessage;
    public static AdErrorInfo instance = null;

    /**
     * Entries are appended in the map's iteration order, and keys and values are cast to String.
     * Example: a base with no query and the entry a=1 gives base?a=1.
     */
    public String buildUrl(Map map) {
        Uri.Builder builder = Uri.parse(errorMessage).buildUpon();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return builder.build().toString();
    }

    /**
     * Items 1, 2, 3 with text "," give "1,2,3", and an empty iterable gives an empty string.
     */
    public String join(Iterable iterable) {
        Iterator it = iterable.iterator();
        StringBuilder sb = new StringBuilder();
        try {
            if (it.hasNext()) {
                ((Appendable) sb).append(toCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) errorMessage);
                    ((Appendable) sb).append(toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            // StringBuilder never throws IOException; Appendable only forces the catch.
            throw new AssertionError(e);
        }
        return sb.toString();
    }

    public CharSequence toCharSequence(Object obj) {
        Objects.requireNonNull(obj);
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        return obj.toString();
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        Object logger = JsonLogger.instance;
        jsonWriter.name("params").beginObject();
        String str = this.errorMessage;
        if (str != null) {
            jsonWriter.name("error_description").value(str);
        }
        jsonWriter.endObject();
    }

    @Override
    public Object construct() {
        switch (this.errorCode) {
            case 7:
                throw new JsonIOException(this.errorMessage);
            case 8:
                throw new JsonIOException(this.errorMessage);
            case 9:
                throw new JsonIOException(this.errorMessage);
            case 10:
                throw new JsonIOException(this.errorMessage);
            default:
                throw new JsonIOException(this.errorMessage);
        }
    }

    @Override
    public String toString() {
        switch (this.errorCode) {
            case 0:
                return this.errorMessage;
            case 15:
                return "<" + this.errorMessage + ">";
            default:
                return super.toString();
        }
    }

    public AdErrorInfo() {
        this.errorCode = 14;
        this.errorMessage = (String) sm.l.n();
    }

    public AdErrorInfo(String str) {
        this.errorCode = 5;
        // getClass() rejects a null text with a NullPointerException.
        str.getClass();
        this.errorMessage = str;
    }

    /**
     * A RemoteException is logged and leaves the text null.
     */
    public AdErrorInfo(ResponseIdSource source) {
        this.errorCode = 0;
        String str = null;
        try {
            str = source.fetchResponseId();
        } catch (RemoteException e) {
            AdsCore.logException("", e);
        }
        this.errorMessage = str;
    }

    /**
     * The byte is never read; it only separates this overload from the code-4 copy constructor.
     */
    public AdErrorInfo(AdErrorInfo AdErrorInfo, byte b) {
        this.errorCode = 5;
        this.errorMessage = AdErrorInfo.errorMessage;
    }


    public AdErrorInfo(int i) {
        this.errorCode = i;
    }

    public AdErrorInfo(AdErrorInfo AdErrorInfo) {
        this.errorCode = 4;
        this.errorMessage = AdErrorInfo.errorMessage;
    }

    public AdErrorInfo(String str, int i) {
        this.errorCode = i;
        this.errorMessage = str;
    }
}
