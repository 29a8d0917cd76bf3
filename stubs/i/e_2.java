// Stand-in for Play services' Tasks factory that the app's code names `e_2` (not served here).
package i;

import com.google.android.gms.tasks.Task;

public final class e_2 {
    public static Task g(Object result) { return null; }
}
