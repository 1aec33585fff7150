/*
 * Chip store screen: a grid of chip packs plus a remove-ads item, with the player's chip count and
 * a discount banner. onCreate sizes every view from a 1280 by 720 design, binds the Play billing
 * service and starts BillingHelper setup. startPurchase maps a grid position to a product and
 * launches the purchase flow; the result returns through onActivityResult into billingHelper.
 * Static helpers post failure and product-detail work to the UI thread. onResume gives the static
 * handler to GameHelper, and onDestroy unbinds the service and clears images.
 */
package com.raltero.twentynine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import billing.BillingHelper;
import billing.BillingListener;
import billing.OnConsumeFinishedListener;
import billing.OnPurchaseFinishedListener;

import utils.GameFont;
import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

/**
 * Sizes in this class are design pixels times screen width over 1280, or times screen height over
 * 720. Multiplying before dividing means integer truncation happens only once.
 */
public class Store extends Activity implements View.OnClickListener {
    private FrameLayout mainFrame;

    private ImageView titleUnderline, line, chipsIcon;
    private TextView title, chipsText, buyChipsText, youHaveText;
    private ImageView closeButton;

    private LinearLayout myChipsLayout;
    private ImageView freeChips;
    GridView chipsList;

    private int purchaseRequestCode = 10001;

    IInAppBillingService billingService;
    BillingHelper billingHelper;
    /**
     * Each listener is built with this activity so its callbacks can reach the store.
     * inventoryListener, typed OnPurchaseFinishedListener, is the one startPurchase passes to
     * launchPurchaseFlow.
     */
    OnConsumeFinishedListener purchaseListener = new ConsumeFinishedListener(this);
    OnPurchaseFinishedListener inventoryListener = new PurchaseFinishedListener(this);
    BillingListener consumeListener = new InventoryListener(this);
    SoundManager soundManager;
    private ServiceConnection serviceConnection;

    private String purchaseType = "PURCHASE";

    // chips values
    int[] chipImages = new int[] { R.drawable.chips, R.drawable.chips, R.drawable.chips, R.drawable.chips,
            R.drawable.remove_ads_chip, R.drawable.restore1 };
    /**
     * Positions 0 to 3 index chipValues and productIds together. Position 4 is the remove-ads
     * product, for which startPurchase sets chipsAmount to 0 instead of reading chipValues[4]
     * (25000).
     */
    long[] chipValues = new long[] { 5000000, 1500000, 500000, 100000, 25000 };
    String[] prices = { "$ 11.99", "$ 5.99", "$ 3.49", "$ 1.49", "$ 3.49","Restore" };
    String[] productIds = { "29cardspack4", "29cardspack3", "29cardspack2", "29cardspack1", "29cardsremoveads"};
    /**
     * Only discounts[0] is read in this class, giving the "Up to 72% OFF!" banner.
     */
    private int[] discounts = { 72, 65, 56, 44, 30,0,0,0 };
    /**
     * startPurchase overwrites this on each purchase, for example 1500000 for position 1 or 0 for
     * remove ads.
     */
    long chipsAmount = 100;

    GameFont fontHelper;

    /**
     * Static so the static isOnline can reach a Context. It is only set in onCreate, so isOnline
     * needs a Store to have been created first.
     */
    private static Context appContext;
    /**
     * Created in onCreate with StoreHandlerCallback, handed to the shared GameHelper in onResume
     * so messages sent through it reach this store, and cleared in onDestroy.
     */
    private static Handler handler;

    private Animation freeChipAnimation;

    private String[] displayPrices = { "11.99", "5.99", "3.49", "1.49", "3.49" };

    GameHelper manager = GameHelper.getInstance();
    String productId;

    Bundle savedState = new Bundle();

    /**
     * The dialog work runs in PurchaseFailedDialogRunnable on the UI thread, so this can be called
     * from any thread.
     */
    static void showPurchaseFailed(Store store) {
        store.runOnUiThread(new PurchaseFailedDialogRunnable(store));
    }

