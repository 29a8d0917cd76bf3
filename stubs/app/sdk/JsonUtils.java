// Stand-in for the Facebook SDK's JSON utility.
package app.sdk;

import java.util.Map;
import org.json.JSONObject;

public final class JsonUtils {
    public static Map<String, String> parseToMap(JSONObject json) { return null; }
}
