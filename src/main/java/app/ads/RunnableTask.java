/*
 * A Runnable that checks the owner's product with the billing helper's g, using context, product
 * id and type. If g returns true, it queues a PurchaseRunnable on the given executor; otherwise it
 * calls the helper's c with the same three arguments. The kind field only picks the
 * PurchaseRunnable code: 0 gives 4, any other value gives 3. The helper is read from
 * AdsSdkInstance.instance when run executes, not at construction.
 */
package app.ads;

import com.android.billingclient.api.g_2;
import com.google.android.gms.internal.ads.sv0;

import sdk.AdsSdkInstance;

public final class RunnableTask implements Runnable {

    public final int kind;
    public final PurchaseRequest owner;
    public final sv0 executor;

    public RunnableTask(PurchaseRequest owner, sv0 executor, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PurchaseRequest purchaseRequest = this.owner;
                // Has no other effect but throws NullPointerException if owner is null, before any
                // helper call.
                purchaseRequest.getClass();

                AdsSdkInstance sdk = AdsSdkInstance.instance;
                g_2 client = sdk.purchaseHelper;

                String productId = purchaseRequest.productId;
                String productType = purchaseRequest.productType;

                // Only a true result leads to a PurchaseRunnable; a false result goes straight to
                // c.
                if (client.g(purchaseRequest.context, productId, productType)) {
                    PurchaseRunnable purchaseRunnable = new PurchaseRunnable(purchaseRequest, 4);

                    this.executor.execute(purchaseRunnable);
                } else {
                    client.c(purchaseRequest.context, purchaseRequest.productId, purchaseRequest.productType);
                }
                break;
            }
            default: {
                // Same steps as kind 0 except that the PurchaseRunnable gets code 3.
                PurchaseRequest purchaseRequest = this.owner;
                purchaseRequest.getClass();

                AdsSdkInstance sdk = AdsSdkInstance.instance;
                g_2 client = sdk.purchaseHelper;

                String productId = purchaseRequest.productId;
                String productType = purchaseRequest.productType;

                if (client.g(purchaseRequest.context, productId, productType)) {
                    PurchaseRunnable purchaseRunnable = new PurchaseRunnable(purchaseRequest, 3);
                    this.executor.execute(purchaseRunnable);
                } else {
                    client.c(purchaseRequest.context, purchaseRequest.productId, purchaseRequest.productType);
                }
            }
        }
    }
}
