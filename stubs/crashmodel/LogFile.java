// Stand-in for Crashlytics' report file.
package crashmodel;

public class LogFile {
    public LogFile(String filename, byte[] contents) {}
}
