// Stand-in for the Facebook SDK's InstrumentUtility.
package instrument;

import app.tasks.ReportCallback;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashStore {
    public static File reportDir() { return null; }

    public static JSONObject readFile(String name) { return null; }

    public static void sendReports(String key, JSONArray reports, ReportCallback callback) {}
}
