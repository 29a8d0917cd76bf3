// Stand-in for Play services' Task implementation.
package taskimpl;

import com.google.android.gms.tasks.Task;

public abstract class TaskImpl extends Task {
}
