// Stand-in for Crashlytics' report JSON transform.
package reportjson;

import android.util.JsonReader;
import java.util.List;
import parsing.JsonParser;

public class JsonCodec {
    public static JsonCodec instance;

    /**
     * Returns null here; the Crashlytics transform returns the report's JSON text.
     */
    public String encode(Object report) { return null; }

    public static List parseList(JsonReader reader, JsonParser parser) { return null; }

    public static Object parse(JsonReader reader) { return null; }
}
