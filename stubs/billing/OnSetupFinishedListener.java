// Stand-in for the setup listener of the in-app billing helper (billing).
package billing;

public interface OnSetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
