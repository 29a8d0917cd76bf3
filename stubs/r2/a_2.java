// Stand-in for Play services' CancellationTokenSource that the app's code names `a_2` (not served here).
package r2;

public class a_2 {
    public Object a;
}
