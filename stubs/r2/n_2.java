// Stand-in for Play services' Task implementation (decompiled name, not served here).
package r2;

public class n_2 {
}
