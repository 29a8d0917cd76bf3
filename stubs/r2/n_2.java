// Stand-in for Play services' Task implementation that the app's code names `n_2` (not served here).
package r2;

public class n_2 {
}
