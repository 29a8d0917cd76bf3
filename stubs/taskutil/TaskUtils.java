// Stand-in for Play services' Tasks.whenAllComplete.
package taskutil;

import com.google.android.gms.tasks.Task;

public final class TaskUtils {
    /**
     * Gives null, unlike Tasks.whenAllComplete, which returns a task.
     */
    public static Task whenAllComplete(Task... tasks) { return null; }
}
