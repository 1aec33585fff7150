/*
 * Handles the end of a consume call. A successful result has no visible effect, and a failed one
 * is shown through Store.showError with the result text appended.
 */
package com.raltero.twentynine;

import java.io.PrintStream;

import billing.BillingResult;
import billing.OnConsumeFinishedListener;

final class ConsumeFinishedListener implements OnConsumeFinishedListener {
   private Store parent;

   ConsumeFinishedListener(Store parent) {
      this.parent = parent;
   }

   @Override
   public final void onConsumeFinished(BillingResult result) {
      if(result != null) {
         new StringBuilder("YYYYYYYYY mConsumeFinishedListener ").append(result);
      }

      if(result.isSuccess()) {
         PrintStream out = System.out;
      } else {
         this.parent.showError("Error while consuming: " + result);
      }

   }
}
