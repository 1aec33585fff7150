/*
 * Handles the store's inventory query. A failure is shown as an error; otherwise the first owned
 * product id is consumed asynchronously unless it is the remove-ads id.
 */
package com.raltero.twentynine;

import billing.BillingListener;
import billing.BillingResult;
import billing.PurchaseInventory;

final class InventoryListener implements BillingListener {
   private Store parent;

   InventoryListener(Store parent) {
      this.parent = parent;
   }

   @Override
   public final void onQueryInventoryFinished(BillingResult result, PurchaseInventory inventory) {
      try {
         if(result.isFailure()) {
            this.parent.showError("Failed to query inventory: " + result);
         } else {
            for(int i = 0; i < this.parent.productIds.length; ++i) {
               String productId = this.parent.productIds[i];
               if(inventory.hasPurchase(productId)) {
                  // The remove-ads purchase is never consumed here, so it stays in the inventory.
                  if(!productId.equals("29cardsremoveads")) {
                     this.parent.billingHelper.consumeAsync(inventory.getPurchase(productId), this.parent.purchaseListener);
                  }
                  // The loop stops at the first owned id in productIds order, so at most one
                  // purchase is consumed per query. If ids 0 and 2 are both owned, only id 0 is
                  // handled; if the first owned one is remove-ads, nothing is consumed.
                  break;
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
