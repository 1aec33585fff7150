// Stand-in for the result type of the in-app billing helper (billing), written for the retired
// billing service stand-in: a response code and its message.
package billing;

import com.android.vending.billing.IInAppBillingService;

public class BillingResult {
    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IInAppBillingService.RESPONSE_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return message + " (response: " + response + ")";
    }
}
