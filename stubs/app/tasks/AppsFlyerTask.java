// Stand-in for the R8-merged runnable that the decompiled code names com.appsflyer.internal.AppsFlyerTask.
package app.tasks;

public class AppsFlyerTask implements Runnable {
    public AppsFlyerTask(int kind) {}

    @Override
    public void run() {}
}