    /**
     * Example: position 1 selects "29cardspack3" with 1500000 chips. Position 4 selects
     * "29cardsremoveads" with 0 chips, and once remove-ads is recorded as purchased it skips
     * billing and shows the success dialog.
     */
    static void startPurchase(Store store, int position) {
        store.productId = store.productIds[position];
        if (position == 4) {
            store.chipsAmount = 0;
        } else {
            store.chipsAmount = store.chipValues[position];
        }
        String message;
        String title;
        if (isOnline()) {
            // Request code 10001 is what onActivityResult later forwards to
            // billingHelper.handleActivityResult.
            if (position != 4 || !PreferenceManager.getRemoveAdPurchased()) {
                try {
                    // billingHelper is null before onCreate builds it, if its construction threw,
                    // and after onDestroy; then no flow starts and no dialog is shown.
                    if (store.billingHelper != null) {
                        store.billingHelper.launchPurchaseFlow(store, store.productId, "inapp", 10001, store.inventoryListener, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the message dialog; the outcome is reported through
                // inventoryListener instead.
                return;
            }
            // the remove-ads item is applied here without a purchase flow
            PreferenceManager.setRestoreBtnClicked(true);
            // Reached only for position 4 when remove-ads is already recorded as purchased; these
            // flags are written again before the success dialog.
            PreferenceManager.setQuestRemoveAdsClaimLife(1);
            PreferenceManager.resetQuestRemoveAds(0);
            message = "Ads removed Successfully";
            title = "Message";
        } else {
            // When offline no purchase is attempted, and the no-internet dialog is shown instead.
            message = "Please check your Internet Connection.";
            title = "No Internet";
        }
        store.showMessageDialog(store, true, false, message, title);
    }

    static void loadSkuDetails(Store store, Bundle bundle) {
        // Same pattern as showPurchaseFailed: the bundle goes to SkuDetailsLoader, which runs on
        // the UI thread.
        store.runOnUiThread(new SkuDetailsLoader(store, bundle));
    }

    /**
     * Returns true as soon as any network reports CONNECTED. A null ConnectivityManager or a null
     * network array gives false.
     */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @SuppressWarnings("static-access")
    public final void showMessageDialog(final Activity activity, final boolean closeButtonVissibility,
            boolean offerChoice, String message, String title) {
        // Builds a non-cancelable dialog from alert3 with a single visible Ok button; the Free
        // Chips button and the close image are hidden.
        final Dialog dialog = new Dialog(activity, R.style.Theme_Transparent);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert3);
        // Back presses and outside taps do not close it; the Ok button's DialogOkListener receives
        // the dialog.
        dialog.setCancelable(false);

        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        SoundManager sound;
        sound = SoundManager.getInstance(activity.getApplicationContext());

        GameFont fontHelper = new GameFont(
                activity.getAssets());

        FrameLayout mainFrame = (FrameLayout) dialog.findViewById(R.id.main_frm);
        LinearLayout buttonLayout = (LinearLayout) dialog
                .findViewById(R.id.lnr_btn);
        TextView titleView = (TextView) dialog.findViewById(R.id.txt_title);
        TextView messageView = (TextView) dialog.findViewById(R.id.txt_message);
        Button optionFreeChipsButton = (Button) dialog
                .findViewById(R.id.btn_free);
        Button okButton = (Button) dialog.findViewById(R.id.btn_buy);
        ImageView closeView = (ImageView) dialog.findViewById(R.id.img_close);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper
                .scaleWidthF(40));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper
                .scaleWidthF(30));
        optionFreeChipsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                GameHelper.scaleWidthF(30));
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper
                .scaleWidthF(30));

        titleView.setTypeface(fontHelper.typeface);
        messageView.setTypeface(fontHelper.typeface);
        optionFreeChipsButton.setTypeface(fontHelper.typeface);
        okButton.setTypeface(fontHelper.typeface);

        // Concatenating with "" shows a null title or message as the text "null".
        titleView.setText(title + "");
        messageView.setText(message + "");

        optionFreeChipsButton.setText("Free Chips");
        okButton.setText("Ok");

        closeView.setVisibility(View.GONE);

        okButton.setVisibility(View.VISIBLE);
        optionFreeChipsButton.setVisibility(View.GONE);

        // Example: on a 1920 by 1080 screen the dialog frame is 1050 by 615.
        int dialogWidth = 700 * GameHelper.screenWidth / 1280;
        int dialogHeight = 410 * GameHelper.screenHeight / 720;

        mainFrame.setLayoutParams(new FrameLayout.LayoutParams(dialogWidth,
                dialogHeight, Gravity.CENTER));

        // margins
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) closeView
                .getLayoutParams();
        int size = GameHelper.scaleWidth(70);
        params.height = size;
        params.width = size;
        params.rightMargin = GameHelper.scaleWidth(5);

        params = (FrameLayout.LayoutParams) titleView.getLayoutParams();
        size = GameHelper.scaleWidth(70);
        params.height = size;
        size = GameHelper.scaleWidth(670);
        params.width = size;

        params = (FrameLayout.LayoutParams) buttonLayout.getLayoutParams();
        params.bottomMargin = GameHelper.scaleHeight(20);

        // button margins
        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) optionFreeChipsButton
                .getLayoutParams();
        buttonParams.width = GameHelper.scaleWidth(250);
        // Button height also uses scaleWidth, so buttons keep their 250:85 shape whatever the
        // screen's aspect ratio.
        buttonParams.height = GameHelper.scaleWidth(85);

        buttonParams = (LinearLayout.LayoutParams) okButton.getLayoutParams();
        buttonParams.width = GameHelper.scaleWidth(250);
        buttonParams.height = GameHelper.scaleWidth(85);

        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Both horizontal margins of the message scale with screen height: 10 at 720 high, 15 at
        // 1080.
        params.leftMargin = (GameHelper.screenHeight * 10) / 720;
        params.rightMargin = (GameHelper.screenHeight * 10) / 720;
        messageView.setLayoutParams(params);

        okButton.setOnClickListener(new DialogOkListener(this, sound, dialog));

        PreferenceManager.showDialogSafely(dialog);
    }

    /**
     * Prefixes "Error: " and shows a plain AlertDialog. Nothing is shown once the activity is
     * finishing, since a dialog window needs a live activity.
     */
    final void showError(String error) {
        error = "Error: " + error;
        AlertDialog.Builder bld = new AlertDialog.Builder(Store.this);
        bld.setMessage(error);
        bld.setNeutralButton("OK", new StoreDialogDismissListener(this));

        if (!Store.this.isFinishing()) {
            bld.create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null billingHelper, after onDestroy or a failed setup, throws inside this try, so the
        // result is neither handled nor passed to super.
        try {
            // let the billing helper handle the result first
            if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled by the billing helper
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs first, then the helper is disposed. overridePendingTransition must follow
        // finish to replace the default exit animation with the left-to-right slide.
        finish();

        try {
            billingHelper.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }

    @SuppressWarnings({ "deprecation", "static-access" })
    @Override
    protected void onCreate(Bundle savedInstance) {
        // Order matters: appContext, font and sound are ready before the views use them; the grid
        // gets its adapter after its size is set; and handler exists before onResume hands it to
        // GameHelper. Billing setup comes last in its own try, so a billing failure still leaves a
        // working store screen.
        super.onCreate(savedInstance);
        setContentView(R.layout.store);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // increase memory availability
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // The SDK check keeps this call off devices below API 14, where the trim-level
                // constants do not exist.
                onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fontHelper = new GameFont(getAssets());

        soundManager = SoundManager.getInstance(getApplicationContext());

        appContext = getApplicationContext();

        titleUnderline = (ImageView) this.findViewById(R.id.store_title_underline);

        freeChips = (ImageView) this.findViewById(R.id.free_chips);
        freeChips.setOnClickListener(this);

        freeChipAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.freechipanim);
        freeChips.startAnimation(freeChipAnimation);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeChips.getLayoutParams();
        // Chained assignment gives the free-chips image equal top and left margins of 10 design
        // pixels, both scaled by width.
        params.topMargin = params.leftMargin = GameHelper.scaleWidth(10);

        mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        title = (TextView) this.findViewById(R.id.title);
        closeButton = (ImageView) this.findViewById(R.id.close);

        line = (ImageView) this.findViewById(R.id.line);
        chipsText = (TextView) this.findViewById(R.id.chips_text);
        buyChipsText = (TextView) this.findViewById(R.id.buy_chips_text);

        myChipsLayout = (LinearLayout) this.findViewById(R.id.my_chips_linear);
        chipsIcon = (ImageView) this.findViewById(R.id.chips_icon);
        chipsList = (GridView) this.findViewById(R.id.chips_list);
        youHaveText = (TextView) this.findViewById(R.id.you_have);

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(50));
        chipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(35));
        buyChipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper
                .scaleWidthF(40));
        youHaveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(24));

        title.setTypeface(fontHelper.typeface);
        chipsText.setTypeface(fontHelper.typeface);
        buyChipsText.setTypeface(fontHelper.typeface);
        youHaveText.setTypeface(fontHelper.typeface);

        // The chip count comes from PreferenceManager, formatted; onResume refreshes it again.
        chipsText.setText(PreferenceManager.formatChips(PreferenceManager.getChips())
                + "");

        // back button margins
        int size = 87 * GameHelper.screenWidth / 1280;
        // The close button keeps its 87:85 shape: 87 by 85 at 1280 wide, 130 by 127 at 1920 wide.
        int backWidth = size;
        int backHeight = (size * 85) / 87;
        params = new FrameLayout.LayoutParams(backWidth, backHeight,
                Gravity.RIGHT | Gravity.TOP);
        params.rightMargin = (10 * GameHelper.screenWidth) / 1280;
        params.topMargin = (10 * GameHelper.screenHeight) / 720;
        closeButton.setLayoutParams(params);

        // title margins
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        title.setLayoutParams(params);

        // underline margins
        params = (FrameLayout.LayoutParams) titleUnderline.getLayoutParams();
        // size is reused in turn for the underline's width, height and top margin; the top margin
        // scales with width.
        size = (650 * GameHelper.screenWidth) / 1280;
        params.width = size;

        size = (25 * GameHelper.screenHeight) / 720;
        params.height = size;

        size = (80 * GameHelper.screenWidth) / 1280;
        params.topMargin = size;

        // my chips logo margins
        int chipIconWidth = (21 * GameHelper.screenWidth) / 1280;
        // Chip icon keeps a 21:22 shape: 21 by 22 at 1280 wide, 31 by 32 at 1920. Its right margin
        // is half its width.
        int chipIconHeight = (chipIconWidth * 22) / 21;
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                chipIconWidth, chipIconHeight);
        lParams.rightMargin = chipIconWidth / 2;
        chipsIcon.setLayoutParams(lParams);

        // my chips layout margins
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        params.topMargin = (17 * GameHelper.screenHeight) / 720;
        // The left margin scales with screen height, like the top margin.
        params.leftMargin = (22 * GameHelper.screenHeight) / 720;
        myChipsLayout.setLayoutParams(params);

        // buy chips text margins
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (100 * GameHelper.screenHeight) / 720;
        buyChipsText.setLayoutParams(params);

        // line margins
        int lineWidth = (850 * GameHelper.screenWidth) / 1280;
        // Shifting left by 3 multiplies by 8, so the line is 8/850 of its width tall: 850 by 8 at
        // 1280 wide, 1275 by 12 at 1920.
        int lineHeight = (lineWidth << 3) / 850;
        params = new FrameLayout.LayoutParams(lineWidth, lineHeight,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (190 * GameHelper.screenHeight) / 720;
        line.setLayoutParams(params);

        // grid parameters
        lineHeight = (570 * GameHelper.screenHeight) / 720;
        // The grid reuses lineWidth, with lineHeight now 570/720 of the screen height. It starts
        // at 120/720, so the line at 190/720 lies within the grid's area.
        params = new FrameLayout.LayoutParams(lineWidth, lineHeight,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (120 * GameHelper.screenHeight) / 720;
        chipsList.setLayoutParams(params);

        chipsList.setHorizontalSpacing(GameHelper.scaleWidth(20));
        chipsList.setVerticalSpacing(GameHelper.scaleHeight(20));

        // add listener
        closeButton.setOnClickListener(new StoreCloseListener(this));

        // set adapter to grid view
        chipsList.setAdapter(new StoreListAdapter(this));

        buyChipsText.setText("Up to " + discounts[0] + "% OFF! Grab it Now!");

        // handler is only assigned here; until onCreate runs, GameHelper receives a null handler
        // in onResume.
        handler = new Handler(new StoreHandlerCallback(this));

        try {
            // service connection
            serviceConnection = new BillingServiceConnection(this);
            // setPackage makes the bind intent explicit. BIND_AUTO_CREATE starts the billing
            // service if needed, and serviceConnection is kept so onDestroy can unbind.
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            String base64Key = "" + getResources().getString(R.string.base64key);

            // set up the billing helper
            billingHelper = new BillingHelper(this, base64Key);
            billingHelper.setDebugLogging(true);
            // The setup outcome goes to BillingSetupListener; startPurchase only checks
            // billingHelper for null.
            billingHelper.startSetup(new BillingSetupListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        GameHelper.logScreenView("Chip Store");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Clearing the static handler drops the static path to StoreHandlerCallback, which
            // holds this activity.
            handler = null;
            if (billingService != null)
                unbindService(serviceConnection);
            billingHelper = null;

            try {
                // Setting resource 0 detaches the images from these views. Any failure here is
                // ignored, so the rest of the teardown still runs.
                findViewById(R.id.main_frame_bg).setBackgroundResource(0);
                closeButton.setImageResource(0);
                line.setBackgroundResource(0);
                chipsIcon.setBackgroundResource(0);
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // System.gc is only a request to the runtime, not a guaranteed collection.
        System.gc();

        try {
           if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
               onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
           }
        } catch (Exception e) {
          e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // GameHelper's handler is re-pointed on every resume, so messages sent through it reach
        // this store while it is in front. The chip count is re-read, so a balance changed
        // elsewhere shows on return.
        manager.handler = handler;
        chipsText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()) + "");
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // release memory while the UI is hidden
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // UI_HIDDEN is reported on each stop, with the same API 14 guard as in onCreate
                // and onDestroy.
                onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
            }
        } catch (Exception e) {
           e.printStackTrace();
         }
        System.gc();
    }
}
