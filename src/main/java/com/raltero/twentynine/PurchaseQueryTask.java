/*
 * Queries in-app product details through the bound billing service with API version 3 and the
 * inapp type, and stores the reply bundle on dashBoard.skuDetails. When RESPONSE_CODE is 0, it
 * walks DETAILS_LIST, reads price and productId from each entry's JSON, and compares productId
 * case-insensitively with skuIds. Any exception, including one from a null billing service or a
 * missing list, is caught and only printed.
 */
package com.raltero.twentynine;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONObject;

final class PurchaseQueryTask implements Runnable {
    private DashBoard dashBoard;
    private Bundle bundle;

    PurchaseQueryTask(DashBoard dashBoard, Bundle bundle) {
        this.dashBoard = dashBoard;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        try {
            dashBoard.skuDetails = dashBoard.billingService.getSkuDetails(
                    3, dashBoard.getPackageName(), "inapp", bundle);

            int response = dashBoard.skuDetails.getInt("RESPONSE_CODE");
            if (response == 0) {
                ArrayList<String> purchaseList = dashBoard.skuDetails.getStringArrayList("DETAILS_LIST");
                for (int i = 0; i < purchaseList.size(); i++) {
                    JSONObject object = new JSONObject(purchaseList.get(i).toString());
                    String price = object.getString("price");
                    String productId = object.getString("productId");
                    for (int j = 0; j < dashBoard.skuIds.length; j++) {
                        if (productId.equalsIgnoreCase(dashBoard.skuIds[j])) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
