/*
 * Process-wide singleton, created lazily by getInstance, holding the state that screens pass to
 * each other, plus static layout helpers. The static scale methods map sizes from the 1280x720
 * design onto the measured screenWidth and screenHeight. setDialogSize leaves its results in
 * instance fields for the caller to read. showMessageDialog builds and shows the shared message
 * dialog, whose buttons all go through one MessageDialogListener. The log methods write tagged
 * lines to the Android log.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltero.twentynine.R;
import com.raltero.twentynine.Store;

/**
 * The one object every screen shares: the screen size and the scaling against the 1280x720
 * design, the table chosen for the next game, the day fields DashBoard fills, and the handler of
 * the screen in front. PreferenceManager creates it from a static block before onCreate, so
 * nothing here may touch the preferences while it is built.
 */
public class GameHelper {

    private static final String TAG = "GameHelper";

    /**
     * Kept in a static field, so the state lasts as long as the process. getInstance is
     * synchronized so that two threads cannot each build an instance.
     */
    private static GameHelper instance;

    /** Landscape size in pixels; both stay 0 until a screen measures the display. */
    public static int screenWidth;
    public static int screenHeight;

    public static boolean isFirstRun = true;
    public static boolean isReady;
    public static boolean isPremium;

    /** JSON keys of the saved user record (DashBoard.buildUserJson). */
    public static String nameTag = "name";
    public static String chipsTag = "chips";
    public static String playedTag = "played";
    public static String winTag = "won";
    public static String bigWonTag = "biggest_win";

    /** Stock avatars of the computer players, indexed by the server's "pp". */
    public static int[] avatarResIds = {R.drawable.avatar27};

    /** Handler of the screen in front; each screen publishes its own in onResume. */
    public Handler handler;

    public boolean isPaused;
    public boolean isMuted;
    public boolean isPlaying;
    public boolean isEnabled;
    public boolean isLoading;
    public boolean winnerShown;

    /**
     * Starts empty rather than null, so it can be concatenated or compared without a null check.
     */
    public String appVersion = "";
    public String userId;

    /** Output of setDialogSize. */
    public int dialogWidth;
    public int dialogHeight;

    /** Today as DashBoard reads it: day of month, month 1-12, year and day of year. */
    public int dayOfMonth;
    public int month;
    public int year;
    public int dayOfYear;
    /** Daily-bonus streak index, 0 to 6. */
    public int selectedIndex;

    /** The chips balance when a table was chosen. */
    public long chips;
    public long lastSyncTime;

    /** The table chosen for the next game: its boot value as a decimal string, and its name. */
    public String bootValueKey;
    public String selectedTableName;
    /** Map key of a table's name in PlayOnTable's list rows (bootValueKey keys its range). */
    public String tableNameKey = "name";

    public String[] bootValues = {"500"};
    /** The eight tables: name, boot range shown in the list, and the lowest boot of each. */
    public String[] tableNames = {"Table 1", "Table 2", "Table 3", "Table 4", "Table 5", "Table 6", "Table 7", "Table 8"};
    /**
     * The table arrays are parallel: entry i of names, ranges and minimum boots describes the same
     * table, so all eight entries must stay in step.
     */
    public String[] tableBootRanges = {"500 - 2,000", "3,000 - 6,000", "7,000 - 14,500", "15,000 - 30,000",
            "40,000 - 70,000", "75,000 - 150,000", "200,000 - 350,000", "400,000 - 700,000"};
    /**
     * Each minimum equals the low end of its shown range; for example, Table 3 shows 7,000 -
     * 14,500 and its minimum is 7000.
     */
    public long[] tableMinBoots = {500, 3000, 7000, 15000, 40000, 75000, 200000, 400000};

    /** Table information (HelpInfo). */
    public String infoValue;
    public int completePoints;
    public int winBonusPoints;

    /** Session of the game table, kept here so it outlives the table screen. */
    public String uin;
    public boolean rejoinPending;
    public String rejoinGame;
    public String tableId;
    public String gameId;
    public String playerId1;
    public String playerId2;
    public String playerId3;
    public String playerId4;
    public String teamId;
    public boolean pictureReady;
    public boolean friendListReady;
    public String senderNameKey = "s_name";
    public String messageKey = "msg";

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private GameHelper() {
    }

    public static synchronized GameHelper getInstance() {
        if (instance == null) {
            instance = new GameHelper();
        }
        return instance;
    }

    // A height laid out for the 720-pixel-high design, in pixels of this screen.
    public static int scaleHeight(int value) {
        // Integer arithmetic multiplies first, then divides and truncates. On a 1080-high screen,
        // 410 becomes 410*1080/720 = 615. Until screenHeight is set, every result is 0.
        return value * screenHeight / 720;
    }

    // A width laid out for the 1280-pixel-wide design, in pixels of this screen.
    public static int scaleWidth(int value) {
        // For example, 700 on a 1920-wide screen gives 700*1920/1280 = 1050. Until screenWidth is
        // set, the result is 0.
        return value * screenWidth / 1280;
    }

    /**
     * The float version keeps the fraction: 30 on a 1366-wide screen gives about 32.02 instead of
     * 32.
     */
    public static float scaleWidthF(float value) {
        return value * screenWidth / 1280f;
    }

