// Stand-in for the runnable that the app's code names com.appsflyer.internal.AppsFlyerTask.
package app.tasks;

public class AppsFlyerTask implements Runnable {
    public AppsFlyerTask(int kind) {}

    @Override
    public void run() {}
}
