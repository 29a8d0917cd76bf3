// Stand-in for Play services' TaskCompletionSource that the app's code names `g_2` (not served here).
package r2;

public class g_2 {
    public n_2 a;

    public g_2(Object token) {}

    public void setException(Exception e) {}
}
