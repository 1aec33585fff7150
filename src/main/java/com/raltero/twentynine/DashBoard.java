/*
 * Runs the game's main menu screen. onCreate measures the screen and builds the interstitial ad
 * and a Google API client for Games and Drive. It then binds and sizes views against a 1280×720
 * design, rolls daily quest and bonus state over, starts a one-second countdown timer, binds the
 * billing service and, on first run, shows a sign-in prompt. Taps arrive in onClick, which matches
 * the view, plays a click sound and starts the screen it stands for; Play Now first picks a table
 * and boot value from the chip balance. State is shared through static fields (the GameHelper
 * singleton appData, googleApiClient, uiHandler, interstitialAd and appContext), so static helpers
 * depend on an onCreate having run first. Connection callbacks, onActivityResult and syncUserData
 * coordinate through the connectPending, resolvingError and firstConnectAttempt flags.
 */
package com.raltero.twentynine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import billing.BillingHelper;
import billing.BillingListener;

import service.OnClearFromRecentService;
import service.ServiceConstants;

import utils.CircularImageView;
import utils.CrashRestartHandler;
import utils.GameFont;
import utils.GameHelper;
import utils.HttpRequestTask;
import utils.LoadingDialog;
import utils.NotifyUser;
import utils.PlayDatesDatabase;
import utils.PreferenceManager;
import utils.SoundManager;

/**
 * The activity is its own click listener for the dashboard views and is registered in onCreate as
 * both the connection callbacks and the failure listener of googleApiClient.
 */
