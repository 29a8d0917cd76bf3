// Stand-in for Crashlytics' JSON object parser.
package parsing;

import android.util.JsonReader;
import java.io.IOException;

public interface JsonParser {
    Object parse(JsonReader reader) throws IOException;
}
