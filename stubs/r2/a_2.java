// Stand-in for Play services' CancellationTokenSource (decompiled name, not served here).
package r2;

public class a_2 {
    public Object a;
}
