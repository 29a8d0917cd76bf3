// Stand-in for Play services' AppSetIdInfo.
package appsetid;

public class AppSetIdInfo {
    /**
     * The id and scope are dropped here; Play services' AppSetIdInfo keeps them.
     */
    public AppSetIdInfo(String id, int scope) {}
}
