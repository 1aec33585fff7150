// Stand-in for the in-app billing helper (billing), which asked the Play Store's retired billing
// service, version 3; it asks the stand-in service (IInAppBillingService), which answers unpaid:
// setup succeeds, the inventory holds nothing, and every purchase ends not bought. The public key
// would check purchase signatures; with nothing bought there is nothing to check.
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingHelper {
    private static final int API_VERSION = 3;
    private static final String TAG = "BillingHelper";

    private final String packageName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IInAppBillingService service;
    private boolean debugLogging;

    public BillingHelper(Context context, String base64PublicKey) {
        this.packageName = context.getPackageName();
    }

    public void setDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    /** Reaches the service and reports, on the main thread, whether it supports in-app items. */
    public void startSetup(final OnSetupFinishedListener listener) {
        // The stand-in service answers without a binder.
        service = IInAppBillingService.Stub.asInterface(null);
        int response = service.isBillingSupported(API_VERSION, packageName, "inapp");
        final BillingResult result = new BillingResult(response, "Setup: billing supported " + (response == IInAppBillingService.RESPONSE_OK));
        log(result.toString());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSetupFinished(result);
            }
        });
    }

    /** Reports, on the main thread, the items the player owns. Nothing once disposed. */
    public void queryInventoryAsync(final BillingListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (service == null) {
                    return;
                }
                Bundle owned = service.getPurchases(API_VERSION, packageName, "inapp", null);
                PurchaseInventory inventory = new PurchaseInventory();
                ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                try {
                    for (int i = 0; data != null && i < data.size(); i++) {
                        JSONObject purchase = new JSONObject(data.get(i));
                        inventory.add(new PurchaseInfo(purchase.getString("productId"), purchase.getString("purchaseToken")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BillingResult result = new BillingResult(owned.getInt("RESPONSE_CODE"), "Inventory query");
                log(result.toString());
                listener.onQueryInventoryFinished(result, inventory);
            }
        });
    }

    /**
     * Asks the service for a buy intent. The stand-in service gives none, so the purchase ends at
     * once, not bought: the listener gets the failure and no purchase.
     */
    public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
            OnPurchaseFinishedListener listener, String extraData) {
        Bundle buy = service.getBuyIntent(API_VERSION, packageName, sku, itemType, extraData);
        BillingResult result = new BillingResult(buy.getInt("RESPONSE_CODE"), "Unable to buy item " + sku);
        log(result.toString());
        listener.onPurchaseFinished(result, null);
    }

    /** Whether the activity result belonged to a purchase flow: never, as none starts an activity. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Consumes an owned item and reports the result on the main thread. Nothing once disposed. */
    public void consumeAsync(final PurchaseInfo purchase, final OnConsumeFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (service == null) {
                    return;
                }
                int response = service.consumePurchase(API_VERSION, packageName, purchase.token);
                BillingResult result = new BillingResult(response, "Consume " + purchase.getSku());
                log(result.toString());
                listener.onConsumeFinished(result);
            }
        });
    }

    public void dispose() {
        service = null;
    }

    private void log(String message) {
        if (debugLogging) {
            Log.d(TAG, message);
        }
    }
}
