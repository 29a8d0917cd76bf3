// Stand-in for the task continuations and listeners that the app's code names in androidx packages.
package taskimpl;

public class TaskCallback {
    public TaskCallback(int kind, Object... captured) {}
}
