/*
 * Handles the end of a purchase flow. A failure shows the purchase-failed dialog; otherwise the
 * purchase is consumed asynchronously when its SKU matches a store product, except the remove-ads
 * product.
 */
package com.raltero.twentynine;

import billing.BillingResult;
import billing.OnPurchaseFinishedListener;
import billing.PurchaseInfo;

final class PurchaseFinishedListener implements OnPurchaseFinishedListener {
   private Store parent;

   PurchaseFinishedListener(Store parent) {
      this.parent = parent;
   }

   @Override
   public final void onPurchaseFinished(BillingResult result, PurchaseInfo purchase) {
      new StringBuilder("YYYYYYYYY:: ").append(result);
      // A failure shows the dialog; there is no purchase to consume then.
      if(result.isFailure()) {
         Store.showPurchaseFailed(this.parent);
         return;
      }

      for(int i = 0; i < this.parent.productIds.length; ++i) {
         String sku = this.parent.productIds[i];
         // Matching ignores case, so a purchase SKU "PACK1" matches id "pack1". Remove-ads is
         // excluded, so its purchase stays owned.
         if(purchase.getSku().toString().equalsIgnoreCase(sku) && !sku.equals("29cardsremoveads")) {
            this.parent.billingHelper.consumeAsync(purchase, this.parent.purchaseListener);
         }
      }

   }
}
