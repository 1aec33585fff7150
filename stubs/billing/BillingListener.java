// Stand-in for the inventory-query listener of the in-app billing helper (billing).
package billing;

public interface BillingListener {
    void onQueryInventoryFinished(BillingResult result, PurchaseInventory inventory);
}