    // Text sizes follow the screen width, in raw pixels.
    public static float scaleTextSize(int size) {
        return scaleWidthF(size);
    }

    // Sizes a piece of the 1280x720 design into dialogWidth and dialogHeight.
    public void setDialogSize(int width, int height) {
        dialogWidth = scaleWidth(width);
        dialogHeight = scaleHeight(height);
    }

    /**
     * The alert3 dialog with a title, a message and Ok. offerChoice adds "Buy Chips", which opens
     * the chip store; closeButtonVisible shows the close cross.
     */
    public void showMessageDialog(Activity activity, boolean closeButtonVisible, boolean offerChoice, String message, String title) {
        // The transparent theme with no title gives a frameless window. Being non-cancelable, it
        // ignores Back and outside touches, so only its buttons close it.
        Dialog dialog = new Dialog(activity, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert3);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        GameFont fonts = new GameFont(activity.getAssets());
        TextView titleView = (TextView) dialog.findViewById(R.id.txt_title);
        TextView messageView = (TextView) dialog.findViewById(R.id.txt_message);
        // The ids are crossed: btn_free carries Buy Chips and btn_buy carries Ok. The listener
        // tells them apart by the view object, not by the id.
        Button buyButton = (Button) dialog.findViewById(R.id.btn_free);
        Button okButton = (Button) dialog.findViewById(R.id.btn_buy);
        ImageView closeView = (ImageView) dialog.findViewById(R.id.img_close);
        // The title uses 40 design pixels and the rest use 30. They are set in raw pixels, so the
        // user's font scale is not applied on top.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidthF(40));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidthF(30));
        buyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidthF(30));
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidthF(30));
        titleView.setTypeface(fonts.typeface);
        messageView.setTypeface(fonts.typeface);
        buyButton.setTypeface(fonts.typeface);
        okButton.setTypeface(fonts.typeface);
        // Appending "" turns a null title or message into the text "null" rather than passing null
        // to setText.
        titleView.setText(title + "");
        messageView.setText(message + "");
        okButton.setText("Ok");
        buyButton.setText("Buy Chips");
        // GONE rather than INVISIBLE, so a hidden button or cross takes no layout space.
        buyButton.setVisibility(offerChoice ? View.VISIBLE : View.GONE);
        closeView.setVisibility(closeButtonVisible ? View.VISIBLE : View.GONE);
        // The content frame is sized to a 700x410 block of the design and centred. FrameLayout
        // params assume main_frm sits inside a FrameLayout.
        dialog.findViewById(R.id.main_frm).setLayoutParams(
                new FrameLayout.LayoutParams(scaleWidth(700), scaleHeight(410), Gravity.CENTER));
        // One listener serves all three buttons; it is given buyButton so it can tell which click
        // opens the store.
        MessageDialogListener listener = new MessageDialogListener(activity, dialog, buyButton);
        okButton.setOnClickListener(listener);
        buyButton.setOnClickListener(listener);
        closeView.setOnClickListener(listener);
        PreferenceManager.showDialogSafely(dialog);
    }

    // Analytics calls: no analytics service is in the app, so they go to the Android log.
    public static void logButtonClick(String screen, String button) {
        // Each method writes at info level under the tag GameHelper; for example,
        // logButtonClick("Store", "buy") writes "click Store: buy".
        Log.i(TAG, "click " + screen + ": " + button);
    }

    public static void logScreenView(String screen) {
        Log.i(TAG, "screen " + screen);
    }

    public static void trackEvent(String category, String action) {
        Log.i(TAG, "event " + category + ": " + action);
    }

    public static void logPurchaseFailed(String choice) {
        Log.i(TAG, "purchase failed, chose " + choice);
    }

    /**
     * For example, 5000 chips on the 3rd writes "daily bonus 5000 chips on day 3".
     */
    public static void logDailyBonus(long chips, int dayOfMonth) {
        Log.i(TAG, "daily bonus " + chips + " chips on day " + dayOfMonth);
    }

    /**
     * Every button of the message dialog plays the click and closes it; "Buy Chips" then opens
     * the chip store.
     */
    private static final class MessageDialogListener implements View.OnClickListener {
        private Activity activity;
        private Dialog dialog;
        private View buyButton;

        MessageDialogListener(Activity activity, Dialog dialog, View buyButton) {
            this.activity = activity;
            this.dialog = dialog;
            this.buyButton = buyButton;
        }

        @Override
        public void onClick(View view) {
            // The sound manager is fetched from the application context, so the listener needs
            // nothing from the calling screen but the activity.
            SoundManager.getInstance(activity.getApplicationContext()).playClickSound();
            PreferenceManager.dismissDialogSafely(dialog);
            // Identity comparison with the Buy Chips button: Ok and the close cross only close the
            // dialog.
            if (view == buyButton) {
                activity.startActivity(new Intent(activity, Store.class));
                // Called right after startActivity so the store slides in from the right.
                activity.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
            }
        }
    }

    // The table's session (Playing): the seat that bids and leads first in the round, whether a
    // table is open, and whether I left one.
    public int firstSeatIndex;
    public boolean inGame;
    public boolean leftGame;
}
