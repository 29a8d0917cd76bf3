// Stand-in for the Mobile Ads SDK's JSON-writable value.
package adsutil;

import android.util.JsonWriter;
import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter jsonWriter) throws IOException;
}
