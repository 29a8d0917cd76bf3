// Stand-in for Play services' Tasks.forException.
package taskutil;

import com.google.android.gms.tasks.Task;

public final class TaskFactory {
    /**
     * Gives null, unlike Tasks.forException, which returns a failed task.
     */
    public static Task forException(Exception e) { return null; }
}
