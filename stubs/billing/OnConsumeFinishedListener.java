// Stand-in for the consume listener of the in-app billing helper (billing).
package billing;

public interface OnConsumeFinishedListener {
    void onConsumeFinished(BillingResult result);
}
