// Stand-in for the purchase type of the in-app billing helper (billing): one owned item.
package billing;

public class PurchaseInfo {
    private final String sku;
    final String token;

    PurchaseInfo(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }
}
