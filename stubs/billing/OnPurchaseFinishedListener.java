// Stand-in for the purchase listener of the in-app billing helper (billing); purchase is null
// when the purchase failed.
package billing;

public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, PurchaseInfo purchase);
}
