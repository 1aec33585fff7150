// Stand-in for the inventory type of the in-app billing helper (billing): the owned items by id.
package billing;

import java.util.HashMap;
import java.util.Map;

public class PurchaseInventory {
    private final Map<String, PurchaseInfo> purchases = new HashMap<>();

    void add(PurchaseInfo purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public PurchaseInfo getPurchase(String sku) {
        return purchases.get(sku);
    }
}
