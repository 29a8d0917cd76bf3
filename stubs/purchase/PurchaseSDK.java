// Stand-in for Play services' Api key / method callback.
package purchase;

public class PurchaseSDK {
    public PurchaseSDK(int kind) {}

    public PurchaseSDK(Object owner) {}
}
