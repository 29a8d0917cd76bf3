// Stand-in for Crashlytics' build id mapping.
package crashmodel;

public class BinaryImage {
    public BinaryImage(String arch, String libraryName, String buildId) {}
}
