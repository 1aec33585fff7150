/*
 * Connects the dashboard to the in-app billing service. On connect it stores the service interface
 * on DashBoard, builds a query bundle of lowercased SKU ids, and passes the bundle to
 * DashBoard.fetchSkuDetails. On disconnect it sets the stored interface back to null, so later
 * callers see null until the next connect.
 */
package com.raltero.twentynine;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

final class BillingServiceConnection2 implements ServiceConnection {
    private DashBoard dashBoard;

    BillingServiceConnection2(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        dashBoard.billingService = null;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        dashBoard.billingService = IInAppBillingService.Stub.asInterface(service);

        ArrayList<String> skuList = new ArrayList<>();
        for (int i = 0; i < dashBoard.skuIds.length; i++) {
            // Each id is lowercased before it goes into the query, so the ITEM_ID_LIST sent never
            // keeps the casing used in skuIds.
            skuList.add(dashBoard.skuIds[i].toLowerCase());
        }

        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);

        DashBoard.fetchSkuDetails(dashBoard, querySkus);
    }
}
