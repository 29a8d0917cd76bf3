// Stand-in for the SDKs' purchase/API request.
package app.ads;

import android.content.Context;
import com.google.android.gms.common.Feature;
import purchase.PurchaseSDK;

public class PurchaseRequest {
    public Context context;
    public String productId;
    public String productType;
    public Feature[] features;
    public PurchaseSDK callback;
    public boolean flag;
    public int id;

    public PurchaseRequest() {}

    public PurchaseRequest(PurchaseRequest source, Feature[] features, boolean flag, int id) {}

    public void onConfirmed() {}
}
