// Stand-in for the Play Store's in-app billing service, version 3 (com.android.vending.billing),
// which Google Play has retired and this build does not rebuild. Whatever binder it is given, it
// answers unpaid: billing is there, but nothing is owned, no item is offered or can be bought, and
// nothing can be consumed (see UnpaidBillingService).
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface IInAppBillingService extends IInterface {
    /** Response codes, read from a returned Bundle under "RESPONSE_CODE". */
    int RESPONSE_OK = 0;
    int RESPONSE_BILLING_UNAVAILABLE = 3;
    int RESPONSE_ITEM_NOT_OWNED = 8;

    /**
     * No method throws RemoteException, unlike the generated AIDL interface.
     */
    int isBillingSupported(int apiVersion, String packageName, String type);

    /** "RESPONSE_CODE" and "DETAILS_LIST": JSON strings with "productId" and "price". */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle);

    /** "RESPONSE_CODE", and a "BUY_INTENT" only when it is RESPONSE_OK. */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);

    /** "RESPONSE_CODE" and "INAPP_PURCHASE_DATA_LIST": JSON strings with "productId" and "purchaseToken". */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken);

    int consumePurchase(int apiVersion, String packageName, String purchaseToken);

    abstract class Stub extends Binder implements IInAppBillingService {
        /**
         * Ignores the binder; the generated Stub gives null for a null binder, otherwise a proxy.
         */
        public static IInAppBillingService asInterface(IBinder binder) {
            return new UnpaidBillingService();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
