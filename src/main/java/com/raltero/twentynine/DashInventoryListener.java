/*
 * On the dashboard, checks owned purchases when the inventory query ends and sets the remove-ads
 * flag if any id in skuIds has a purchase.
 */
package com.raltero.twentynine;

import billing.BillingHelper;
import billing.BillingListener;
import billing.BillingResult;
import billing.PurchaseInventory;

import utils.PreferenceManager;

final class DashInventoryListener implements BillingListener {
   private DashBoard parent;

   DashInventoryListener(DashBoard parent) {
      this.parent = parent;
   }

   @Override
   public final void onQueryInventoryFinished(BillingResult result, PurchaseInventory inventory) {
      // A null result counts as success; only a non-null failed result skips the check, and
      // exceptions in the loop leave the flag unchanged.
      if(result == null || !result.isFailure()) {
         BillingHelper helper = this.parent.billingHelper;
         try {
            for(int i = 0; i < this.parent.skuIds.length; ++i) {
               if(inventory.hasPurchase(this.parent.skuIds[i])) {
                  PreferenceManager.setRemoveAdPurchased(true);
                  // The first owned id is enough; this code only sets the flag to true, never
                  // clears it.
                  break;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
