// Stand-in for the Facebook SDK's runnables (lambdas) that MultiTaskHandler hands to FacebookSdk's executor
// (kind 6, for MetadataIndexer) and to Utility.runOnNonUiThread (kind 12, for ModelManager).
package app.tasks;

public class SdkTask implements Runnable {
    public SdkTask(int kind) {}

    @Override
    public void run() {}
}
