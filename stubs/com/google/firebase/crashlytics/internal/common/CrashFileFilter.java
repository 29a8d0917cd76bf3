// Stand-in for a Crashlytics internal crash file filter (not served here).
package com.google.firebase.crashlytics.internal.common;

import java.io.File;
import java.io.FilenameFilter;

public class CrashFileFilter implements FilenameFilter {
    public CrashFileFilter(int kind) {}

    @Override
    public boolean accept(File dir, String name) { return false; }
}
