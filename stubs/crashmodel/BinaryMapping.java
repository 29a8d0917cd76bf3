// Stand-in for Crashlytics' binary image.
package crashmodel;

public class BinaryMapping {
    public BinaryMapping(long baseAddress, long size, String name, String uuid) {}
}
