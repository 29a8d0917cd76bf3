// Stand-in for the Facebook SDK's InstrumentData loader and data.
package analysis;

import java.io.File;

public class CrashReportParser {
    public static CrashReportParser load(File file) { return null; }

    public boolean isValid() { return false; }
}
