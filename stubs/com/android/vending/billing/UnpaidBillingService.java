// Stand-in for the Play Store's in-app billing service (com.android.vending.billing): the answers
// of a store where nothing has been paid. Billing is supported, no item has details, every
// purchase is refused, nothing is owned and so nothing can be consumed.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

final class UnpaidBillingService extends IInAppBillingService.Stub {
    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESPONSE_OK;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        Bundle details = new Bundle();
        details.putInt("RESPONSE_CODE", RESPONSE_OK);
        details.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
        return details;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle buy = new Bundle();
        // Code 3 for every sku and no BUY_INTENT; the Play service returns 0 and a BUY_INTENT for
        // an item it sells.
        buy.putInt("RESPONSE_CODE", RESPONSE_BILLING_UNAVAILABLE);
        return buy;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle purchases = new Bundle();
        purchases.putInt("RESPONSE_CODE", RESPONSE_OK);
        purchases.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        return purchases;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return RESPONSE_ITEM_NOT_OWNED;
    }
}
