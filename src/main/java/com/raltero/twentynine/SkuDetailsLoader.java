/*
 * Fetches SKU details from the billing service and keeps the raw response on Store.savedState.
 * Each price goes into Store.prices at the index of the matching product id, then the list gets a
 * new adapter so rows show the prices.
 */
package com.raltero.twentynine;

import android.os.Bundle;

import java.io.PrintStream;
import java.util.ArrayList;

import org.json.JSONObject;

final class SkuDetailsLoader implements Runnable {
   private Store parent;
   private Bundle querySkus;

   SkuDetailsLoader(Store parent, Bundle querySkus) {
      this.parent = parent;
      this.querySkus = querySkus;
   }

   @Override
   public final void run() {
      try {
         // Asks for API version 3 and item type "inapp" for the SKUs in querySkus.
         this.parent.savedState = this.parent.billingService.getSkuDetails(3, this.parent.getPackageName(), "inapp", this.querySkus);
         // Response code 0 is success; any other code leaves the prices and the list untouched.
         if(this.parent.savedState.getInt("RESPONSE_CODE") == 0) {
            ArrayList<String> responseList = this.parent.savedState.getStringArrayList("DETAILS_LIST");

            for(int i = 0; i < responseList.size(); ++i) {
               JSONObject object = new JSONObject(responseList.get(i).toString());
               PrintStream out = System.out;
               new StringBuilder("SKU DETAIL:::").append(object.toString());
               String price = object.getString("price");
               String sku = object.getString("productId");

               for(int j = 0; j < this.parent.productIds.length; ++j) {
                  // Case is ignored, so a returned "pack1" fills prices[j] for "Pack1"; a SKU not
                  // in productIds is skipped.
                  if(sku.equalsIgnoreCase(this.parent.productIds[j])) {
                     this.parent.prices[j] = price;
                     break;
                  }
               }
            }

            // If any entry throws, the catch skips this refresh, though prices already written
            // stay set.
            this.parent.chipsList.setAdapter(new StoreListAdapter(this.parent));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
