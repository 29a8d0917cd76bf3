// Stand-in for the Mobile Ads SDK's in-app purchase task.
package app.ads;

public class PurchaseRunnable implements Runnable {
    public PurchaseRunnable(PurchaseRequest request, int kind) {}

    @Override
    public void run() {}
}
