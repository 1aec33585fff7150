/*
 * Handles the end of billing helper setup. On failure it shows an error dialog with the result
 * text and stops. On success it starts an asynchronous inventory query whose results go to
 * dashBoard.billingListener.
 */
package com.raltero.twentynine;

import billing.BillingResult;
import billing.OnSetupFinishedListener;

final class BillingSetupListener2 implements OnSetupFinishedListener {
    private DashBoard dashBoard;

    BillingSetupListener2(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            dashBoard.showErrorDialog("Problem setting up in-app billing: " + result);
            return;
        }

        // Any exception thrown while starting the query becomes a generic error dialog and does
        // not propagate.
        try {
            dashBoard.billingHelper.queryInventoryAsync(dashBoard.billingListener);
        } catch (Exception e) {
            dashBoard.showErrorDialog("Problem setting up In-App Billing");
        }
    }
}