public class DashBoard extends Activity
        implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set true in onCreate and cleared only in the first-run branch of syncUserData. While it is
     * true, onConnected and onConnectionFailed call syncUserData, and onStart skips its own
     * connect().
     */
    boolean connectPending;
    boolean connecting;
    /**
     * Reset to false in onCreate just before the reward countdown timer is recreated.
     */
    boolean timerRunning;
    /**
     * First-run sign-in prompt built in onCreate. If an earlier one is still showing it is
     * dismissed before the new one replaces it.
     */
    Dialog signInDialog;
    IInAppBillingService billingService;
    /**
     * Created in onCreate from the base64key string resource; onActivityResult offers every result
     * to it before doing anything else.
     */
    BillingHelper billingHelper;
    /**
     * coinLeftMargin and coinTopMargin hold the start position shared by the ten coin images,
     * computed in layoutViews as 150/1280 of the screen width and 645/720 of the screen height.
     */
    private int coinLeftMargin;
    private int coinTopMargin;
    private String shareMessage;
    /**
     * Holds the result of isNewDay. onCreate computes it twice, and only the second value, taken
     * after today's date is stored in appData, decides the daily bonus.
     */
    private boolean showDailyBonus;
    private TextView addedChipsText;
    private TextView profileName;
    private TextView coinText;
    /**
     * Header chip balance. Tapping it opens Store, and onResume and refreshChipsAndProfile rewrite
     * it from the stored balance.
     */
    TextView chipsText;
    private TextView getCoinGetText;
    private TextView getCoinValueText;
    private TextView onlineUsernameText;
    private TextView onlineUserChips;
    private ImageView settingButton;
    private ImageView getCoinIcon;
    private ImageView gameImage;
    private ImageView playNowImage;
    /**
     * Plays the midle_shake animation set that onCreate starts; PanelAnimationSequencer listens to
     * its second animation.
     */
    ImageView playMiddleImage;
    private ImageView playOnTableImage;
    ImageView playOnTableMiddleImage;
    private ImageView helpButton;
    TextView magicBoxText;
    /**
     * Its touches go to DashBoardTouchBlocker, set in onCreate.
     */
    SeekBar profileProgress;
    private LinearLayout mainTopMenu;
    private FrameLayout topMenu;
    private FrameLayout imageFrame;
    private LinearLayout onlineFrame;
    private CircularImageView onlineUserImage;
    private FrameLayout playNowFrame;
    private FrameLayout playOnTableFrame;
    private FrameLayout magicBoxFrame;
    private FrameLayout magicBoxLayout;
    private ImageView magicBoxIcon;
    private ImageView coinIcon2;
    private LinearLayout getCoinLayout;
    private FrameLayout videoAdFrame;
    private AlarmManager alarmManager;
    /**
     * Ten slots, filled in bindViews with hidden coin images inside magicBoxFrame. layoutViews
     * then sets params on every element, so bindViews must run first or those calls meet null
     * entries.
     */
    private ImageView[] coinImages;
    private Animation magicBoxShakeAnim;
    private Animation shakeAnim;
    private TextView versionText;
    private TextView notiText;
    private FrameLayout rateFrame;
    private FrameLayout shareFrame;
    private FrameLayout removeAdFrame;
    private ImageView rateBg;
    private ImageView shareBg;
    private ImageView removeAdBg;
    private ImageView offerImage;
    private ProgressBar offerProgress;
    private DisplayImageOptions imageOptions;
    private ImageView offerImage2;
    private ImageView videoIconCircle;
    private TextView maintenanceText;
    private FrameLayout offerFrame;
    private LinearLayout bottomRightLinear;
    private LinearLayout layoutMenu;
    private Animation slideInRightAnim;
    private Animation slideInLeftAnim;
    /**
     * Created in onCreate before bindViews. showMessageDialog reads its typeface, so that helper
     * needs a board that has been through onCreate.
     */
    GameFont fontHelper;
    private CircularImageView profileImage;
    TextView buddiesCountText;
    private ImageView leaderboardButton;
    private Setting settings;
    /**
     * Application-wide SoundManager obtained in onCreate; onClick plays its click sound for every
     * branch it matches.
     */
    SoundManager soundManager;
    boolean unusedFlag;
    /**
     * Seconds value derived in onCreate as rewardMultiplier × rewardSeconds; with the
     * constructor's 1 doubled to 2 and 60 seconds it becomes 120.
     */
    int rewardDelay;
    private int unusedCounter;
    private boolean menuShown;
    private boolean adShown;
    private int progressMax;
    private boolean bonusCollected;
    private int clickCount;
    private int retryCount;
    /**
     * Product ids for four chip packs followed by the remove-ads product.
     */
    String[] skuIds;
    Bundle skuDetails;
    /**
     * Rows read from playDates in onCreate. Each is a HashMap whose string values sit under _date,
     * _month, _year and _day, the shape saveTodayDate writes and isNewDay parses.
     */
    private ArrayList savedGames;
    /**
     * The constructor builds one on the activity itself; onCreate replaces it with one built on
     * the application context before reading rows.
     */
    PlayDatesDatabase playDates;
    BillingListener billingListener;
    /**
     * rewardMultiplier starts at 1 and is shifted left once in onCreate; rewardSeconds is the
     * 60-second unit it multiplies into rewardDelay.
     */
    private int rewardMultiplier;
    private int rewardSeconds;
    private boolean shareFlag;
    /**
     * Created in onCreate, acquired in onResume and released in onPause; onDestroy releases it
     * again if it is still held.
     */
    private PowerManager.WakeLock wakeLock;
    private ServiceConnection serviceConnection;
    /**
     * Runs RewardCountdownTask once a second on its own thread from onCreate until onDestroy
     * cancels it.
     */
    Timer timer;
    /**
     * Lets only the first onConnectionFailed call try a sign-in resolution.
     */
    private boolean firstConnectAttempt;
    /**
     * True while a sign-in resolution is pending. onConnectionFailed then stops after its sync
     * check. onActivityResult clears it for the sign-in request code, and onConnectionFailed
     * clears it when no resolution could be started.
     */
    boolean resolvingError;
    /**
     * Built lazily by showLoading the first time it is needed and reused afterwards.
     */
    LoadingDialog loadingDialog;
    /**
     * signInRequestCode goes to resolveConnectionFailure and storeRequestCode is matched in
     * onActivityResult; both are compared there against the returning request code.
     */
    private static int signInRequestCode = 6005;
    private static int storeRequestCode = 6018;
    /**
     * Set in onCreate. isNetworkConnected reads the connectivity service through it, so any static
     * caller needs an onCreate to have run in this process.
     */
    private static Context appContext;
    /**
     * Handler around DashBoardMessageHandler, created in onCreate and handed to appData in
     * onResume. Being static, it lets onGameClosed and other screens post messages such as 1053 to
     * the dashboard.
     */
    public static Handler uiHandler;
    /**
     * Rebuilt on every onCreate; the static field lets syncSavedGames and other static code check
     * its connection.
     */
    public static GoogleApiClient googleApiClient;
    /**
     * Recreated and loaded in each onCreate; showInterstitialAd shows it only once it has loaded
     * and is still valid.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Shared GameHelper singleton holding the current date fields, table names, boot values, chip
     * count and other cross-screen state.
     */
    static GameHelper appData = GameHelper.getInstance();
    public static final String logTag = InterstitialAdListener.class.getSimpleName();

    /**
     * Sets field defaults before onCreate. The reward timing values, the product id list and the
     * share text are fixed here.
     */
    public DashBoard() {
        super();
        this.connecting = false;
        this.coinImages = new ImageView[10];
        this.timerRunning = false;
        this.unusedFlag = false;
        this.rewardDelay = 0;
        this.menuShown = false;
        this.adShown = false;
        this.progressMax = 100;
        this.bonusCollected = false;
        this.clickCount = 0;
        this.retryCount = 0;
        this.skuIds = new String[]{"29cardspack4", "29cardspack3", "29cardspack2", "29cardspack1", "29cardsremoveads"};
        this.skuDetails = new Bundle();
        this.savedGames = new ArrayList();
        this.playDates = new PlayDatesDatabase(this);
        this.unusedCounter = 0;
        this.resolvingError = false;
        this.firstConnectAttempt = true;
        this.billingListener = new DashInventoryListener(this);
        this.rewardMultiplier = 1;
        this.rewardSeconds = 60;
        this.shareMessage = "Join me on world\'s first classic 29 card game https://bit.ly/2DVaV9v";
        this.shareFlag = false;
    }

    // Picks the highest boot value the player can cover three times over.
    private static int chooseBootValue(int[] bootValues) {
        // bootValues must hold at least four entries, and index 0 is the fallback. The scan runs
        // from index 3 down, and the test is strictly greater than three times the value. With
        // 4,000 chips and {500, 1000, 1500, 2000}: 6,000 and 4,500 fail, 3,000 passes, so 1,000 is
        // returned. With 1,500 chips, 1,500 > 1,500 fails and the fallback 500 comes back.
        int result = bootValues[0];
        int i = 3;
        while (i >= 0) {
            if (PreferenceManager.getChips() > bootValues[i] * 3) {
                result = bootValues[i];
                break;
            }
            --i;
        }
        return result;
    }

    /**
     * The new total is stored first, then the view work goes through runOnUiThread to
     * ChipRewardTask, so this can be called from a background thread.
     */
    static void addChips(DashBoard board, long chips) {
        PreferenceManager.setChips(PreferenceManager.getChips() + chips);
        board.runOnUiThread(new ChipRewardTask(board, chips));
    }

    /**
     * Hands the product bundle to PurchaseQueryTask on the UI thread.
     */
    static void fetchSkuDetails(DashBoard board, Bundle bundle) {
        board.runOnUiThread(new PurchaseQueryTask(board, bundle));
    }

    /**
     * Builds a single-button message dialog on alert1. The cancel button is hidden, and the dialog
     * is not cancelable except in the Facebook-login case, where the OK button becomes a wider
     * image button with no text.
     */
    static void showMessageDialog(DashBoard board, String title, String message, String buttonText) {
        Dialog dialog = new Dialog(board, R.style.Theme_Transparent);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert1);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout mainFrame = (FrameLayout) dialog.findViewById(R.id.main_frame);
        LinearLayout mainLinear = (LinearLayout) dialog.findViewById(R.id.main_linear);
        TextView titleText = (TextView) dialog.findViewById(R.id.title);
        ImageView lineImage = (ImageView) dialog.findViewById(R.id.line);
        TextView messageText = (TextView) dialog.findViewById(R.id.message);
        Button okButton = (Button) dialog.findViewById(R.id.button1);
        Button cancelButton = (Button) dialog.findViewById(R.id.Cancle);
        mainFrame.setBackgroundResource(R.drawable.background);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(40.0f));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30.0f));
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30.0f));
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30.0f));
        titleText.setTypeface(board.fontHelper.typeface);
        messageText.setTypeface(board.fontHelper.typeface);
        okButton.setTypeface(board.fontHelper.typeface);
        cancelButton.setTypeface(board.fontHelper.typeface);
        titleText.setText("" + title);
        messageText.setText("" + message);
        okButton.setText("" + buttonText);
        // These two expressions reduce to the full screen size, so the outer frame covers the
        // whole display.
        int frameWidth = GameHelper.screenWidth * 1280 / 1280;
        int frameHeight = GameHelper.screenHeight * 720 / 720;
        mainFrame.setLayoutParams(new FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER));
        // Content column is 650/1280 of the screen width; on a 1920-pixel-wide screen that is 975
        // pixels.
        int linearWidth = GameHelper.screenWidth * 650 / 1280;
        mainLinear.setLayoutParams(new FrameLayout.LayoutParams(linearWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        int lineWidth = GameHelper.screenWidth * 160 / 1280;
        // Keeps the divider at 160:6; on a 1280-wide screen it is 160×6, with fixed 15-pixel
        // margins above and below.
        int lineHeight = lineWidth * 6 / 160;
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(lineWidth, lineHeight);
        lineParams.bottomMargin = 15;
        lineParams.topMargin = 15;
        lineImage.setLayoutParams(lineParams);
        int buttonWidth = GameHelper.screenWidth * 177 / 1280;
        // Keeps the button at 177:77, so a 1280-wide screen gives 177×77 with a top margin of 77 /
        // 5 = 15.
        int buttonHeight = buttonWidth * 77 / 177;
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        buttonParams.topMargin = buttonHeight / 5;
        okButton.setLayoutParams(buttonParams);
        cancelButton.setLayoutParams(buttonParams);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Vertical message margins are 15/720 of the screen height, 15 pixels on a 720-high
        // screen.
        messageParams.topMargin = messageParams.bottomMargin = GameHelper.screenHeight * 15 / 720;
        messageText.setLayoutParams(messageParams);
        cancelButton.setVisibility(View.GONE);
        // Exact, case-sensitive match on the message text; any other message keeps the standard OK
        // size.
        if (message.equals("Please Login with Facebook to access this feature")) {
            int loginWidth = GameHelper.screenWidth * 360 / 1280;
            // Keeps a 172:37 ratio; 1280 wide gives 360 wide and 360 × 37 / 172 = 77 high.
            int loginHeight = loginWidth * 37 / 172;
            LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(loginWidth, loginHeight);
            loginParams.topMargin = loginHeight / 3;
            okButton.setLayoutParams(loginParams);
            okButton.setText("");
            dialog.setCancelable(true);
        } else {
            int okWidth = GameHelper.screenWidth * 177 / 1280;
            int okHeight = okWidth * 77 / 177;
            LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(okWidth, okHeight);
            okParams.topMargin = okHeight / 5;
            okButton.setLayoutParams(okParams);
        }
        // The OK listener receives the message text along with the dialog.
        okButton.setOnClickListener(new MessageDialogOkListener(board, dialog, message));
        cancelButton.setOnClickListener(new DialogCloseListener(board, dialog));
        // Skips showing when the activity is finishing, since a dialog window cannot be attached
        // to it then.
        if (!board.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Returns true as soon as any entry from getAllNetworkInfo is CONNECTED, and false when the
     * manager or the array is null or nothing is connected.
     */
    public static boolean isNetworkConnected() {
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
            if (networks != null) {
                for (int i = 0; i < networks.length; ++i) {
                    if (networks[i].getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    static boolean setResolvingError(DashBoard board, boolean value) {
        board.resolvingError = true;
        return true;
    }

    /**
     * Does nothing while offline, or while googleApiClient exists and isConnected() is false. An empty JSON
     * string skips BooleanResultTask.
     */
    public static void syncSavedGames() {
        if (!DashBoard.isNetworkConnected()) {
            return;
        }
        // A null client does not stop the method here; only an existing client that is not
        // connected does.
        if (DashBoard.googleApiClient != null && !DashBoard.googleApiClient.isConnected()) {
            return;
        }
        try {
            new StringBuilder("rummy-").append("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String userJson = DashBoard.buildUserJson();
        new StringBuilder("<<<< savedGamesUpdate 44:").append(userJson);
        if (!userJson.equals("")) {
            DashBoard.buildUserJson().getBytes();
            // Started with no arguments once a non-empty user JSON exists.
            new BooleanResultTask().execute();
        }
    }

    /**
     * Type 1 passes 10,000 pending chips to Dailybonus through the PendingChips extra; any other
     * type passes 0.
     */
    private void openDailyBonus(int bonusType) {
        int pendingChips = 0;
        if (bonusType == 1) {
            pendingChips = 10000;
        }
        new StringBuilder(">>>>    get pending chips = ").append(pendingChips);
        Intent intent = new Intent(this, Dailybonus.class);
        intent.putExtra("PendingChips", pendingChips);
        this.startActivity(intent);
    }

    /**
     * Shows the loading dialog at once, then after 100 ms posts DashBoardMessageRunnable with the
     * message. That post needs uiHandler from onCreate; exceptions are printed and swallowed.
     */
    private void showLoading(String message) {
        try {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this, this);
            }
            if (this.loadingDialog != null) {
                this.loadingDialog.show();
            }
            DashBoard.uiHandler.postDelayed(new DashBoardMessageRunnable(this, message), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the first word plus the first letter of the second, so "First Last" becomes "First
     * L.". A single word comes back unchanged. A double space leaves parts[1] empty and yields the
     * first word plus a trailing space. A null name throws inside the try and null is returned.
     */
    private static String shortenName(String userName) {
        String result = null;
        try {
            String[] parts = userName.split(" ");
            if (parts.length <= 1) {
                result = userName;
            } else {
                result = parts[0] + " " + ((parts[1].length() > 0) ? (parts[1].substring(0, 1) + ".") : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = userName;
        }
        return result;
    }

    /**
     * Skips when the ad is missing, not loaded yet or already invalidated.
     */
    public static void showInterstitialAd() {
        if (DashBoard.interstitialAd != null && DashBoard.interstitialAd.isAdLoaded() && !DashBoard.interstitialAd.isAdInvalidated()) {
            DashBoard.interstitialAd.show();
        }
    }

    /**
     * Opens Help with the same right-to-left slide used by the other menu screens.
     */
    static void openHelp(DashBoard board) {
        board.startActivity(new Intent(board, Help.class));
        board.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
    }

    /**
     * Packs name, chips, games played, games won and biggest win under GameHelper's tag keys. On
     * JSONException the empty string is returned, and callers treat that as nothing to send.
     */
    private static String buildUserJson() {
        JSONObject jsonObject = new JSONObject();
        String result = "";
        try {
            jsonObject.put(GameHelper.nameTag, PreferenceManager.getUserName());
            jsonObject.put(GameHelper.chipsTag, PreferenceManager.getChips());
            jsonObject.put(GameHelper.playedTag, PreferenceManager.getGamePlayed());
            jsonObject.put(GameHelper.winTag, PreferenceManager.getGameWon());
            jsonObject.put(GameHelper.bigWonTag, PreferenceManager.getBiggestChipWon());
            result = new String(String.valueOf(jsonObject));
            new StringBuilder(">>> USerObject >>> ").append(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns true when appData's date lies before the stored install date (an earlier year, or
     * the same year and an earlier day of year), or when a saved play-date row matches today in
     * all four fields. An empty list with a date on or after install gives false. Example: day 40
     * of a year whose install day is 45 returns true. A missing or non-numeric field makes
     * Integer.valueOf throw NumberFormatException.
     */
    private boolean isNewDay() {
        if (DashBoard.appData.year < PreferenceManager.getInstallYear()) {
            return true;
        }
        if (DashBoard.appData.year == PreferenceManager.getInstallYear() && DashBoard.appData.dayOfYear < PreferenceManager.getInstallDay()) {
            return true;
        }
        if (this.savedGames.size() > 0) {
            for (int gameIndex = 0; gameIndex < this.savedGames.size(); ++gameIndex) {
                int lastPlayedDay = Integer.valueOf((String) ((HashMap) this.savedGames.get(gameIndex)).get("_date"));
                int lastPlayedMonth = Integer.valueOf((String) ((HashMap) this.savedGames.get(gameIndex)).get("_month"));
                int lastPlayedYear = Integer.valueOf((String) ((HashMap) this.savedGames.get(gameIndex)).get("_year"));
                int lastPlayeddayOfYear = Integer.valueOf((String) ((HashMap) this.savedGames.get(gameIndex)).get("_day"));

                if (DashBoard.appData.dayOfMonth == lastPlayedDay && DashBoard.appData.month == lastPlayedMonth && DashBoard.appData.year == lastPlayedYear && DashBoard.appData.dayOfYear == lastPlayeddayOfYear) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sizes the dashboard against a 1280×720 design, using GameHelper's scale helpers and screen
     * ratios. It reads fields bound in bindViews, so that must run first. Several blocks pass
     * through appData.setDialogSize, and the params read right after each call take the size it
     * just set.
     */
    @SuppressLint({"WrongViewCast"})
    private void layoutViews() {
        FrameLayout.LayoutParams mainTopParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainTopParams.topMargin = GameHelper.scaleWidth(10);
        this.mainTopMenu.setLayoutParams(mainTopParams);
        int topMenuHeight = GameHelper.scaleHeight(80);
        // Keeps the header at 275:77; a scaled height of 80 gives 80 × 275 / 77 = 285 wide.
        int topMenuWidth = topMenuHeight * 275 / 77;
        FrameLayout.LayoutParams topMenuParams = new FrameLayout.LayoutParams(topMenuWidth, topMenuHeight);
        topMenuParams.leftMargin = GameHelper.scaleWidth(10);
        topMenuParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        this.topMenu.setLayoutParams(topMenuParams);
        int profileSize = GameHelper.scaleHeight(140);
        FrameLayout.LayoutParams profileParams = new FrameLayout.LayoutParams(profileSize, profileSize, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        profileParams.leftMargin = GameHelper.scaleWidth(15);
        profileParams.bottomMargin = GameHelper.scaleHeight(60);
        this.profileImage.setLayoutParams(profileParams);
        FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        nameParams.leftMargin = GameHelper.scaleWidth(140);
        nameParams.bottomMargin = GameHelper.scaleHeight(5);
        this.profileName.setLayoutParams(nameParams);
        int progressHeight = GameHelper.scaleHeight(6);
        // The progress bar keeps a 140:6 ratio to its scaled height.
        int progressWidth = progressHeight * 140 / 6;
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(progressWidth, progressHeight, Gravity.BOTTOM);
        progressParams.leftMargin = GameHelper.scaleWidth(85);
        progressParams.bottomMargin = GameHelper.scaleHeight(20);
        this.profileProgress.setLayoutParams(progressParams);
        FrameLayout.LayoutParams chipsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.chipsText.setGravity(Gravity.CENTER);
        chipsParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // This padding is in raw pixels and does not scale with the screen.
        this.chipsText.setPadding(0, 40, 0, 0);
        this.chipsText.setLayoutParams(chipsParams);
        FrameLayout.LayoutParams coinParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        coinParams.leftMargin = GameHelper.scaleWidth(300);
        this.coinText.setLayoutParams(coinParams);
        int iconSize = GameHelper.scaleHeight(80);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.leftMargin = GameHelper.scaleWidth(10);
        iconParams.topMargin = GameHelper.screenHeight * 10 / 720;
        // One 150×150 raw-pixel params object is shared by the setting, help and leaderboard
        // buttons.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(150, 150);
        buttonParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        this.settingButton.setLayoutParams(buttonParams);
        this.helpButton.setLayoutParams(buttonParams);
        this.leaderboardButton.setLayoutParams(buttonParams);
        // setDialogSize overwrites appData.dialogWidth and dialogHeight, so each params object
        // must be built before the next call.
        DashBoard.appData.setDialogSize(285, 285);
        LinearLayout.LayoutParams playNowParams = new LinearLayout.LayoutParams(DashBoard.appData.dialogWidth, DashBoard.appData.dialogHeight);
        playNowParams.rightMargin = GameHelper.scaleWidth(40);
        this.playNowFrame.setLayoutParams(playNowParams);
        LinearLayout.LayoutParams tableParams = new LinearLayout.LayoutParams(DashBoard.appData.dialogWidth, DashBoard.appData.dialogHeight);
        this.playOnTableFrame.setLayoutParams(tableParams);
        // offerFrame is given the same params instance as playOnTableFrame, so both have the same
        // size.
        this.offerFrame.setLayoutParams(tableParams);
        this.offerFrame.setOnClickListener(this);
        this.offerImage.setOnClickListener(this);
        this.offerImage2.setOnClickListener(this);
        DashBoard.appData.setDialogSize(626, 109);
        FrameLayout.LayoutParams gameImageParams = new FrameLayout.LayoutParams(DashBoard.appData.dialogWidth, DashBoard.appData.dialogHeight, Gravity.CENTER_HORIZONTAL);
        gameImageParams.topMargin = GameHelper.scaleHeight(450);
        this.gameImage.setLayoutParams(gameImageParams);
        int coinIconHeight = GameHelper.scaleHeight(21);
        // The small coin icon keeps a 12:21 ratio to its scaled height.
        int coinIconWidth = coinIconHeight * 12 / 21;
        LinearLayout.LayoutParams coinIconParams = new LinearLayout.LayoutParams(coinIconWidth, coinIconHeight);
        this.getCoinIcon.setLayoutParams(coinIconParams);
        DashBoard.appData.setDialogSize(166, 64);
        new LinearLayout.LayoutParams(DashBoard.appData.dialogWidth, DashBoard.appData.dialogHeight);
        DashBoard.appData.setDialogSize(64, 64);
        new LinearLayout.LayoutParams(DashBoard.appData.dialogWidth, DashBoard.appData.dialogHeight).bottomMargin = GameHelper.scaleHeight(10);
        DashBoard.appData.setDialogSize(64, 64);
        LinearLayout.LayoutParams smallIconParams = new LinearLayout.LayoutParams(DashBoard.appData.dialogWidth, DashBoard.appData.dialogHeight);
        smallIconParams.leftMargin = GameHelper.scaleWidth(10);
        smallIconParams.bottomMargin = GameHelper.scaleHeight(10);
        FrameLayout.LayoutParams versionParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        versionParams.bottomMargin = GameHelper.scaleHeight(10);
        versionParams.rightMargin = GameHelper.scaleHeight(10);
        this.versionText.setLayoutParams(versionParams);
        DashBoard.appData.setDialogSize(151, 163);
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(DashBoard.appData.dialogWidth, DashBoard.appData.dialogHeight);
        boxParams.leftMargin = GameHelper.scaleWidth(10);
        boxParams.bottomMargin = GameHelper.scaleHeight(10);
        int onlineWidth = GameHelper.screenWidth * 347 / 1280;
        int onlineHeight = onlineWidth * 96 / 347;
        // The panel is 1.2 times its 347:96 size; on a 1920-wide
        // screen, 520×143 becomes 624×171.
        FrameLayout.LayoutParams onlineParams = new FrameLayout.LayoutParams((int) (onlineWidth * 1.2), (int) (onlineHeight * 1.2), Gravity.TOP | Gravity.START);
        onlineParams.topMargin = GameHelper.screenHeight * 103 / 720;
        onlineParams.leftMargin = GameHelper.screenWidth * 5 / 1280;
        this.onlineFrame.setLayoutParams(onlineParams);
        // Existing params are edited in place before the first layout pass, so no setLayoutParams
        // call follows.
        LinearLayout.LayoutParams imageFrameParams = (LinearLayout.LayoutParams) this.imageFrame.getLayoutParams();
        imageFrameParams.leftMargin = GameHelper.screenWidth * 10 / 1280;
        imageFrameParams.rightMargin = GameHelper.screenWidth * 30 / 1280;
        int onlineImageSize = GameHelper.screenWidth * 80 / 1280;
        FrameLayout.LayoutParams onlineImageParams = (FrameLayout.LayoutParams) this.onlineUserImage.getLayoutParams();
        onlineImageParams.width = onlineImageSize;
        onlineImageParams.height = onlineImageSize;
        this.onlineUserChips.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(33.0f));
        this.onlineUsernameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(35.0f));
        this.onlineUserChips.setCompoundDrawablePadding(GameHelper.scaleWidth(7));
        int magicBoxWidth = GameHelper.scaleWidth(210);
        // Both sides go through scaleWidth, so the magic box keeps its 210:90 proportions on any
        // screen.
        int magicBoxHeight = GameHelper.scaleWidth(90);
        FrameLayout.LayoutParams magicBoxParams = new FrameLayout.LayoutParams(magicBoxWidth, magicBoxHeight, Gravity.BOTTOM | Gravity.LEFT);
        magicBoxParams.leftMargin = GameHelper.screenWidth * 50 / 1280;
        magicBoxParams.bottomMargin = GameHelper.screenHeight * 25 / 720;
        this.magicBoxLayout.setLayoutParams(magicBoxParams);
        int magicIconWidth = GameHelper.screenWidth * 75 / 1280;
        // The magic box icon keeps a 75:76 ratio; 1280 wide gives 75×76.
        int magicIconHeight = magicIconWidth * 76 / 75;
        LinearLayout.LayoutParams magicIconParams = new LinearLayout.LayoutParams(magicIconWidth, magicIconHeight);
        this.magicBoxIcon.setLayoutParams(magicIconParams);
        this.coinLeftMargin = GameHelper.screenWidth * 150 / 1280;
        this.coinTopMargin = GameHelper.screenHeight * 645 / 720;
        int coinSize = GameHelper.screenWidth * 48 / 1280;
        FrameLayout.LayoutParams coinImageParams = new FrameLayout.LayoutParams(coinSize, coinSize);
        coinImageParams.leftMargin = this.coinLeftMargin;
        coinImageParams.topMargin = this.coinTopMargin;
        // One params instance is given to all ten coins, so they stack at the same start point.
        int coinIndex = 0;
        while (coinIndex < this.coinImages.length) {
            this.coinImages[coinIndex].setLayoutParams(coinImageParams);
            ++coinIndex;
        }
        FrameLayout.LayoutParams getCoinParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
        getCoinParams.leftMargin = GameHelper.screenWidth * 30 / 1280;
        getCoinParams.bottomMargin = GameHelper.screenHeight * 20 / 720;
        this.getCoinLayout.setLayoutParams(getCoinParams);
        int smallCoinWidth = GameHelper.screenWidth * 21 / 1280;
        // Keeps 21:22, with left and right margins each a third of the width.
        int smallCoinHeight = smallCoinWidth * 22 / 21;
        LinearLayout.LayoutParams smallCoinParams = new LinearLayout.LayoutParams(smallCoinWidth, smallCoinHeight);
        smallCoinParams.rightMargin = smallCoinParams.leftMargin = smallCoinWidth / 3;
        this.coinIcon2.setLayoutParams(smallCoinParams);
        int badgeWidth = GameHelper.screenWidth * 30 / 1280;
        int badgeHeight = badgeWidth * 31 / 30;
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(badgeWidth, badgeHeight, Gravity.TOP | Gravity.RIGHT);
        badgeParams.topMargin = GameHelper.scaleHeight(5);
        this.notiText.setLayoutParams(badgeParams);
        // notiText and buddiesCountText share one top-right params object of 30/1280 width and a
        // 30:31 ratio.
        this.buddiesCountText.setLayoutParams(badgeParams);
        int maintenanceHeight = GameHelper.screenHeight * 125 / 720;
        FrameLayout.LayoutParams maintenanceParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maintenanceHeight, Gravity.TOP);
        // Both the banner height and its top offset are 125/720 of the screen height.
        maintenanceParams.topMargin = GameHelper.screenHeight * 125 / 720;
        this.maintenanceText.setLayoutParams(maintenanceParams);
        int tileWidth = GameHelper.screenWidth * 114 / 1280;
        int tileHeight = tileWidth * 127 / 114;
        new LinearLayout.LayoutParams(tileWidth, tileHeight).rightMargin = GameHelper.screenWidth * 14 / 1280;
        int secondTileWidth = GameHelper.screenWidth * 114 / 1280;
        int secondTileHeight = secondTileWidth * 127 / 114;
        new LinearLayout.LayoutParams(secondTileWidth, secondTileHeight);
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        videoParams.leftMargin = GameHelper.scaleWidth(40);
        this.videoAdFrame.setLayoutParams(videoParams);
        // 150×150 raw pixels with a layout weight of 85.
        LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(150, 150, 85.0f);
        this.shareFrame.setLayoutParams(shareParams);
        FrameLayout.LayoutParams circleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.videoIconCircle.setLayoutParams(circleParams);
        FrameLayout.LayoutParams shareBgParams = new FrameLayout.LayoutParams(150, 150, Gravity.BOTTOM);
        this.shareBg.setLayoutParams(shareBgParams);
        int videoIconWidth = GameHelper.scaleWidth(114);
        // The video icon keeps a 114:132 ratio to its scaled width.
        int videoIconHeight = videoIconWidth * 132 / 114;
        FrameLayout.LayoutParams videoIconParams = new FrameLayout.LayoutParams(videoIconWidth, videoIconHeight);
        videoIconParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        videoIconParams.bottomMargin = GameHelper.scaleWidth(16);
        videoIconParams.rightMargin = GameHelper.scaleWidth(220);
        // The magic box label's params are edited in place: 160 wide with a 100 left margin, both
        // scaled by width.
        FrameLayout.LayoutParams magicTextParams = (FrameLayout.LayoutParams) this.magicBoxText.getLayoutParams();
        magicTextParams.width = GameHelper.scaleWidth(160);
        magicTextParams.leftMargin = GameHelper.scaleWidth(100);
        ((FrameLayout.LayoutParams) this.layoutMenu.getLayoutParams()).gravity = Gravity.CENTER;
    }

    /**
     * Finds the dashboard views, registers this activity as click listener on the tappable ones,
     * creates the ten hidden coin images and writes the app version into the version label.
     */
    private void bindViews() {
        this.bottomRightLinear = (LinearLayout) this.findViewById(R.id.bottom_right_linear);
        this.rateFrame = (FrameLayout) this.findViewById(R.id.rate_frame);
        this.shareFrame = (FrameLayout) this.findViewById(R.id.share_frame);
        this.removeAdFrame = (FrameLayout) this.findViewById(R.id.removead_frame);
        this.rateFrame.setOnClickListener(this);
        this.shareFrame.setOnClickListener(this);
        this.removeAdFrame.setOnClickListener(this);
        this.rateBg = (ImageView) this.findViewById(R.id.rate_bg);
        this.shareBg = (ImageView) this.findViewById(R.id.share_bg);
        this.removeAdBg = (ImageView) this.findViewById(R.id.removead_bg);
        FrameLayout.LayoutParams bottomRightParams = (FrameLayout.LayoutParams) this.bottomRightLinear.getLayoutParams();
        // Both margins of the bottom-right row scale with screen width.
        bottomRightParams.rightMargin = GameHelper.scaleWidth(230);
        bottomRightParams.bottomMargin = GameHelper.scaleWidth(15);
        LinearLayout.LayoutParams rateParams = (LinearLayout.LayoutParams) this.rateFrame.getLayoutParams();
        rateParams.height = GameHelper.scaleWidth(110);
        rateParams.width = GameHelper.scaleWidth(110);
        rateParams.gravity = Gravity.BOTTOM;
        FrameLayout.LayoutParams rateBgParams = (FrameLayout.LayoutParams) this.rateBg.getLayoutParams();
        rateBgParams.height = rateBgParams.width = GameHelper.scaleWidth(110);
        // removeAdBg is given rateBg's params instance, so both backgrounds are the same
        // 110-square size.
        this.removeAdBg.setLayoutParams(rateBgParams);
        this.offerFrame = (FrameLayout) this.findViewById(R.id.offer_frame);
        this.offerImage = (ImageView) this.findViewById(R.id.offer_image);
        this.offerImage2 = (ImageView) this.findViewById(R.id.offer_image2);
        this.offerProgress = (ProgressBar) this.findViewById(R.id.offerprogressBar);
        this.leaderboardButton = (ImageView) this.findViewById(R.id.da_leaderboard);
        this.leaderboardButton.setOnClickListener(this);
        this.videoAdFrame = (FrameLayout) this.findViewById(R.id.videoAdframe);
        this.videoIconCircle = (ImageView) this.findViewById(R.id.video_iconcircle);
        this.addedChipsText = (TextView) this.findViewById(R.id.added_chips);
        this.addedChipsText.setVisibility(View.GONE);
        this.videoAdFrame.setOnClickListener(this);
        this.videoIconCircle.setOnClickListener(this);
        this.topMenu = (FrameLayout) this.findViewById(R.id.Top_Menu);
        this.topMenu.setOnClickListener(this);
        this.profileImage = (CircularImageView) this.findViewById(R.id.profile_image);
        this.profileName = (TextView) this.findViewById(R.id.profile_name);
        this.chipsText = (TextView) this.findViewById(R.id.txt_chips);
        this.coinText = (TextView) this.findViewById(R.id.txt_coin);
        this.getCoinGetText = (TextView) this.findViewById(R.id.get_coin_get);
        this.getCoinValueText = (TextView) this.findViewById(R.id.get_coin_value);
        this.profileProgress = (SeekBar) this.findViewById(R.id.profile_progress);
        this.settingButton = (ImageView) this.findViewById(R.id.btn_setting);
        this.helpButton = (ImageView) this.findViewById(R.id.btnhelp);
        this.getCoinIcon = (ImageView) this.findViewById(R.id.get_coin_icon);
        this.gameImage = (ImageView) this.findViewById(R.id.img_GameImage);
        this.playNowImage = (ImageView) this.findViewById(R.id.play_now);
        this.playOnTableImage = (ImageView) this.findViewById(R.id.play_on_table);
        this.playMiddleImage = (ImageView) this.findViewById(R.id.play_middle);
        this.playOnTableMiddleImage = (ImageView) this.findViewById(R.id.playontable_middle);
        this.imageFrame = (FrameLayout) this.findViewById(R.id.image_frame);
        this.onlineFrame = (LinearLayout) this.findViewById(R.id.online_frame);
        this.onlineUserImage = (CircularImageView) this.findViewById(R.id.online_userimage);
        this.layoutMenu = (LinearLayout) this.findViewById(R.id.layout_menu);
        this.buddiesCountText = (TextView) this.findViewById(R.id.buddiesCount);
        this.notiText = (TextView) this.findViewById(R.id.noti_text);
        this.maintenanceText = (TextView) this.findViewById(R.id.maintenance_text);
        this.onlineFrame.setVisibility(View.GONE);
        this.onlineUsernameText = (TextView) this.findViewById(R.id.online_username_text);
        this.onlineUserChips = (TextView) this.findViewById(R.id.online_user_chips);
        this.playNowFrame = (FrameLayout) this.findViewById(R.id.play_now_frame);
        this.playOnTableFrame = (FrameLayout) this.findViewById(R.id.layout_Playon_Table);
        this.playNowImage.setOnClickListener(this);
        this.playOnTableImage.setOnClickListener(this);
        this.helpButton.setOnClickListener(this);
        this.settingButton.setOnClickListener(this);
        this.chipsText.setOnClickListener(this);
        this.mainTopMenu = (LinearLayout) this.findViewById(R.id.Main_Top_Menu);
        this.playNowFrame.setOnClickListener(this);
        this.playOnTableFrame.setOnClickListener(this);
        this.magicBoxFrame = (FrameLayout) this.findViewById(R.id.magic_box_frame);
        this.magicBoxLayout = (FrameLayout) this.findViewById(R.id.magic_box_layout);
        this.magicBoxIcon = (ImageView) this.findViewById(R.id.magic_box_icon);
        this.magicBoxText = (TextView) this.findViewById(R.id.magic_box_text);
        // coinIcon2 and getCoinIcon look up the same id and refer to the same view. In layoutViews
        // the smallCoinParams set later are the ones that view keeps.
        this.coinIcon2 = (ImageView) this.findViewById(R.id.get_coin_icon);
        this.getCoinLayout = (LinearLayout) this.findViewById(R.id.get_coin_layout);
        this.magicBoxFrame.setOnClickListener(this);
        int coinIndex = 0;
        while (coinIndex < this.coinImages.length) {
            // Coin images are built on the application context and start hidden inside
            // magicBoxFrame.
            this.coinImages[coinIndex] = new ImageView(this.getApplicationContext());
            this.coinImages[coinIndex].setImageResource(R.drawable.coin_icon);
            this.magicBoxFrame.addView(this.coinImages[coinIndex]);
            this.coinImages[coinIndex].setVisibility(View.GONE);
            ++coinIndex;
        }

        this.magicBoxIcon.setOnClickListener(this);
        this.versionText = (TextView) this.findViewById(R.id.version);

        try {
            // On NameNotFoundException appData.appVersion keeps its earlier value, and that value
            // is what the label shows.
            DashBoard.appData.appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        this.versionText.setText(DashBoard.appData.appVersion);
        this.versionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidth(20));
        this.getResources().getString(R.string.app_name);
    }

    /**
     * Stores today's four appData date fields as strings in playDates, the row shape isNewDay
     * parses; database errors are printed and swallowed.
     */
    static void saveTodayDate(DashBoard board) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("_date", "" + DashBoard.appData.dayOfMonth);
            map.put("_month", "" + DashBoard.appData.month);
            map.put("_year", "" + DashBoard.appData.year);
            map.put("_day", "" + DashBoard.appData.dayOfYear);
            board.playDates.insertRow(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the shortened user name, then the stored picture decoded and scaled to 256×256 without
     * filtering, or avatar27 when no path is stored. decodeFile returns null for an unreadable
     * file, which makes the scaling throw; the outer catch then leaves the old image in place.
     */
    final void updateProfileImage() {
        try {
            String userName = PreferenceManager.getUserName();
            this.profileName.setText(DashBoard.shortenName(userName));
            String picturePath = PreferenceManager.getUserPicture();
            if (picturePath.equals("")) {
                this.profileImage.setImageResource(R.drawable.avatar27);
            } else {
                Bitmap decoded = BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
                Bitmap scaled = Bitmap.createScaledBitmap(decoded, 256, 256, false);

                try {
                    this.profileImage.setImageBitmap(scaled);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        } catch (Exception e0) {
            e0.printStackTrace();
        }
    }

    /**
     * Messages 1111 and 2049 (the daily bonus, arg1 holding its reward): the chips are already
     * stored, so the header shows the stored balance and profile again.
     */
    final void refreshChipsAndProfile(int reward) {
        this.chipsText.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
        this.updateProfileImage();
    }

    /**
     * Called by the game table when a game ends; the dashboard refreshes its chips and level
     * (message 1053).
     */
    static void onGameClosed() {
        // The null check covers calls made before any dashboard onCreate has created the handler.
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1053);
        }
    }

    /**
     * Reconnects the shared client only while a network is up.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        if (!DashBoard.isNetworkConnected()) {
            return;
        }
        DashBoard.googleApiClient.connect();
    }

    /**
     * Builds the two-button alert3 dialog; canFree does not affect it. A title equal to
     * "Confirmation", ignoring case, relabels OK as "No" with a left margin. withYesButton shows the
     * second button labelled "Yes". OK goes to ConfirmDialogListener and the second button to
     * ExitAppListener.
     */
    public final void showChoiceDialog(Activity activity, boolean canFree, boolean withYesButton, String msg, String title) {
        Dialog dialog = new Dialog(activity, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert3);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // Sound and font come from the passed activity's context and assets, not from this board's
        // fields.
        SoundManager dialogSound = SoundManager.getInstance(activity.getApplicationContext());
        GameFont dialogFonts = new GameFont(activity.getAssets());
        FrameLayout mainFrame = (FrameLayout) dialog.findViewById(R.id.main_frm);
        LinearLayout buttonLayout = (LinearLayout) dialog.findViewById(R.id.lnr_btn);
        TextView titleText = (TextView) dialog.findViewById(R.id.txt_title);
        TextView messageText = (TextView) dialog.findViewById(R.id.txt_message);
        Button freeButton = (Button) dialog.findViewById(R.id.btn_free);
        Button okButton = (Button) dialog.findViewById(R.id.btn_buy);
        ImageView closeImage = (ImageView) dialog.findViewById(R.id.img_close);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(40.0f));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30.0f));
        freeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30.0f));
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30.0f));
        titleText.setTypeface(dialogFonts.typeface);
        messageText.setTypeface(dialogFonts.typeface);
        freeButton.setTypeface(dialogFonts.typeface);
        okButton.setTypeface(dialogFonts.typeface);
        titleText.setText("" + title);
        messageText.setText("" + msg);
        freeButton.setText("Free Chips");
        okButton.setText("Ok");
        closeImage.setVisibility(View.GONE);
        // Frame is 700/1280 of the width and 410/720 of the height, centred.
        int frameWidth = GameHelper.screenWidth * 700 / 1280;
        int frameHeight = GameHelper.screenHeight * 410 / 720;
        mainFrame.setLayoutParams(new FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER));
        if (titleText.getText().toString().equalsIgnoreCase("Confirmation")) {
            okButton.setText("No");
            // Layout params from alert3 are edited in place: both buttons get 250×85 scaled sizes,
            // and only the "No" variant adds a 50 left margin.
            LinearLayout.LayoutParams okParams = (LinearLayout.LayoutParams) okButton.getLayoutParams();
            okParams.width = GameHelper.scaleWidth(250);
            okParams.height = GameHelper.scaleWidth(85);
            okParams.leftMargin = GameHelper.scaleWidth(50);
        } else {
            okButton.setText("Ok");
            LinearLayout.LayoutParams okParams = (LinearLayout.LayoutParams) okButton.getLayoutParams();
            okParams.width = GameHelper.scaleWidth(250);
            okParams.height = GameHelper.scaleWidth(85);
        }

        okButton.setVisibility(View.VISIBLE);
        if (withYesButton) {
            freeButton.setText("Yes");
            freeButton.setVisibility(View.VISIBLE);
        } else {
            freeButton.setVisibility(View.GONE);
        }

        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeImage.getLayoutParams();
        closeParams.height = closeParams.width = GameHelper.scaleWidth(70);
        closeParams.rightMargin = GameHelper.scaleWidth(5);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleText.getLayoutParams();
        titleParams.height = GameHelper.scaleWidth(70);
        titleParams.width = GameHelper.scaleWidth(670);
        ((FrameLayout.LayoutParams) buttonLayout.getLayoutParams()).bottomMargin = GameHelper.scaleHeight(20);
        LinearLayout.LayoutParams freeParams = (LinearLayout.LayoutParams) freeButton.getLayoutParams();
        freeParams.width = GameHelper.scaleWidth(250);
        freeParams.height = GameHelper.scaleWidth(85);

        FrameLayout.LayoutParams messageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Message side margins are 10/720 of the screen height.
        messageParams.rightMargin = messageParams.leftMargin = GameHelper.screenHeight * 10 / 720;
        messageText.setLayoutParams(messageParams);

        okButton.setOnClickListener(new ConfirmDialogListener(this, dialogSound, dialog));
        freeButton.setOnClickListener(new ExitAppListener(this, dialogSound, dialog));
        // Shows the dialog through PreferenceManager.showDialogSafely rather than calling show()
        // directly.
        PreferenceManager.showDialogSafely(dialog);
    }

    /**
     * Syncs only while connectPending is still set.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        if (this.connectPending) {
            this.syncUserData();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        new StringBuilder("<<<< onConnectionFailed message >>>> ").append(result.getErrorMessage()).append("  Error Code >>>").append(result.getErrorCode());
        // syncUserData can run from this callback too, when googleApiClient.isConnected() is true and a
        // connect is still pending.
        if (DashBoard.googleApiClient.isConnected() && this.connectPending) {
            this.syncUserData();
        }

        // A pending resolution stops the method here, before any retry.
        if (this.resolvingError) {
            return;
        }

        // Only the first failure goes this way. It marks a resolution in progress, reconnects
        // while online and asks BaseGameUtils to resolve with signInRequestCode.
        if (this.firstConnectAttempt) {
            this.firstConnectAttempt = false;
            this.resolvingError = true;
            if (DashBoard.isNetworkConnected()) {
                DashBoard.googleApiClient.connect();
            }

            // A false return means no resolution started, so resolvingError is cleared and later
            // failures are not held at the early return.
            if (!BaseGameUtils.resolveConnectionFailure(this, DashBoard.googleApiClient, result, DashBoard.signInRequestCode, "2131558496")) {
                this.resolvingError = false;
            }
        }

        // While online, every pass through here calls connect() again, shows the loading dialog and
        // posts ConnectionRetryTask after 5 seconds.
        if (DashBoard.isNetworkConnected()) {
            DashBoard.googleApiClient.connect();
            this.showLoading("Please Wait...");
            DashBoard.uiHandler.postDelayed(new ConnectionRetryTask(this), 5000L);
        }
    }

    /**
     * Prefixes the message with "Error: ", gives the alert a single neutral OK button and skips
     * showing on a finishing activity.
     */
    final void showErrorDialog(String errorMessage) {
        String fullMessage = "Error: " + errorMessage;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(fullMessage);
        builder.setNeutralButton("OK", new ErrorDialogOkListener(this));
        if (!this.isFinishing()) {
            builder.create().show();
        }
    }

    /**
     * On first run (getFirstTime() == 0) the method returns early while googleApiClient exists and
     * isConnected() is false, leaving connectPending set for a later callback. Otherwise it clears
     * connectPending and shows the loading dialog. On later runs it only calls syncSavedGames and
     * leaves connectPending unchanged.
     */
    final void syncUserData() {
        if (PreferenceManager.getFirstTime() == 0) {
            if (DashBoard.googleApiClient != null && !DashBoard.googleApiClient.isConnected()) {
                return;
            }

            connectPending = false;
            this.showLoading("Load User Data...");
        } else {
            DashBoard.syncSavedGames();
        }
    }

    /**
     * The billing helper sees every result first, and super runs only for results it does not
     * handle. The sign-in and 9009 checks below run in either case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == DashBoard.signInRequestCode) {
            // Clearing resolvingError lets later callbacks get past the early return. Whether
            // sign-in returned RESULT_OK or not, connect() is called again when isConnected() is false and a
            // network is up.
            this.resolvingError = false;
            if (resultCode == RESULT_OK) {
                if (!DashBoard.googleApiClient.isConnected() && DashBoard.isNetworkConnected()) {
                    DashBoard.googleApiClient.connect();
                }
            } else if (!DashBoard.googleApiClient.isConnected() && DashBoard.isNetworkConnected()) {
                DashBoard.googleApiClient.connect();
            }
        }

        if (requestCode == DashBoard.storeRequestCode) {
            // Nothing else is done for the store request code in either case.
            if (resultCode == RESULT_CANCELED) {
                return;
            }
        } else if (requestCode == 9009 && resultCode == RESULT_OK) {
            if (data != null) {
                data.getExtras();
                return;
            }

            DashBoard.syncSavedGames();
        }
    }

    /**
     * Replaces the default back handling with the quit dialog; super.onBackPressed is not called,
     * so the screen stays unless the dialog's buttons act.
     */
    @Override
    public void onBackPressed() {
        try {
            // The "Confirmation" title and withYesButton set to true give "Yes" (ExitAppListener) and
            // "No" (ConfirmDialogListener).
            this.showChoiceDialog(this, true, true, "Are you sure you want to quit this Greate Game..!", "Confirmation");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the tapped view by identity and handles the first matching branch. A null view only
     * plays the click sound.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        if (view == this.playNowImage || view == this.playNowFrame) {
            // lastSyncTime is reset to 0 before the balance checks.
            DashBoard.appData.lastSyncTime = 0L;

            GameHelper.logButtonClick("Dashboard", "Play Now");
            this.soundManager.playClickSound();
            long chips = PreferenceManager.getChips();
            // bootValues[0] must parse as an int; the parse runs before the 500-chip check.
            long tempBootValue = Integer.parseInt(DashBoard.appData.bootValues[0]);
            new StringBuilder("TABLE...>>>>>>  a = ").append(chips).append(" tempBootValue ").append(tempBootValue);
            // Below 500 chips the Out of Chips dialog is shown and no table is opened.
            if (chips < 500L) {
                DashBoard.appData.showMessageDialog(this, true, true, "You have not enough chips to play in this table.", "Out of Chips");
                return;
            }

            // Reads the balance again into shared appData, where the table screen can reach it.
            DashBoard.appData.chips = PreferenceManager.getChips();
            // The 500-chip check above guarantees every count reaching here falls in exactly one
            // band. Each band's lower bound is inclusive and its upper bound exclusive, so 9,000
            // chips belongs to the second band. bootValueKey and selectedTableName are therefore always set
            // before Playing starts, and tableNames must hold at least eight entries.
            if (DashBoard.appData.chips >= 500L && DashBoard.appData.chips < 9000L) {
                DashBoard.appData.bootValueKey = String.valueOf(DashBoard.chooseBootValue(new int[]{500, 1000, 1500, 2000}));
                DashBoard.appData.selectedTableName = DashBoard.appData.tableNames[0];
            } else if (DashBoard.appData.chips >= 9000L && DashBoard.appData.chips < 21000L) {
                DashBoard.appData.bootValueKey = String.valueOf(DashBoard.chooseBootValue(new int[]{3000, 4000, 5000, 6000}));
                DashBoard.appData.selectedTableName = DashBoard.appData.tableNames[1];
            } else if (DashBoard.appData.chips >= 21000L && DashBoard.appData.chips < 45000L) {
                DashBoard.appData.bootValueKey = String.valueOf(DashBoard.chooseBootValue(new int[]{7000, 9500, 12000, 14500}));
                DashBoard.appData.selectedTableName = DashBoard.appData.tableNames[2];
            } else if (DashBoard.appData.chips >= 45000L && DashBoard.appData.chips < 120000L) {
                DashBoard.appData.bootValueKey = String.valueOf(DashBoard.chooseBootValue(new int[]{15000, 20000, 25000, 30000}));
                DashBoard.appData.selectedTableName = DashBoard.appData.tableNames[3];
            } else if (DashBoard.appData.chips >= 120000L && DashBoard.appData.chips < 225000L) {
                DashBoard.appData.bootValueKey = String.valueOf(DashBoard.chooseBootValue(new int[]{40000, 50000, 60000, 70000}));
                DashBoard.appData.selectedTableName = DashBoard.appData.tableNames[4];
            } else if (DashBoard.appData.chips >= 225000L && DashBoard.appData.chips < 600000L) {
                DashBoard.appData.bootValueKey = String.valueOf(DashBoard.chooseBootValue(new int[]{75000, 100000, 125000, 150000}));
                DashBoard.appData.selectedTableName = DashBoard.appData.tableNames[5];
            } else if (DashBoard.appData.chips >= 600000L && DashBoard.appData.chips < 1200000L) {
                DashBoard.appData.bootValueKey = String.valueOf(DashBoard.chooseBootValue(new int[]{200000, 250000, 300000, 350000}));
                DashBoard.appData.selectedTableName = DashBoard.appData.tableNames[6];
            } else if (DashBoard.appData.chips >= 1200000L) {
                DashBoard.appData.bootValueKey = String.valueOf(DashBoard.chooseBootValue(new int[]{400000, 500000, 600000, 700000}));
                DashBoard.appData.selectedTableName = DashBoard.appData.tableNames[7];
            }

            new StringBuilder("TABLE...>>>>>>  a = ").append(chips).append(" myData.bootValue = ").append(DashBoard.appData.bootValueKey);
            intent = new Intent(this.getApplicationContext(), Playing.class);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        } else if (view == this.shareFrame) {
            GameHelper.logButtonClick("Dashboard", "Share Frame");
            this.soundManager.playClickSound();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The share text is shareMessage followed by a space and the store link.
            shareIntent.putExtra(Intent.EXTRA_TEXT, this.shareMessage + " https://play.google.com/store/apps/details?id=com.onlinecardgames.29cardgame");
            shareIntent.setType("text/plain");
            this.startActivity(shareIntent);
        } else if (view == this.removeAdFrame) {
            GameHelper.logButtonClick("Dashboard", "Remove Ads");
            this.soundManager.playClickSound();
            Intent storeIntent = new Intent(this.getApplicationContext(), Store.class);
            this.startActivity(storeIntent);
            this.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        } else if (view == this.settingButton) {
            GameHelper.logButtonClick("Dashboard", "Setting");
            this.soundManager.playClickSound();
            Intent settingIntent = new Intent(this.getApplicationContext(), Setting.class);
            this.startActivity(settingIntent);
            this.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        } else if (view == this.helpButton) {
            GameHelper.logButtonClick("Dashboard", "Help");
            this.soundManager.playClickSound();
            Intent helpIntent = new Intent(this, Help.class);
            this.startActivity(helpIntent);
            this.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        } else if (view == this.rateFrame || view == this.rateBg) {
            GameHelper.logButtonClick("Dashboard", "Rate Us");
            this.soundManager.playClickSound();
            if (DashBoard.isNetworkConnected()) {
                try {
                    // Opens the store app through the market scheme; if no app handles it,
                    // startActivity throws and the catch opens the web store page instead.
                    Uri marketUri = Uri.parse(new StringBuilder("market://details?id=").append("com.raltero.twentynine").toString());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    this.startActivity(marketIntent);
                } catch (Exception e) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append("com.raltero.twentynine").toString()));
                    this.startActivity(webIntent);
                }

                // Returns after launching, so the toast below appears only when offline.
                return;
            }

            Toast.makeText(this.getApplicationContext(), "No network is available. Please check your network connections..", Toast.LENGTH_SHORT).show();
        } else if (view == null) {
            this.soundManager.playClickSound();
        } else if (view == this.topMenu) {
            GameHelper.logButtonClick("Dashboard", "Profile");
            this.soundManager.playClickSound();
            Intent profileIntent = new Intent(this.getApplicationContext(), Profile.class);
            // Opens Profile as the user's own profile, with FromWhere false.
            profileIntent.putExtra("MyProfile", true);
            profileIntent.putExtra("FromWhere", false);
            this.startActivity(profileIntent);
            this.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        } else if (view == this.chipsText) {
            GameHelper.logButtonClick("Dashboard", "Chip store");
            this.soundManager.playClickSound();
            // Sets the shared isLoading flag before opening the chip store with IsFromPlaying
            // false.
            DashBoard.appData.isLoading = true;
            Intent chipStoreIntent = new Intent(this.getApplicationContext(), Store.class);
            chipStoreIntent.putExtra("IsFromPlaying", false);
            this.startActivity(chipStoreIntent);
            this.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        } else if (view == this.playOnTableImage || view == this.playOnTableFrame) {
            GameHelper.logButtonClick("Dashboard", "Play On Table");
            this.soundManager.playClickSound();
            intent = new Intent(this.getApplicationContext(), PlayOnTable.class);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        }
    }

    /**
     * Order matters: screen size, appContext and fontHelper must be set before bindViews and
     * layoutViews, and uiHandler before the first showLoading or onResume post. Today's date must
     * be in appData before the second isNewDay and the daily bonus decision.
     */
    @Override
    @SuppressLint(value = "InvalidWakeLockTag")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dashbord);
        // The static ad is replaced on every onCreate, and loading starts at once.
        DashBoard.interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        DashBoard.interstitialAd.setAdListener(new InterstitialAdLogger());
        DashBoard.interstitialAd.loadAd();

        // The restart handler is installed only when both static screen sizes are still zero,
        // before this process has measured the display.
        if (GameHelper.screenHeight == 0 && GameHelper.screenWidth == 0) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashRestartHandler(this));
        }

        // Set before the first isNetworkConnected call below, which needs it.
        DashBoard.appContext = this.getApplicationContext();
        this.connectPending = true;
        this.soundManager = SoundManager.getInstance(this.getApplicationContext());
        if (DashBoard.appData == null) {
            this.playNowImage.setImageResource(R.drawable.arrow1);
        } else {
            // Screen size goes into GameHelper's static fields, which the scale helpers used by
            // layoutViews and the dialogs read.
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            GameHelper.screenHeight = metrics.heightPixels;
            GameHelper.screenWidth = metrics.widthPixels;
        }

        try {
            // Client for Play Games and the Drive app folder, with popups at the top of the
            // screen.
            DashBoard.googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).setGravityForPopups(Gravity.TOP).addApi(Games.API)
                    .addScope(Games.SCOPE_GAMES).addApi(Drive.API)
                    .addScope(Drive.SCOPE_APPFOLDER).build();
            // connect() runs only while online. If building the client throws, the static field keeps
            // its previous value.
            if (DashBoard.isNetworkConnected()) {
                DashBoard.googleApiClient.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.settings = new Setting();
        Log.i("<<<<<< print data 333:", "");
        // At this point dayOfMonth, month, year and dayOfYear still hold whatever the
        // shared GameHelper instance had before. The second call below, made after they are
        // filled, is the one that reflects today.
        this.showDailyBonus = this.isNewDay();
        this.slideInRightAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_in_right);
        this.slideInLeftAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_in_left);
        // fontHelper must exist before the typeface calls below and before any message dialog.
        this.fontHelper = new GameFont(this.getAssets());
        // bindViews fills the fields and coin images that layoutViews then sizes.
        this.bindViews();
        this.layoutViews();
        this.magicBoxText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(25f));
        this.magicBoxText.setOnClickListener(this);
        this.profileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(35));
        this.coinText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(28));
        this.chipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(28));
        this.getCoinGetText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(18));
        this.getCoinValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(18));

        this.profileName.setTypeface(this.fontHelper.typeface);
        this.addedChipsText.setTypeface(this.fontHelper.typeface, Typeface.BOLD);
        this.coinText.setTypeface(this.fontHelper.typeface);
        this.chipsText.setTypeface(this.fontHelper.typeface);
        this.getCoinGetText.setTypeface(this.fontHelper.typeface);
        this.getCoinValueText.setTypeface(this.fontHelper.typeface);
        // From here on, showLoading and the delayed posts in onResume can use the static handler.
        DashBoard.uiHandler = new Handler(new DashBoardMessageHandler(this));
        this.updateProfileImage();
        // Replaces the constructor's database with one on the application context, and its rows
        // become savedGames.
        this.playDates = new PlayDatesDatabase(this.getApplicationContext());
        // The play dates saveTodayDate stored, read by isNewDay.
        this.savedGames = this.playDates.getRows();
        this.profileProgress.setOnTouchListener(new DashBoardTouchBlocker(this));

        // The cast requires midle_shake to be an animation set. The listener goes on its second
        // child, so the set needs at least two.
        AnimationSet shakeSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.midle_shake);
        shakeSet.setRepeatCount(0);
        // A one-element array lets the animation listener change a step that this method also
        // holds. A captured local int could not be reassigned from another class.
        int[] animationStep = {0};
        this.playMiddleImage.startAnimation(shakeSet);
        shakeSet.getAnimations().get(1).setAnimationListener(new PanelAnimationSequencer(this, animationStep, shakeSet));
        // 1 shifted left once gives 2, so rewardDelay is 2 × 60 = 120.
        this.rewardMultiplier <<= 1;
        this.rewardDelay = this.rewardMultiplier * this.rewardSeconds;
        this.magicBoxShakeAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.magic_box_shake);
        this.shakeAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shake_anim);
        Calendar now = Calendar.getInstance();
        // selectedIndex is seeded from the stored daily bonus count.
        DashBoard.appData.selectedIndex = PreferenceManager.getDbCount();

        int today = now.get(Calendar.DAY_OF_MONTH);
        // saveTodayDate and isNewDay read these four shared fields.
        DashBoard.appData.dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, matching the _month values
        // stored by saveTodayDate.
        DashBoard.appData.month = now.get(Calendar.MONTH) + 1;
        DashBoard.appData.year = now.get(Calendar.YEAR);
        DashBoard.appData.dayOfYear = now.get(Calendar.DAY_OF_YEAR);
        // The install date is recorded only while no install day has been stored yet.
        if (PreferenceManager.getInstallDay() == 0) {
            PreferenceManager.setInstallDay(DashBoard.appData.dayOfYear);
            PreferenceManager.setInstallYear(DashBoard.appData.year);
        }

        this.showDailyBonus = this.isNewDay();
        // A zero bonus date means none was ever stored: today is stored and the bonus is marked
        // collected.
        if (PreferenceManager.getDbDate() == 0) {
            PreferenceManager.setDbDate(today);
            PreferenceManager.markDailyBonusCollected(true);
        }

        // First launch of a new day: roll daily quests over and reschedule the daily notification.
        if (today != PreferenceManager.getDate()) {
            PreferenceManager.setDate(today);
            PreferenceManager.setLastDate(System.currentTimeMillis());
            PreferenceManager.setQuestMindicourtToday(PreferenceManager.getQuestMindicourt());
            PreferenceManager.setQuestWonToday(PreferenceManager.getQuestWongame());
            PreferenceManager.setQuestOfferwallToday(PreferenceManager.getQuestOfferwall());
            PreferenceManager.setQuestWatchvideoToday(PreferenceManager.getQuestWatchvideo());
            PreferenceManager.setQuestShareToday(PreferenceManager.getQuestShare());
            PreferenceManager.resetPlayingBonusCollectCount(0);
            PreferenceManager.clearQuestMindicourtClaimToday(0);
            PreferenceManager.clearQuestWonClaimToday(0);
            PreferenceManager.clearQuestOfferClaimToday(0);
            PreferenceManager.clearQuestVideoClaimToday(0);
            PreferenceManager.clearQuestShareClaimToday(0);
            this.alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            Calendar alarmTime = Calendar.getInstance();
            alarmTime.setTimeInMillis(System.currentTimeMillis());
            // Targets 13:00 today. If that time has already passed, AlarmManager fires the
            // repeating alarm promptly and then repeats every 24 hours.
            alarmTime.set(Calendar.HOUR_OF_DAY, 13);
            alarmTime.set(Calendar.MINUTE, 0);

            Intent intent = new Intent(this, NotifyUser.class);
            // Request code 13 identifies this notification alarm. FLAG_NO_CREATE only probes for
            // an existing one; if found it is cancelled, then a fresh PendingIntent is scheduled.
            PendingIntent broadcast = PendingIntent.getBroadcast(this, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (PendingIntent.getBroadcast(this, 13, intent, PendingIntent.FLAG_NO_CREATE) != null) {
                this.alarmManager.cancel(broadcast);
            }
            broadcast = PendingIntent.getBroadcast(this, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), AlarmManager.INTERVAL_HOUR * 24, broadcast);

            // Clears the daily notification count on the new day.
            PreferenceManager.resetDailyNotiCount(0);
        }

        // Opens Dailybonus with 10,000 when today equals the stored bonus date or showDailyBonus
        // is true, but only if isDbDateToday is false. Otherwise it opens with 0 and clears the
        // WhatsApp and Facebook flags. Example: bonus date 5, today 6 and showDailyBonus false
        // take the second path.
        int bonusDate = PreferenceManager.getDbDate();
        if (today == bonusDate || this.showDailyBonus) {
            if (!PreferenceManager.isDbDateToday()) {
                this.openDailyBonus(1);
            }
        } else {
            this.openDailyBonus(0);
            PreferenceManager.setWhatsApp(false);
            PreferenceManager.setFaceBook(false);
        }

        this.magicBoxText.setTypeface(this.fontHelper.typeface);
        this.magicBoxText.invalidate();

        String.format("%02d", new Object[]{1});

        try {
            // Any earlier timer is cancelled first, so two countdown tasks do not run together.
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }

            this.timerRunning = false;
            if (this.magicBoxIcon.getAnimation() != null) {
                this.magicBoxIcon.clearAnimation();
            }

            this.timer = new Timer();
            // Starts at once and runs every 1,000 ms at a fixed rate on the Timer's thread, not
            // the UI thread.
            this.timer.scheduleAtFixedRate(new RewardCountdownTask(this), 0L, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Starts OnClearFromRecentService; a failure to start it is printed and ignored.
            this.startService(new Intent(this.getBaseContext(), OnClearFromRecentService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Binds the Play Store billing service by explicit package through
            // BillingServiceConnection2, which onDestroy unbinds. BillingHelper setup then runs
            // asynchronously, with BillingSetupListener2 receiving the outcome.
            this.serviceConnection = new BillingServiceConnection2(this);
            Intent service = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            service.setPackage("com.android.vending");
            this.bindService(service, this.serviceConnection, Context.BIND_AUTO_CREATE);
            String s = this.getResources().getString(R.string.base64key);
            this.billingHelper = new BillingHelper(this, s);
            this.billingHelper.setDebugLogging(true);
            this.billingHelper.startSetup(new BillingSetupListener2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning users who chose to stay connected reconnect when a network is up.
        if (PreferenceManager.getFirstTime() != 0) {
            if (DashBoard.isNetworkConnected() && PreferenceManager.getConnected()) {
                DashBoard.googleApiClient.connect();
            }
        }

        // First run clears the stored picture and deletes temp_photo.jpg from the external storage
        // root. The empty child name leaves imgDir at that root, so mkdir has nothing new to
        // create.
        if (PreferenceManager.getFirstTime() == 0) {
            PreferenceManager.setUserPicture("");
            File sdCard = Environment.getExternalStorageDirectory();
            File imgDir = new File(sdCard.getAbsoluteFile(), "");
            imgDir.mkdir();
            File lastPhoto = new File(imgDir.getAbsoluteFile(), "temp_photo.jpg");
            if (lastPhoto.exists()) {
                lastPhoto.delete();
            }

            if (signInDialog != null && signInDialog.isShowing()) {
                signInDialog.dismiss();
                signInDialog = null;
            }

            // Reuses the alert3 layout: btn_free becomes the cancel button handled by
            // SignInLaterListener, and btn_buy becomes SignIn handled by DashBoardConnectListener.
            signInDialog = new Dialog(this, R.style.Theme_Transparent);
            signInDialog.setContentView(R.layout.alert3);
            ImageView closeImg = (ImageView) signInDialog.findViewById(R.id.img_close);

            TextView titleText = (TextView) signInDialog.findViewById(R.id.txt_title);
            titleText.setTypeface(this.fontHelper.typeface, Typeface.BOLD);
            TextView messageText = (TextView) signInDialog.findViewById(R.id.txt_message);
            messageText.setTypeface(this.fontHelper.typeface, Typeface.BOLD);
            closeImg.setVisibility(View.GONE);
            TextView cancelButton = (TextView) signInDialog.findViewById(R.id.btn_free);
            TextView signInButton = (TextView) signInDialog.findViewById(R.id.btn_buy);
            cancelButton.setBackgroundResource(R.drawable.btn);
            signInButton.setBackgroundResource(R.drawable.btnconnectgreen);
            cancelButton.setTypeface(this.fontHelper.typeface, Typeface.BOLD);
            signInButton.setTypeface(this.fontHelper.typeface, Typeface.BOLD);
            cancelButton.setText(this.getResources().getString(R.string.cancel));
            signInButton.setText("SignIn");
            titleText.setText("Google Play Sign In");
            messageText.setText("Sign In using your Google Play account to safeguard your Progress and Play with multiple devices.\n\n\nDo it later from Settings.");
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidth(36));
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidth(25));
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidth(24));
            signInButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidth(24));
            // Sizes are edited in place on the layout's params before the dialog is shown: a
            // 700×460 scaled frame with 190×65 buttons.
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) signInDialog.findViewById(R.id.main_frm).getLayoutParams();
            frameParams.height = GameHelper.scaleHeight(460);
            frameParams.width = GameHelper.scaleWidth(700);
            FrameLayout.LayoutParams messageParams = (FrameLayout.LayoutParams) signInDialog.findViewById(R.id.txt_message).getLayoutParams();
            messageParams.rightMargin = GameHelper.scaleWidth(25);
            messageParams.leftMargin = GameHelper.scaleWidth(25);
            FrameLayout.LayoutParams buttonRowParams = (FrameLayout.LayoutParams) signInDialog.findViewById(R.id.lnr_btn).getLayoutParams();
            buttonRowParams.bottomMargin = GameHelper.scaleHeight(30);
            LinearLayout.LayoutParams signInParams = (LinearLayout.LayoutParams) signInDialog.findViewById(R.id.btn_buy).getLayoutParams();
            signInParams.width = GameHelper.scaleWidth(190);
            signInParams.height = GameHelper.scaleHeight(65);
            signInParams.leftMargin = GameHelper.scaleWidth(35);
            LinearLayout.LayoutParams cancelParams = (LinearLayout.LayoutParams) signInDialog.findViewById(R.id.btn_free).getLayoutParams();
            cancelParams.width = GameHelper.scaleWidth(190);
            cancelParams.height = GameHelper.scaleHeight(65);
            FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) signInDialog.findViewById(R.id.txt_title).getLayoutParams();
            titleParams.topMargin = GameHelper.scaleHeight(10);
            cancelButton.setOnClickListener(new SignInLaterListener(this));
            signInButton.setOnClickListener(new DashBoardConnectListener(this));
            if (!this.isFinishing()) {
                this.signInDialog.show();
            }
        }

        // Online, a request for notificationId is started; offline, the offer tile is hidden.
        if (DashBoard.isNetworkConnected()) {
            new HttpRequestTask(ServiceConstants.notificationId).execute();
        } else {
            this.offerFrame.setVisibility(View.GONE);
        }

        new StringBuilder(">>> PreferenceManager.GetChips() >>> ").append(PreferenceManager.getChips());
        // FULL_WAKE_LOCK keeps the screen and keyboard lit while held.
        this.wakeLock = ((PowerManager) this.getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        GameHelper.logScreenView("Dashboard");
        // Initialises the shared ImageLoader with default display options and a weak-reference
        // memory cache.
        this.imageOptions = new DisplayImageOptions.Builder().build();
        ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder(this.getApplicationContext()).defaultDisplayImageOptions(this.imageOptions).memoryCache(new WeakMemoryCache()).writeDebugLogs().build();
        ImageLoader.getInstance().init(imageLoaderConfig);
        if (DashBoard.appData.year >= PreferenceManager.getInstallYear()
                && DashBoard.appData.dayOfYear <= PreferenceManager.getInstallDay() + 2
                && (DashBoard.appData.dayOfYear <= 2 || PreferenceManager.getInstallDay() != 365)
                && PreferenceManager.getInstallYear() % 4 == 0) {
            PreferenceManager.getInstallDay();
        }
    }

    /**
     * Drops view background references, asks the system to trim memory, releases a held wake lock,
     * then stops the countdown and unbinds billing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Setting resource 0 removes the background drawable, so the views stop holding those
            // images.
            this.settingButton.setBackgroundResource(0);
            this.getCoinIcon.setBackgroundResource(0);
            this.gameImage.setBackgroundResource(0);
            this.playOnTableImage.setBackgroundResource(0);
            this.playNowImage.setBackgroundResource(0);
            this.playOnTableImage.setBackgroundResource(0);
            this.playMiddleImage.setBackgroundResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // onTrimMemory exists from API level 14.
                this.onTrimMemory(TRIM_MEMORY_COMPLETE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checking isHeld first avoids calling release on a lock onPause already released.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        // The countdown and the billing connection that onCreate started end with this screen.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        try {
            // Unbinding a connection that was never bound throws, and the catch absorbs that.
            this.unbindService(this.serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releasing a lock that is not held throws a RuntimeException, which the catch absorbs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            wakeLock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Drawable d;

        // Paired with the release in onPause, so the screen stays lit only while the dashboard is
        // in front.
        this.wakeLock.acquire();
        // EmptyDashBoardTask is posted 2 seconds after resume and ShowInterstitialTask 100 ms
        // after; both need the uiHandler from onCreate.
        DashBoard.uiHandler.postDelayed(new EmptyDashBoardTask(this), 2000L);
        String path = PreferenceManager.getUserPicture();
        Bitmap bitmap = null;
        // Drawable.createFromPath returns null when the file cannot be decoded, and avatar27 is
        // used then.
        if (path.length() > 0 && (d = Drawable.createFromPath(PreferenceManager.getUserPicture())) != null) {
            bitmap = ((BitmapDrawable) d).getBitmap();
        } else {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.avatar27);
        }

        updateProfileImage();
        DashBoard.uiHandler.postDelayed(new ShowInterstitialTask(this), 100L);
        String userName = PreferenceManager.getUserName();
        this.profileName.setText(DashBoard.shortenName(userName));
        // Rewrites name and balance from storage, so changes made on other screens show on return.
        this.chipsText.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
        if (GameHelper.isFirstRun) {
            GameHelper.isFirstRun = false;
        }

        try {
            // Gives shared appData this screen's handler, so other screens can post dashboard
            // messages through it.
            appData.isPlaying = true;
            appData.handler = DashBoard.uiHandler;
            appData.isEnabled = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before onResume each time the screen becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        // This test needs connectPending false and getFirstTime() non-zero, but connectPending is
        // cleared only when getFirstTime() is 0. So connect() is reached here only if that value changes
        // while this instance lives.
        if (!connectPending && !DashBoard.googleApiClient.isConnected() && DashBoard.isNetworkConnected() && PreferenceManager.getConnected() && PreferenceManager.getFirstTime() != 0) {
            DashBoard.googleApiClient.connect();
        }
    }

    /**
     * Adds nothing to the default stop handling; the wake lock is handled in onPause instead.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
