/*
 * Connects the Store screen to the in-app billing service. On connect it keeps the service stub on
 * Store, builds a lowercase list of product ids and passes it in a Bundle to Store.loadSkuDetails.
 * On disconnect it sets the stub to null.
 */
package com.raltero.twentynine;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

final class BillingServiceConnection implements ServiceConnection {
   private Store parent;

   BillingServiceConnection(Store parent) {
      this.parent = parent;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder service) {
      this.parent.billingService = IInAppBillingService.Stub.asInterface(service);
      ArrayList<String> skuList = new ArrayList<>();

      // Each id is lowercased before it is sent, so "Pack1" goes out as "pack1".
      for(int i = 0; i < this.parent.productIds.length; ++i) {
         skuList.add(this.parent.productIds[i].toLowerCase());
      }

      Bundle bundle = new Bundle();
      bundle.putStringArrayList("ITEM_ID_LIST", skuList);
      Store.loadSkuDetails(this.parent, bundle);
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      this.parent.billingService = null;
   }
}
