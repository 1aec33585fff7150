/*
 * Handles the end of billing-helper setup. A failed result is shown as an error with the result
 * text. On success it starts an asynchronous inventory query that reports to
 * Store.consumeListener, and an exception while starting it gives a general error.
 */
package com.raltero.twentynine;

import billing.BillingResult;
import billing.OnSetupFinishedListener;

final class BillingSetupListener implements OnSetupFinishedListener {
   private Store parent;

   BillingSetupListener(Store parent) {
      this.parent = parent;
   }

   @Override
   public final void onSetupFinished(BillingResult result) {
      if(!result.isSuccess()) {
         this.parent.showError("Problem setting up in-app billing: " + result);
      } else {
         try {
            this.parent.billingHelper.queryInventoryAsync(this.parent.consumeListener);
         } catch (Exception e) {
            this.parent.showError("Problem setting up In-App Billing");
         }

      }
   }
}
