// Stand-in for a play-services-ads internal that the app's code names `e1.a_2` (no artifact has it): the SDK's two
// background executors.
package e1;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a_2 {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newCachedThreadPool();
}
