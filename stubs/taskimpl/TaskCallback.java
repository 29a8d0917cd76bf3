// Stand-in for the R8-merged task continuations/listeners that the decompiled code names in androidx packages.
package taskimpl;

public class TaskCallback {
    public TaskCallback(int kind, Object... captured) {}
}
