/*
 * The phases run as a chain of posted steps: performNextStep acts by gamePhase, computer seats are
 * scheduled with postStep after COMPUTER_DELAY, and my moves arrive through onClick and
 * selectMyCard. Moves are reported with send as JSON messages to playingHandler, whose handling
 * calls back into this class (startRound, finishCardMove, animateMyCard), so the steps run on the
 * UI thread in posting order. The seat-indexed int and boolean arrays have five slots and use 1 to
 * 4, while the view arrays use seat − 1. The team of a seat is seat % 2: 1 for seats 1 and 3, 0
 * for seats 2 and 4. rules, picker and cardState are the deal's shared state, and exitFlag
 * together with the cleared handler keeps steps from running after the table closes.
 */
package com.raltero.twentynine;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltero.trick.CardPicker;
import com.raltero.trick.CardRules;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import utils.CircularProgress;
import utils.FlipImageView;
import utils.GameFont;
import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

/**
 * The game table: me at the bottom seat and three computer players. A round is played on this
 * device. Playing keeps the deal in a CardRules, asks a CardPicker for the computer players'
 * cards, and moves the round through its phases with the table's helpers: the messages that
 * PlayingMessageHandler parses are posted to playingHandler, and the listeners and runnables of
 * each phase are started here.
 *
 * Seats run 1..4 clockwise from mine: 1 me (bottom), 2 left, 3 top, 4 right. Seats 1 and 3 are one
 * team, 2 and 4 the other.
 */
public class Playing extends Activity implements View.OnClickListener {

    // The phases of a round, in the order they run (setGamePhase).
    static final int PHASE_BOOT = 0;
    static final int PHASE_FIRST_DEAL = 1;
    static final int PHASE_BIDDING = 2;
    static final int PHASE_HUKUM = 3;
    static final int PHASE_SECOND_DEAL = 4;
    static final int PHASE_TRICKS = 5;
    static final int PHASE_RESULT = 6;

    /** The lowest bid is one above this, and no bid goes above MAX_BID. */
    static final int BASE_BID = 15;
    /**
     * A bid may run from 16 to 28; 28 is also the sum of the points of all 32 cards
     * (CardRules.getPoints), so that bid needs every point.
     */
    static final int MAX_BID = 28;
    /**
     * The milliseconds a computer seat waits before acting, and the length of a card's flight,
     * which also times PlayingRoundEndRunnable.
     */
    static final long COMPUTER_DELAY = 700L;
    static final long MOVE_TIME = 300L;

    /**
     * The table's one handler, built on PlayingMessageHandler. Winner and the dashboard send to it;
     * the helpers post their delayed steps on it. Null while no table exists.
     */
    static Handler playingHandler;
    /** This table's own handler, the one it published as playingHandler. */
    Handler handler;
    /** Views raised with bringToFront are brought above their siblings only when this is set. */
    static boolean needsBringToFront = true;
    /** Set when the table closes; no further step of the round starts after that. */
    static boolean exitFlag;

    /**
     * The shared singleton; onResume publishes this table's handler in it.
     */
    GameHelper appData = GameHelper.getInstance();
    GameFont fonts;
    SoundManager clickSound;

    // The deal.
    CardRules rules = new CardRules();
    /**
     * The picker shares this CardRules, so it sees the same trick and hukam state as the table.
     */
    CardPicker picker = new CardPicker(rules);
    CardState cardState = new CardState();
    TrickResult trickResult = new TrickResult();
    /** The cards the hukum board shows (PlayingUpdateCardImagesRunnable). */
    ArrayList<String> handCards = new ArrayList<String>();
    /**
     * Refilled and shuffled in collectBoot and taken from index 0 by distributeCards, 16 cards a
     * deal, so the two deals use all 32.
     */
    ArrayList<String> deck = new ArrayList<String>();
    /** My cards of the deal in progress, handed to me by 1016 when it ends. */
    ArrayList<String> dealtToMe = new ArrayList<String>();
    /**
     * Parallel arrays filled in onCreate: cardNames[i] is a suit letter and a rank, and
     * cardImageIds[i] the drawable of that card.
     */
    String[] cardNames = new String[32];
    int[] cardImageIds = new int[32];
    ColorFilter cardColorFilter;
    /**
     * refreshTable lays this filter over the cards of my hand that the rules do not allow.
     */
    ColorFilter blockedCardFilter = new PorterDuffColorFilter(0x99000000, PorterDuff.Mode.SRC_ATOP);

    // Seats.
    int mySeatIndex = 1;
    int leftSeatIndex = 2;
    int topSeatIndex = 3;
    int rightSeatIndex = 4;
    /**
     * startGame stores here the seat before the dealer it is given.
     */
    int dealerSeat = 4;
    int currentTurn;
    /** The seat the hukum board slides to (PlayingCardMoveRunnable). */
    int currentSeat;
    /** The seat that set the hukum, -1 for none. */
    int hukumSeat = -1;
    /**
     * One of the PHASE_ constants; only setGamePhase writes it.
     */
    int gamePhase;
    /**
     * The seat that leads the current trick; getWinnerIndex counts from it.
     */
    int trickLeader;
    int tricksPlayed;
    /**
     * Indexed by seat 1 to 4; collectBoot zeroes them for each deal.
     */
    int[] handsWon = new int[5];
    int[] pointsWon = new int[5];
    boolean[] passedSeats = new boolean[5];
    int turnTime;
    /**
     * Cards down in the current trick; isTrickComplete tests it against 4.
     */
    int turnCounter;
    /**
     * The last computer seat and card played, read by moveCard.
     */
    int playedSeat = -1;
    String playedCard;
    /**
     * The boot each seat pays; it is also the amount a round wins or loses.
     */
    long bootValue;
    long previousChips;
    /** The round's result, in the JSON Winner reads. */
    JSONObject roundResult;

    // Bidding.
    int highestBid;
    int highestBidder;
    int totalPassCounter;
    boolean bidStart;
    boolean awaitingBid;
    boolean hideBidLabels;
    boolean actionsEnabled;

    // Turn and round flags.
    boolean isMyTurn;
    boolean myCardPlayed;
    boolean cardThrown;
    boolean trickInProgress;
    boolean roundFinished;
    boolean resultShown;
    boolean hukumRequired;
    boolean cardRevealing;
    boolean dealStopped;
    int dealCount;
    long lastClickTime;
    boolean resumed;
    boolean exitRequested;
    boolean leavingGame;
    boolean animateChips = true;
    boolean messagePending;
    boolean resumePending;
    boolean friendsLoaded;
    boolean profilePictureReady;
    float gameProgress;
    String selectedProfileId = "";
    List<HashMap<String, String>> chatMessages = new ArrayList<HashMap<String, String>>();

    // Magic box.
    boolean magicBoxReady;
    boolean magicBoxExpired;
    boolean collectAnimationStarted;
    boolean firstMagicBoxDetail = true;
    Timer magicBoxTimer;
    Timer turnTimer;
    Timer countdownTimer;
    int countdownSeconds;

    // Views of the table layout.
    View tableLayout;
    View boardView;
    View boardLoadingView;
    View boardLoadingText;
    View tableCenterLayout;
    View waitingView;
    TextView statusText;
    TextView hintView;
    TextView banner;
    View menuView;
    View playButton;
    View dealingOverlay;
    View dealerPanel;
    TextView dealerLabel;
    View dealDeck;
    ImageView movingCard;
    View playedCardLayer;
    ImageView[] seatCardViews = new ImageView[4];
    ImageView[] cardButtons = new ImageView[8];
    View[] chipViews = new View[7];
    View potIcon;
    TextView potText;
    View chipsIcon;
    TextView chipsText;
    View firstPlayerPanel;
    View secondPlayerPanel;
    View thirdPlayerPanel;
    View fourthPlayerPanel;
    TextView firstPlayerName;
    TextView secondPlayerName;
    TextView thirdPlayerName;
    TextView fourthPlayerName;
    TextView playerOneBidLabel;
    TextView playerTwoBidLabel;
    TextView playerThreeBidLabel;
    TextView playerFourBidLabel;
    TextView[] seatBidViews;
    View[] seatMarkerViews = new View[4];
    View myDealerIcon;
    View leftDealerIcon;
    View topDealerIcon;
    View rightDealerIcon;
    CircularProgress seatTimer1;
    CircularProgress seatTimer2;
    CircularProgress seatTimer3;
    CircularProgress seatTimer4;
    View[] bidTimerViews;
    View turnArrow;
    TextView turnLabel;
    TextView firstTeamScoreView;
    TextView secondTeamScoreView;
    TextView roundInfoView;
    View bidInfoPanel;
    TextView highestBidText;
    TextView bidderNameText;
    View bidIndicator;
    View bidPopup;
    TextView bidTitle;
    Button bidOption1;
    Button bidOption2;
    Button bidOption3;
    Button bidOption4;
    TextView bidInfo;
    Button actionButton1;
    Button actionButton2;
    View revealLayout;
    View revealCard1;
    View revealCard2;
    View revealCard3;
    View revealCard4;
    View revealShownView;
    View revealHiddenView;
    ImageView trumpCardView;
    ImageView trumpRevealView;
    FlipImageView cardBoard;
    ImageView cardImage;
    ImageView flyingCard;
    View flyingCardBack;
    ImageView targetView;
    View secondTargetView;
    View resultView;
    View resultBackground;
    TextView resultDetails;
    View resultPlaceholder;
    TextView resultPopup;
    View magicBoxLayout;
    View magicBoxIcon;
    TextView magicBoxText;
    TextView dashboardCounterText;
    TextView maintenanceText;
    Dialog exitDialog;

    // Animations.
    Animation followUpAnimation;
    Animation bidPopupAnimation;
    Animation chipsAnimation;
    Animation magicBoxAnimation;
    Animator animator;

    // Where the hukum board slides to, from its own place (PlayingCardMoveRunnable): my seat, the
    // left, top and right seats in that order.
    float mySeatX, mySeatY, leftSeatX, leftSeatY, topSeatX, topSeatY, rightSeatX, rightSeatY;
    float cardHalfWidth, cardHalfHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);
        // exitFlag is static, so it is reset here; otherwise a table opened after one was left
        // would start no step.
        setExitFlag(false);
        fonts = new GameFont(getAssets());
        clickSound = SoundManager.getInstance(getApplicationContext());
        // The same handler goes into the static and the instance field; onDestroy compares the
        // two.
        playingHandler = handler = new Handler(new PlayingMessageHandler(this));
        // Views must be bound before the animator, name and chips lines below use them.
        bindViews();

        String[] suits = {"K", "L", "F", "S"};
        for (int i = 0; i < 32; i++) {
            // Eight ranks per suit in the order of suits: i = 0 gives "K7", i = 15 gives "L14", i
            // = 31 gives "S14".
            cardNames[i] = suits[i / 8] + (7 + i % 8);
            // The drawable is looked up by the lower-cased name, such as "card_k7"; getIdentifier
            // gives 0 when no such drawable exists.
            cardImageIds[i] = getResources().getIdentifier("card_" + cardNames[i].toLowerCase(), "drawable", getPackageName());
        }
        // The boot is the one the launcher chose; a table opened without one plays the lowest.
        try {
            // A missing or unparsable key makes parseLong throw, and the first of
            // appData.bootValues is used instead.
            bootValue = Long.parseLong(appData.bootValueKey);
        } catch (Exception e) {
            bootValue = Long.parseLong(appData.bootValues[0]);
        }
        followUpAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        followUpAnimation.setDuration(150L);
        bidPopupAnimation = new ScaleAnimation(0.6f, 1.0f, 0.6f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bidPopupAnimation.setDuration(200L);
        chipsAnimation = AnimationUtils.loadAnimation(this, R.anim.click_anim);
        magicBoxAnimation = AnimationUtils.loadAnimation(this, R.anim.magic_box_shake);
        // targetView is already bound at this point, so the animator gets a real view.
        animator = ObjectAnimator.ofFloat(targetView, "alpha", 0.3f, 1.0f).setDuration(300L);

        firstPlayerName.setText(PreferenceManager.shortenName(PreferenceManager.getUserName()));
        chipsText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));
        // A table opened by the server's 1018 brings its information along, as 1029 does.
        if (getIntent().hasExtra("DATA")) {
            // processTableInfo overwrites bootValue, so the banner below shows the table's boot.
            processTableInfo(getIntent().getStringExtra("DATA"));
        }
        banner.setText(appData.selectedTableName + "  Boot " + PreferenceManager.formatWithCommas("" + bootValue));
        // These three posts run after onCreate returns: the banner hides after 3 s, and the board
        // and the players show at once.
        playingHandler.postDelayed(new HideBannerRunnable(this), 3000L);
        playingHandler.post(new ShowBoardViewRunnable(this));
        playingHandler.post(new ShowPlayersRunnable(this));
    }

    private void bindViews() {
        tableLayout = findViewById(R.id.table_layout);
        boardView = findViewById(R.id.board_view);
        boardLoadingView = findViewById(R.id.board_loading);
        boardLoadingText = findViewById(R.id.board_loading_text);
        tableCenterLayout = findViewById(R.id.table_center);
        waitingView = findViewById(R.id.waiting_text);
        statusText = (TextView) findViewById(R.id.status_text);
        hintView = (TextView) findViewById(R.id.hint_text);
        banner = (TextView) findViewById(R.id.table_banner);
        menuView = findViewById(R.id.table_menu);
        playButton = findViewById(R.id.menu_button);
        dealingOverlay = findViewById(R.id.dealing_overlay);
        dealerPanel = findViewById(R.id.dealer_panel);
        dealerLabel = (TextView) findViewById(R.id.dealer_label);
        dealDeck = findViewById(R.id.deal_deck);
        movingCard = (ImageView) findViewById(R.id.moving_card);
        playedCardLayer = findViewById(R.id.played_card_layer);
        int[] seatCards = {R.id.card_me, R.id.card_left, R.id.card_top, R.id.card_right};
        for (int i = 0; i < 4; i++) {
            seatCardViews[i] = (ImageView) findViewById(seatCards[i]);
        }
        for (int i = 0; i < cardButtons.length; i++) {
            // Buttons are found by the names hand_card1 to hand_card8, each with its own
            // CardClickListener.
            cardButtons[i] = (ImageView) findViewById(getResources().getIdentifier("hand_card" + (i + 1), "id", getPackageName()));
            cardButtons[i].setOnClickListener(new CardClickListener(this));
        }
        for (int i = 0; i < chipViews.length; i++) {
            chipViews[i] = findViewById(getResources().getIdentifier("chip" + (i + 1), "id", getPackageName()));
        }
        potIcon = findViewById(R.id.pot_icon);
        potText = (TextView) findViewById(R.id.pot_text);
        chipsIcon = findViewById(R.id.chips_icon);
        chipsText = (TextView) findViewById(R.id.chips_text);
        firstPlayerPanel = findViewById(R.id.panel_me);
        secondPlayerPanel = findViewById(R.id.panel_left);
        thirdPlayerPanel = findViewById(R.id.panel_top);
        fourthPlayerPanel = findViewById(R.id.panel_right);
        firstPlayerName = (TextView) findViewById(R.id.name_me);
        secondPlayerName = (TextView) findViewById(R.id.name_left);
        thirdPlayerName = (TextView) findViewById(R.id.name_top);
        fourthPlayerName = (TextView) findViewById(R.id.name_right);
        playerOneBidLabel = (TextView) findViewById(R.id.bid_me);
        playerTwoBidLabel = (TextView) findViewById(R.id.bid_left);
        playerThreeBidLabel = (TextView) findViewById(R.id.bid_top);
        playerFourBidLabel = (TextView) findViewById(R.id.bid_right);
        seatBidViews = new TextView[]{playerOneBidLabel, playerTwoBidLabel, playerThreeBidLabel, playerFourBidLabel};
        int[] markers = {R.id.pass_me, R.id.pass_left, R.id.pass_top, R.id.pass_right};
        for (int i = 0; i < 4; i++) {
            seatMarkerViews[i] = findViewById(markers[i]);
        }
        myDealerIcon = findViewById(R.id.dealer_me);
        leftDealerIcon = findViewById(R.id.dealer_left);
        topDealerIcon = findViewById(R.id.dealer_top);
        rightDealerIcon = findViewById(R.id.dealer_right);
        seatTimer1 = (CircularProgress) findViewById(R.id.timer_me);
        seatTimer2 = (CircularProgress) findViewById(R.id.timer_left);
        seatTimer3 = (CircularProgress) findViewById(R.id.timer_top);
        seatTimer4 = (CircularProgress) findViewById(R.id.timer_right);
        bidTimerViews = new View[]{seatTimer1, seatTimer2, seatTimer3, seatTimer4};
        turnArrow = findViewById(R.id.turn_arrow);
        turnLabel = (TextView) findViewById(R.id.turn_label);
        firstTeamScoreView = (TextView) findViewById(R.id.team_score_us);
        secondTeamScoreView = (TextView) findViewById(R.id.team_score_them);
        roundInfoView = (TextView) findViewById(R.id.round_info);
        bidInfoPanel = findViewById(R.id.bid_info_panel);
        highestBidText = (TextView) findViewById(R.id.highest_bid);
        bidderNameText = (TextView) findViewById(R.id.bidder_name);
        bidIndicator = findViewById(R.id.bid_indicator);
        bidPopup = findViewById(R.id.bid_panel);
        bidTitle = (TextView) findViewById(R.id.bid_title);
        bidOption1 = (Button) findViewById(R.id.bid_option1);
        bidOption2 = (Button) findViewById(R.id.bid_option2);
        bidOption3 = (Button) findViewById(R.id.bid_option3);
        bidOption4 = (Button) findViewById(R.id.bid_option4);
        bidInfo = (TextView) findViewById(R.id.bid_info);
        actionButton1 = (Button) findViewById(R.id.pass_button);
        actionButton2 = (Button) findViewById(R.id.hukum_button);
        revealLayout = findViewById(R.id.reveal_layout);
        revealCard1 = findViewById(R.id.reveal_card1);
        revealCard2 = findViewById(R.id.reveal_card2);
        revealCard3 = findViewById(R.id.reveal_card3);
        revealCard4 = findViewById(R.id.reveal_card4);
        revealShownView = findViewById(R.id.reveal_title);
        revealHiddenView = findViewById(R.id.reveal_hidden);
        trumpCardView = (ImageView) findViewById(R.id.hukum_card);
        trumpRevealView = (ImageView) findViewById(R.id.hukum_face);
        cardBoard = (FlipImageView) findViewById(R.id.card_board);
        cardImage = (ImageView) findViewById(R.id.card_image);
        flyingCard = (ImageView) findViewById(R.id.flying_card);
        flyingCardBack = findViewById(R.id.flying_card_back);
        targetView = (ImageView) findViewById(R.id.hukum_target);
        secondTargetView = findViewById(R.id.hukum_target_label);
        resultView = findViewById(R.id.result_view);
        resultBackground = findViewById(R.id.result_background);
        resultDetails = (TextView) findViewById(R.id.result_details);
        resultPlaceholder = findViewById(R.id.result_placeholder);
        resultPopup = (TextView) findViewById(R.id.result_popup);
        magicBoxLayout = findViewById(R.id.magic_box_layout);
        magicBoxIcon = findViewById(R.id.magic_box_icon);
        magicBoxText = (TextView) findViewById(R.id.magic_box_text);
        maintenanceText = (TextView) findViewById(R.id.maintenance_text);
        dashboardCounterText = (TextView) findViewById(R.id.dashboard_counter);

        // All these buttons share onClick, which tells them apart by view or by id.
        View[] buttons = {bidOption1, bidOption2, bidOption3, bidOption4, actionButton1, actionButton2, playButton,
                findViewById(R.id.menu_info), findViewById(R.id.menu_rules), findViewById(R.id.menu_exit)};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Published on each resume, so messages sent through appData reach this table.
        appData.handler = playingHandler;
        appData.inGame = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isGameOn reads this flag.
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cleanupGame();
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        // Drops every pending post and message, so no delayed step of the round runs on a
        // destroyed table.
        handler.removeCallbacksAndMessages(null);
        // Another table opened since then keeps its own handler.
        if (playingHandler == handler) {
            playingHandler = null;
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (view == bidOption1 || view == bidOption2 || view == bidOption3 || view == bidOption4) {
            // A tap counts only on my bidding turn with the panel open and the option enabled;
            // showBidPanel disables options above MAX_BID.
            if (!actionsEnabled || !view.isEnabled() || gamePhase != PHASE_BIDDING || currentTurn != mySeatIndex) {
                return;
            }
            clickSound.playClickSound();
            // Option k raises by k, matching the text showBidPanel puts on it (highestBid + k).
            int step = view == bidOption1 ? 1 : view == bidOption2 ? 2 : view == bidOption3 ? 3 : 4;
            closeBidPanel();
            // Runs directly on the UI thread, after the panel starts closing.
            new BidPlaceRunnable(this, step).run();
        } else if (view == actionButton1) {
            if (!actionsEnabled || gamePhase != PHASE_BIDDING || currentTurn != mySeatIndex) {
                return;
            }
            clickSound.playClickSound();
            closeBidPanel();
            passBid(mySeatIndex);
        } else if (view == actionButton2) {
            // Hukum: I cannot follow the suit and ask for the hidden hukum to be opened.
            if (!isMyTurn || !view.isEnabled() || gamePhase != PHASE_TRICKS || !mayAskHukum(mySeatIndex)) {
                return;
            }
            clickSound.playClickSound();
            // Clearing isMyTurn first makes a second tap fail the guard above.
            setTurnState(1);
            actionButton1.setVisibility(View.GONE);
            actionButton2.setVisibility(View.GONE);
            openHukum(mySeatIndex);
        } else if (view == playButton) {
            clickSound.playClickSound();
            // Toggles the menu.
            menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.menu_info || id == R.id.menu_rules) {
            clickSound.playClickSound();
            menuView.setVisibility(View.GONE);
            Intent intent = new Intent(getApplicationContext(), HelpInfo.class);
            // True for the info button, false for the rules button.
            intent.putExtra("DATA", id == R.id.menu_info);
            intent.putExtra("Deck", cardNames.length);
            intent.putExtra("Boot", (int) bootValue);
            intent.putExtra("Speed", turnTime);
            intent.putExtra("Category", appData.selectedTableName);
            intent.putExtra("Mode", "Computer");
            intent.putExtra("Player", 4);
            startActivity(intent);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        } else if (id == R.id.menu_exit) {
            clickSound.playClickSound();
            menuView.setVisibility(View.GONE);
            showExitDialog();
        }
    }

    /** The dialog that asks before I leave the table. */
    void showExitDialog() {
        // Only one exit dialog at a time.
        if (exitDialog != null && exitDialog.isShowing()) {
            return;
        }
        exitDialog = new Dialog(this, R.style.Theme_Transparent);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.alert1);
        ((TextView) exitDialog.findViewById(R.id.title)).setText("Exit");
        ((TextView) exitDialog.findViewById(R.id.message)).setText("Do you want to leave this table?");
        Button yes = (Button) exitDialog.findViewById(R.id.button1);
        Button no = (Button) exitDialog.findViewById(R.id.Cancle);
        yes.setText("Yes");
        no.setText("No");
        no.setVisibility(View.VISIBLE);
        yes.setOnClickListener(new ConfirmExitClickListener(this));
        no.setOnClickListener(new DismissDialogClickListener(this));
        // A finishing activity gets no dialog.
        if (!isFinishing()) {
            exitDialog.show();
        }
    }

    // ---------------------------------------------------------------- messages and steps

    /** Posts a message, in the JSON shape PlayingMessageHandler parses, to the table's handler. */
    void send(int what, JSONObject data) {
        Message message = Message.obtain();
        message.what = what;
        try {
            // The data travels as the string {"data": data}; if building it fails, the message
            // still goes with obj left null.
            message.obj = new JSONObject().put("data", data).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // playingHandler must be set, and onDestroy may have cleared it.
        playingHandler.sendMessage(message);
    }

    void postStep(long delay) {
        // Each call schedules one PlayingStepTask on the shared handler after delay ms.
        playingHandler.postDelayed(new PlayingStepTask(this), delay);
    }

    /**
     * The players are seated: dealer deals the first round, which starts after the countdown of
     * seconds (NewGameCountdownTask).
     */
    void startGame(int dealer, int seconds) {
        // 1017 moves the deal on by one seat before the round starts.
        dealerSeat = dealer == 1 ? 4 : dealer - 1;
        // With the one-seat move of 1017, dealer 1 is stored as 4 and dealer 3 as 2.
        countdownSeconds = seconds;
        statusText.setText("New game starts in " + seconds + " sec");
        statusText.setVisibility(View.VISIBLE);
        countdownTimer = new Timer();
        // First tick after one second, then one per second.
        countdownTimer.schedule(new NewGameCountdownTask(this), 1000L, 1000L);
    }

    /** A new round: PlayingMessageHandler resets the table on 1017 and calls startRound. */
    void newRound() {
        // Nothing more starts once the table is left.
        if (exitFlag) {
            return;
        }
        try {
            Message message = Message.obtain();
            message.what = 1017;
            // Built by hand rather than with send because it carries an "en" field beside "data".
            message.obj = new JSONObject().put("data", new JSONObject().put("time", 15000)).put("en", "GS").toString();
            playingHandler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Called from 1017 before the deal moves on, so the round itself starts from a post. */
    void startRound() {
        // The handler runs posts in order, so the table is reset and the board shown before the
        // first step.
        playingHandler.post(new ResetTableRunnable(this));
        playingHandler.post(new ShowBoardViewRunnable(this));
        postStep(0L);
    }

    void setGamePhase(int phase) {
        gamePhase = phase;
    }

    /** One step of the round, by its phase: the boot, or a computer player's bid, hukum or card. */
    void performNextStep() {
        // Guards every step, since steps are posted with delays and may arrive after the table is
        // left.
        if (exitFlag || isFinishing()) {
            return;
        }
        switch (gamePhase) {
            case PHASE_BOOT:
                collectBoot();
                break;
            case PHASE_BIDDING:
                computerBid(currentTurn);
                break;
            case PHASE_HUKUM:
                ArrayList<String> hand = handOf(hukumSeat);
                // The computer sets the lowest card of the suit it holds most of; on a tie of
                // counts, the earlier of K, L, F, S.
                setHukum(hukumSeat, rules.getLowestCardInSuit(hand, CardRules.pickSuit(hand)));
                break;
            case PHASE_TRICKS:
                // On my turn the step only shows it and waits for a tap.
                if (currentTurn == mySeatIndex) {
                    showSeatTurn(this, mySeatIndex);
                } else {
                    computerCard(currentTurn);
                }
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- boot and deal

    /** The boot is taken from each seat into the pot: a new deck, 1048, and the chips fly in. */
    void collectBoot() {
        // Clears the hukam and the played cards of the last deal.
        rules.newDeal();
        deck.clear();
        for (String card : cardNames) {
            deck.add(card);
        }
        Collections.shuffle(deck);
        for (int seat = 1; seat <= 4; seat++) {
            handsWon[seat] = 0;
            pointsWon[seat] = 0;
            passedSeats[seat] = false;
        }
        tricksPlayed = 0;
        hukumSeat = -1;
        // Bidding restarts from 15 with no bidder.
        highestBid = BASE_BID;
        highestBidder = 0;
        try {
            // tbv is four boots, the pot of the four seats: a boot of 100 gives 400.
            send(1048, new JSONObject().put("bv", bootValue).put("tbv", 4L * bootValue));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        potIcon.startAnimation(chipsAnimation);
        for (int i = 0; i < chipViews.length; i++) {
            // Chip i starts from seat i % 4 + 1, so the seven chips come from seats 1, 2, 3, 4, 1,
            // 2, 3.
            View panel = panelOf(i % 4 + 1);
            // The chip starts offset onto the panel's center and ends at its own place by the pot.
            TranslateAnimation move = new TranslateAnimation(getViewCenterX(this, panel) - getViewCenterX(this, chipViews[i]), 0f,
                    getViewCenterY(this, panel) - getViewCenterY(this, chipViews[i]), 0f);
            // 400, 440 … 640 ms: chip 0 lands first, and its listener starts the deal.
            move.setDuration(400L + 40L * i);
            move.setAnimationListener(new BootChipAnimationListener(this, i));
            chipViews[i].setVisibility(View.VISIBLE);
            chipViews[i].startAnimation(move);
        }
    }

    /** Seats left without a player get a computer player. */
    void nameComputerPlayers() {
        TextView[] names = {secondPlayerName, thirdPlayerName, fourthPlayerName};
        for (TextView name : names) {
            name.setText("Comp");
        }
    }

    /** The first boot chip has reached the pot: the pot shows four boots and the deal starts. */
    void animatePotValue(long amount) {
        // The pot and chips labels are refreshed directly, then the first deal begins.
        new ChipsRefreshTask(this).run();
        setGamePhase(PHASE_FIRST_DEAL);
        playingHandler.postDelayed(new DealerIconPostTask(this), 500L);
    }

    /** Deals four cards to each seat from the seat after the dealer; the deck image deals them. */
    void distributeCards(int seat, int count) {
        // The seat after the dealer gets the first card; onCardDealt reads it back from appData.
        int first = nextSeat(dealerSeat);
        appData.firstSeatIndex = first;
        // My cards reach my hand with the 1016 sent when the deal ends; until then their backs show.
        for (int i = 0; i < 16; i++) {
            // Cards go round from the first seat: with first = 3, i = 0..3 gives seats 3, 4, 1, 2,
            // and each seat gets every fourth card, four in all.
            int to = (first - 1 + i) % 4 + 1;
            (to == mySeatIndex ? dealtToMe : handOf(to)).add(deck.remove(0));
        }
        // onCardDealt works out the landed card from this count.
        dealCount = count;
        dealStopped = false;
        dealingOverlay.setVisibility(View.VISIBLE);
        dealerPanel.setVisibility(View.VISIBLE);
        dealerLabel.setText("Dealer: " + nameOf(dealerSeat));
        dealerLabel.setVisibility(View.VISIBLE);
        statusText.setText("Dealing cards");
        statusText.setVisibility(View.VISIBLE);
        dealDeck.setVisibility(View.VISIBLE);
        movingCard.setImageResource(R.drawable.back_card);
        movingCard.setVisibility(View.VISIBLE);
        // A 60 ms flight from the deck toward the seat's panel; DealTranslateListener takes over
        // when it ends.
        TranslateAnimation deal = new TranslateAnimation(0f, getViewCenterX(this, panelOf(seat)) - getViewCenterX(this, movingCard),
                0f, getViewCenterY(this, panelOf(seat)) - getViewCenterY(this, movingCard));
        deal.setDuration(60L);
        deal.setAnimationListener(new DealTranslateListener(this, deal));
        movingCard.startAnimation(deal);
    }

    /** A dealt card has landed; a card of mine shows its back in my hand. */
    void onCardDealt() {
        // dealt is the place of the landed card in the deal: with first seat 3 and dealCount 3,
        // dealt = 2 and seat = (3 − 1 + 2) % 4 + 1 = 1, mine.
        int dealt = dealCount - 1;
        int seat = (appData.firstSeatIndex - 1 + dealt) % 4 + 1;
        if (seat == mySeatIndex) {
            // With myCards empty, my cards at dealt 2 and 6 use buttons 0 and 1; cards already
            // held push them up by that many, as in the second deal.
            ImageView card = cardButtons[cardState.myCards.size() + dealt / 4];
            card.setImageResource(R.drawable.back_card);
            card.setColorFilter(cardColorFilter);
            card.setVisibility(View.VISIBLE);
        }
    }

    /** The deal or a card of mine has come to rest; after a deal my cards are handed to me. */
    void finishCardMove() {
        // Called on moves outside a deal too; only a deal goes on from here.
        if (gamePhase != PHASE_FIRST_DEAL && gamePhase != PHASE_SECOND_DEAL) {
            return;
        }
        try {
            // 1016 hands my dealt cards over; 3001 follows only after the first deal.
            send(1016, new JSONObject().put("card", new JSONArray(dealtToMe)));
            if (gamePhase == PHASE_FIRST_DEAL) {
                send(3001, new JSONObject().put("seat", mySeatIndex));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // send has already turned the list into a string, so clearing it does not touch the
        // message.
        dealtToMe.clear();
        playingHandler.post(new RefreshRunnable(this));
        // After 400 ms the first deal goes on to DealerSeatRunnable, the second to
        // HideDealerViewsRunnable.
        playingHandler.postDelayed(gamePhase == PHASE_FIRST_DEAL ? new DealerSeatRunnable(this) : new HideDealerViewsRunnable(this), 400L);
    }

    /** After a deal the next phase starts at seat: bidding after the first, the tricks after the second. */
    void startTurns(int seat) {
        if (gamePhase == PHASE_FIRST_DEAL) {
            setGamePhase(PHASE_BIDDING);
            currentTurn = seat;
            // Bidding starts from a post, after the current work is done.
            playingHandler.post(new BidStartRunnable(this));
        } else if (gamePhase == PHASE_SECOND_DEAL) {
            setGamePhase(PHASE_TRICKS);
            trickLeader = seat;
            // The trick phase starts with that seat's turn.
            showSeatTurn(this, seat);
        }
    }

    /** Shows whose turn it is: the arrow and the timer at that seat. */
    void showTurn(int seat) {
        View panel = panelOf(seat);
        // Only the seat's own timer stays visible.
        for (View timer : bidTimerViews) {
            timer.setVisibility(View.GONE);
        }
        // seat must be 1 to 4, as the arrays here use seat − 1.
        bidTimerViews[seat - 1].setVisibility(View.VISIBLE);
        // Centers the arrow on the panel.
        turnArrow.setX(panel.getX() + panel.getWidth() / 2f - turnArrow.getWidth() / 2f);
        // Above the seat's panel; below the top one, which is at the table's edge.
        turnArrow.setY(seat == topSeatIndex ? panel.getY() + panel.getHeight() : panel.getY() - turnArrow.getHeight());
        turnArrow.setVisibility(View.VISIBLE);
        turnLabel.setVisibility(seat == mySeatIndex ? View.VISIBLE : View.GONE);
    }

    // ---------------------------------------------------------------- bidding

    /** Bidding starts at seat: no bids yet, nobody has passed. */
    void beginBidding(int seat) {
        bidStart = true;
        highestBid = BASE_BID;
        // The starting seat is held as highest bidder at first.
        highestBidder = seat;
        totalPassCounter = 0;
        for (int i = 1; i <= 4; i++) {
            passedSeats[i] = false;
        }
    }

    /** seat raises the highest bid by step; the turn then moves on (NextTurnRunnable). */
    void raiseBid(int seat, int step) {
        // Capped: 27 raised by 3 gives 28.
        highestBid = Math.min(MAX_BID, highestBid + step);
        new BidTextUpdater(this).run();
        new BidLabelUpdater(this, seat, "" + highestBid).run();
        // The turn moves on 300 ms later, after the label shows the bid.
        playingHandler.postDelayed(new NextTurnRunnable(this, seat), 300L);
    }

    /** seat passes and is out of the bidding; the turn then moves on (BidPassTask). */
    void passBid(int seat) {
        passedSeats[seat] = true;
        // allPlayersPassed reads this count.
        totalPassCounter++;
        seatMarkerViews[seat - 1].setVisibility(View.VISIBLE);
        new BidLabelUpdater(this, seat, "Pass").run();
        playingHandler.postDelayed(new BidPassTask(this, seat), 300L);
    }

    /** Bidding ends when one bidder is left: the other three have passed. */
    boolean allPlayersPassed() {
        // Three passes leave one bidder of the four seats.
        return totalPassCounter >= 3;
    }

    /** The bidding turn goes to seat, or the next seat after it that has not passed. */
    void passTurnTo(int seat) {
        // Wraps a seat past 4 round: 5 gives 1, 4 stays 4.
        seat = (seat - 1) % 4 + 1;
        // Callers must leave at least one seat unpassed, as the loop only stops at such a seat.
        while (passedSeats[seat]) {
            seat = nextSeat(seat);
        }
        currentTurn = seat;
        showTurn(seat);
        if (seat == mySeatIndex) {
            showBidPanel();
        } else {
            bidIndicator.setVisibility(View.VISIBLE);
            bidIndicator.startAnimation(chipsAnimation);
            // A computer seat bids through the posted step.
            postStep(COMPUTER_DELAY);
        }
    }

    /** My bid: 1013 shows the panel with the next four bids and Pass. */
    void showBidPanel() {
        Button[] options = {bidOption1, bidOption2, bidOption3, bidOption4};
        for (int i = 0; i < options.length; i++) {
            // The four options are the next four bids: with highestBid 26 they read 27, 28, 29 and
            // 30, and the last two are disabled.
            options[i].setText("" + (highestBid + i + 1));
            setUsable(options[i], highestBid + i + 1 <= MAX_BID);
        }
        bidInfo.setText("Highest bid " + highestBid);
        // Pass is usable; Hukum is not during bidding.
        setUsable(actionButton1, true);
        setUsable(actionButton2, false);
        playingHandler.sendEmptyMessage(1013);
        bidPopup.startAnimation(bidPopupAnimation);
    }

    void closeBidPanel() {
        // Further option taps fail onClick's guard until actionsEnabled is set again.
        actionsEnabled = false;
        actionButton1.setVisibility(View.GONE);
        actionButton2.setVisibility(View.GONE);
        ScaleAnimation close = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        close.setDuration(150L);
        // PopupAnimationEndListener handles the panel once it has shrunk.
        close.setAnimationListener(new PopupAnimationEndListener(this));
        bidPopup.startAnimation(close);
    }

    /**
     * A computer player bids from its hand: the points of its cards and the length of its longest
     * suit set how high it goes. It does not outbid its partner.
     */
    void computerBid(int seat) {
        ArrayList<String> hand = handOf(seat);
        int points = 0;
        for (String card : hand) {
            points += CardRules.getPoints(card);
        }
        int longest = 0;
        for (String suit : new String[]{"K", "L", "F", "S"}) {
            int count = 0;
            for (String card : hand) {
                if (CardRules.getSuit(card).equals(suit)) {
                    count++;
                }
            }
            longest = Math.max(longest, count);
        }
        // Example: K11, K9, K14 and K7 give points 3 + 2 + 1 = 6 and longest 4, so limit = 12 + 6
        // + 8 = 26. Four cards of four suits without points give 14, below the opening 15, so that
        // seat passes.
        int limit = Math.min(MAX_BID, 12 + points + 2 * longest);
        // It raises by one only while below its limit and while the highest bidder is not its
        // partner.
        if (highestBid < limit && highestBidder != partnerOf(seat)) {
            new BidPlaceRunnable(this, 1).run();
        } else {
            passBid(seat);
        }
    }

    /** The bid winner sets the hidden hukum: I tap a card, a computer player picks one. */
    void finishBidding() {
        bidStart = false;
        setGamePhase(PHASE_HUKUM);
        for (int i = 0; i < 4; i++) {
            seatMarkerViews[i].setVisibility(View.GONE);
            seatBidViews[i].setVisibility(View.GONE);
        }
        // The bid winner sets the hukum and holds the turn of this phase.
        hukumSeat = highestBidder;
        currentSeat = highestBidder;
        currentTurn = highestBidder;
        roundInfoView.setText("Bid " + highestBid + ": " + nameOf(highestBidder));
        roundInfoView.setVisibility(View.VISIBLE);
        showTurn(highestBidder);
        if (highestBidder == mySeatIndex) {
            hintView.setText("Tap a card to set it as the hukum");
            hintView.setVisibility(View.VISIBLE);
            // isMyTurn in the hukum phase leaves all my cards enabled, since refreshTable blocks
            // cards only in the trick phase.
            setTurnState(0);
            refreshTable();
        } else {
            // A computer's choice comes from performNextStep's hukum branch.
            postStep(COMPUTER_DELAY);
        }
    }

    /** The hukum card leaves seat's hand and lies face down on the table; four more cards follow. */
    void setHukum(int seat, String card) {
        // The card leaves the hand until the hukum is opened; sendTransferCard or prepareNextRound
        // gives it back.
        handOf(seat).remove(card);
        // hukamSuit stays "N" until openHukum, so the hukam does not count in the rules before
        // then.
        rules.hukamCard = card;
        setTurnState(1);
        hintView.setVisibility(View.GONE);
        trumpCardView.setImageResource(R.drawable.back_card);
        trumpCardView.setVisibility(View.VISIBLE);
        refreshTable();
        setGamePhase(PHASE_SECOND_DEAL);
        // The second deal starts after 500 ms.
        playingHandler.postDelayed(new DealerIconPostTask(this), 500L);
    }

    // ---------------------------------------------------------------- tricks

    /** Gives seat the turn: I may tap one of the cards the rules allow, a computer player plays. */
    static void showSeatTurn(Playing playing, int seat) {
        playing.currentTurn = seat;
        playing.showTurn(seat);
        if (seat != playing.mySeatIndex) {
            // A computer seat acts after the delay.
            playing.postStep(COMPUTER_DELAY);
            return;
        }
        playing.myCardPlayed = false;
        // isMyTurn is set before refreshTable, so cards the rules forbid show darkened.
        playing.setTurnState(0);
        playing.refreshTable();
        playing.hintView.setText("Play a card");
        playing.hintView.setVisibility(View.VISIBLE);
        if (playing.mayAskHukum(seat)) {
            // 1008 shows the action buttons; only Hukum applies now.
            setUsable(playing.actionButton1, false);
            setUsable(playing.actionButton2, true);
            playingHandler.sendEmptyMessage(1008);
        }
    }

    /**
     * A seat that cannot follow the suit may ask for the hidden hukum to be opened; the seat that
     * set it must open it when the hidden card is the last one it holds.
     */
    boolean mayAskHukum(int seat) {
        ArrayList<String> hand = handOf(seat);
        // && binds before ||: the hukam is set and unopened, and either the hand is empty or a
        // card is down and the hand lacks the lead suit.
        return rules.hukamSuit.equals("N") && rules.hukamCard != null
                && (hand.isEmpty() || !rules.tableCards.isEmpty() && !CardRules.hasSuit(hand, rules.leadSuit));
    }

    /** A computer player's card: it asks for the hukum when it cannot follow, else CardPicker picks. */
    void computerCard(int seat) {
        ArrayList<String> hand = handOf(seat);
        // A computer asks whenever it may.
        if (mayAskHukum(seat)) {
            openHukum(seat);
            return;
        }
        // The play itself is posted, with the picked card's position in the hand.
        playingHandler.post(new DeferredCardPlayRunnable(this, hand.indexOf(picker.pickCard(hand))));
    }

    /** My card tapped: the hukum while I set it, else my card of the trick. */
    void selectMyCard(int index) {
        // Taps on a slot beyond the hand do nothing.
        if (index >= cardState.myCards.size()) {
            return;
        }
        String card = cardState.myCards.get(index);
        if (gamePhase == PHASE_HUKUM && hukumSeat == mySeatIndex) {
            setHukum(mySeatIndex, card);
            return;
        }
        // Outside my trick turn, or for a card the rules forbid, the tap does nothing.
        if (gamePhase != PHASE_TRICKS || currentTurn != mySeatIndex || !rules.canPlay(cardState.myCards, card)) {
            return;
        }
        actionButton1.setVisibility(View.GONE);
        actionButton2.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
        // The rules record the card at once; it stays in myCards until the 1019 handling takes it
        // out.
        rules.playCard(card);
        // The hukam-round obligation lasts one card, so it ends with this one.
        CardRules.isOpenHukamRound = false;
        // Counts my card toward the four of the trick.
        turnCounter++;
        try {
            // 1019 moves my card to the table (animateMyCard) and takes it from my hand.
            send(1019, new JSONObject().put("seat", mySeatIndex).put("card", card));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** My card flies from my hand to my place on the table. */
    void animateMyCard(int index) {
        // The index still points at the card, as it has not left myCards yet.
        String card = cardState.myCards.get(index);
        ImageView handCard = cardButtons[index];
        movingCard.setImageResource(imageOf(card));
        seatCardViews[0].setImageResource(imageOf(card));
        // INVISIBLE, not GONE, keeps the view's size and place, which the flight below measures.
        seatCardViews[0].setVisibility(View.INVISIBLE);
        // The card first rises by a quarter of its height in 100 ms.
        TranslateAnimation lift = new TranslateAnimation(0f, 0f, 0f, -handCard.getHeight() / 4f);
        lift.setDuration(100L);
        AnimationSet move = new AnimationSet(true);
        TranslateAnimation fly = new TranslateAnimation(getViewCenterX(this, handCard) - getViewCenterX(this, movingCard),
                getViewCenterX(this, seatCardViews[0]) - getViewCenterX(this, movingCard),
                getViewCenterY(this, handCard) - getViewCenterY(this, movingCard),
                getViewCenterY(this, seatCardViews[0]) - getViewCenterY(this, movingCard));
        fly.setDuration(MOVE_TIME);
        // On the set's own end the set is not yet marked ended, so the listener's clearAnimation
        // would end it a second time; the flight's end comes once.
        fly.setAnimationListener(new TrickCompleteAnimationListener(this));
        move.addAnimation(fly);
        // The set starts only when the lift ends, handed over through CardPlayedAnimationListener.
        lift.setAnimationListener(new CardPlayedAnimationListener(this, index, move));
        handCard.startAnimation(lift);
    }

    /** My card has landed: the trick goes on. */
    void afterMyCard() {
        // Posted, so the trick goes on after the current animation callback returns.
        playingHandler.post(new PlayingRoundEndRunnable(this, mySeatIndex));
    }

    /** The current seat, a computer player, plays the card at index of its hand. */
    void playTurnCard(int index) {
        int seat = currentTurn;
        // A computer's card leaves its hand here, not through 1019.
        String card = handOf(seat).remove(index);
        rules.playCard(card);
        CardRules.isOpenHukamRound = false;
        turnCounter++;
        // moveCard reads these.
        playedCard = card;
        playedSeat = seat;
        try {
            send(1019, new JSONObject().put("seat", seat).put("card", card));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        View panel = panelOf(seat);
        ImageView target = seatCardViews[seat - 1];
        int[] from = {(int) getViewCenterX(this, panel), (int) getViewCenterY(this, panel)};
        int[] to = {(int) getViewCenterX(this, target), (int) getViewCenterY(this, target)};
        // Any other seat uses the right seat's task; only computer seats reach this method.
        if (seat == leftSeatIndex) {
            new LeftPlayerMoveTask(this, from, to).run();
        } else if (seat == topSeatIndex) {
            new TopPlayerMoveTask(this, from, to).run();
        } else {
            new RightPlayerMoveTask(this, from, to).run();
        }
        // 500 ms, so it comes after the 300 ms flight has ended.
        playingHandler.postDelayed(new PlayingRoundEndRunnable(this, seat), MOVE_TIME + 200L);
    }

    /** A computer player's card flies from its seat to its place on the table. */
    void moveCard(int fromX, int fromY, int toX, int toY, int seat, View target) {
        ((ImageView) target).setImageResource(imageOf(playedCard));
        // The table card stays hidden while the moving card flies to it.
        target.setVisibility(View.INVISIBLE);
        movingCard.setImageResource(imageOf(playedCard));
        float x = getViewCenterX(this, movingCard);
        float y = getViewCenterY(this, movingCard);
        // Offsets are relative to movingCard's own center, where every flight starts.
        TranslateAnimation move = new TranslateAnimation(fromX - x, toX - x, fromY - y, toY - y);
        move.setDuration(MOVE_TIME);
        // One listener class per seat.
        if (seat == leftSeatIndex) {
            move.setAnimationListener(new ChainedAnimationStarter(this));
        } else if (seat == topSeatIndex) {
            move.setAnimationListener(new SecondChainedAnimationStarter(this));
        } else {
            move.setAnimationListener(new ThirdChainedAnimationStarter(this));
        }
        movingCard.setVisibility(View.VISIBLE);
        movingCard.startAnimation(move);
    }

    /** All four cards of the trick are down. */
    static boolean isTrickComplete(Playing playing) {
        // Four cards make a trick.
        return playing.turnCounter >= 4;
    }

    /** Sets the count of cards down in the trick. */
    static void setTurnCounter(Playing playing, int count) {
        playing.turnCounter = count;
    }

    /** The seat whose card wins the trick. */
    static int getWinnerIndex(Playing playing) {
        // The cards lie in play order from the leader: leader 3 with winning index 2 gives (3 − 1
        // + 2) % 4 + 1 = 1.
        return (playing.trickLeader - 1 + playing.rules.getTrickWinner()) % 4 + 1;
    }

    /** The trick goes to winner: its hands and points count, and the table is cleared. */
    static void showWinner(Playing playing, int winner) {
        playing.handsWon[winner]++;
        // The trick's winner takes the points of all four cards.
        for (String card : playing.rules.tableCards) {
            playing.pointsWon[winner] += CardRules.getPoints(card);
        }
        playing.tricksPlayed++;
        playing.showTurn(winner);
        playing.messagePending = true;
        new ThreadedMessageRunnable(playing, playing.nameOf(winner) + " won the hand").run();
        // The four table cards are hidden 50 ms apart, from 900 to 1050 ms.
        playingHandler.postDelayed(new PlayingHideViewRunnable(playing), 900L);
        playingHandler.postDelayed(new PlayingHideSecondViewRunnable(playing), 950L);
        playingHandler.postDelayed(new PlayingHideThirdViewRunnable(playing), 1000L);
        playingHandler.postDelayed(new PlayingHideFourthViewRunnable(playing), 1050L);
    }

    /** Once the four cards of the trick are off the table, the next trick or the result follows. */
    static void onOverlayHidden(Playing playing) {
        // Returns while any table card still shows, so what follows happens only once all four are
        // GONE.
        for (View card : playing.seatCardViews) {
            if (card.getVisibility() != View.GONE) {
                return;
            }
        }
        // Clears tableCards and leadSuit for the next trick.
        playing.rules.newTrick();
        CardRules.isOpenHukamRound = false;
        playing.flyingCardBack.setVisibility(View.GONE);
        playingHandler.post(new PlayingRefreshUiRunnable(playing));
        playingHandler.post(new PlayingFinishCheckRunnable(playing));
    }

    /** After eight tricks the round ends; before that the trick's winner leads the next. */
    static void checkRoundFinished(Playing playing) {
        // Eight cards a seat make eight tricks a deal.
        if (playing.tricksPlayed >= 8) {
            playing.endRound();
            return;
        }
        // The winner leads next; trickResult.winner must have been set before this.
        playing.trickLeader = playing.trickResult.winner;
        playingHandler.post(new PlayingShowWinnerRunnable(playing));
    }

    void setTurnState(int state) {
        // 0 means my turn, any other value not.
        isMyTurn = state == 0;
    }

    // ---------------------------------------------------------------- hukum

    /**
     * asker cannot follow the suit and asks for the hukum: its card turns face up, goes back to
     * the hand that set it, and its suit is the hukum from now on.
     */
    void openHukum(int asker) {
        // From here on the hukam suit beats other suits in isHigherThan and counts above them in
        // getLowestCard and getHighestCard.
        rules.hukamSuit = CardRules.getSuit(rules.hukamCard);
        // canPlay now makes the asker play a hukam if it holds one and cannot follow.
        CardRules.isOpenHukamRound = true;
        // The turn stays with the asker; currentSeat tells the board where to carry the card.
        currentTurn = asker;
        currentSeat = hukumSeat;
        trumpRevealView.setImageResource(imageOf(rules.hukamCard));
        // Shrinks the card's width to nothing, the first half of a flip; FirstCardRevealListener
        // goes on from there.
        ScaleAnimation flip = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flip.setDuration(200L);
        flip.setAnimationListener(new FirstCardRevealListener(this));
        trumpCardView.startAnimation(flip);
    }

    /** The hukum card is face up: the board shows it and carries it to the seat that set it. */
    void onCardRevealed() {
        // The board shows only the hukam card.
        handCards.clear();
        handCards.add(rules.hukamCard);
        // Seat centers are taken relative to the board's own place in the window, giving the
        // offsets PlayingCardMoveRunnable slides it by.
        int[] board = new int[2];
        cardBoard.getLocationInWindow(board);
        cardHalfWidth = cardBoard.getWidth() / 2f;
        cardHalfHeight = cardBoard.getHeight() / 2f;
        mySeatX = getViewCenterX(this, firstPlayerPanel) - board[0];
        mySeatY = getViewCenterY(this, firstPlayerPanel) - board[1];
        leftSeatX = getViewCenterX(this, secondPlayerPanel) - board[0];
        leftSeatY = getViewCenterY(this, secondPlayerPanel) - board[1];
        topSeatX = getViewCenterX(this, thirdPlayerPanel) - board[0];
        topSeatY = getViewCenterY(this, thirdPlayerPanel) - board[1];
        rightSeatX = getViewCenterX(this, fourthPlayerPanel) - board[0];
        rightSeatY = getViewCenterY(this, fourthPlayerPanel) - board[1];
        flyingCard.setImageResource(imageOf(rules.hukamCard));
        targetView.setImageResource(imageOf(rules.hukamCard));
        cardBoard.setVisibility(View.VISIBLE);
        new PlayingUpdateCardImagesRunnable(this).run();
        new FlipCardBoardRunnable(this).run();
        // The board starts moving after 300 ms.
        playingHandler.postDelayed(new PlayingAnimateCardRunnable(this), 300L);
    }

    void clearBoard() {
        handCards.clear();
    }

    static void setHukumSeat(Playing playing, int seat) {
        playing.hukumSeat = seat;
    }

    /** The hukum card goes back into the hand of seat, a computer player. */
    static void sendTransferCard(Playing playing, int seat) {
        ArrayList<String> hand = playing.handOf(seat);
        // The card is added only once.
        if (!hand.contains(playing.rules.hukamCard)) {
            hand.add(playing.rules.hukamCard);
        }
    }

    /** The hukum is placed: my own hukum card is back in my hand, and the asker's turn goes on. */
    void prepareNextRound() {
        // My own hukum card goes back to my hand here; a computer's goes back through
        // sendTransferCard.
        if (hukumSeat == mySeatIndex && !cardState.myCards.contains(rules.hukamCard)) {
            cardState.myCards.add(rules.hukamCard);
            refreshTable();
        }
        // The next step comes 1300 ms later with currentTurn still the asker, so the asker plays
        // in the trick phase.
        postStep(1300L);
    }

    // ---------------------------------------------------------------- result

    /**
     * The round's result: the bidding team wins when its points reach its bid. Chips move by the
     * boot, my balance is saved, and the result goes to Winner.
     */
    void endRound() {
        setGamePhase(PHASE_RESULT);
        // 1 for seats 1 and 3, 0 for seats 2 and 4.
        int bidderTeam = highestBidder % 2;
        // Example: bidder 2 gives team 0, so the points of seats 2 and 4.
        int bidderPoints = pointsWon[bidderTeam == 1 ? 1 : 2] + pointsWon[bidderTeam == 1 ? 3 : 4];
        // A bid of 18 wins with 19 points and loses with 17.
        boolean bidderWon = bidderPoints >= highestBid;
        int winTeam = bidderWon ? bidderTeam : 1 - bidderTeam;
        // My seat 1 gives team 1.
        boolean iWon = winTeam == mySeatIndex % 2;
        // Each round moves one boot to or from my balance.
        long chips = PreferenceManager.getChips() + (iWon ? bootValue : -bootValue);
        PreferenceManager.setChips(chips);
        PreferenceManager.setGamePlayed(PreferenceManager.getGamePlayed() + 1);
        if (iWon) {
            PreferenceManager.setGameWon(PreferenceManager.getGameWon() + 1);
            // The biggest win is saved as an int.
            PreferenceManager.setBiggestChipWon((int) Math.max(PreferenceManager.getBiggestChipWon(), bootValue));
        }
        JSONObject result = new JSONObject();
        try {
            JSONArray winners = new JSONArray();
            JSONArray losers = new JSONArray();
            for (int seat = 1; seat <= 4; seat++) {
                // Each seat goes on the winning or losing list by its team.
                boolean won = seat % 2 == winTeam;
                JSONObject user = new JSONObject();
                user.put("s_no", seat);
                if (seat == mySeatIndex) {
                    user.put("name", PreferenceManager.getUserName());
                }
                user.put("pp", 0);
                // Every seat but mine is a computer player.
                user.put("isRobot", seat != mySeatIndex);
                user.put("chips", "" + (won ? bootValue : -bootValue));
                user.put("cnt", "" + handsWon[seat]);
                (won ? winners : losers).put(user);
            }
            // turnTime is in seconds here and goes out in milliseconds.
            result.put("data", new JSONObject().put("time", turnTime * 1000).put("bidder", highestBidder)
                    .put("bid", highestBid).put("W", new JSONObject().put("users", winners))
                    .put("L", new JSONObject().put("users", losers)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        playingHandler.sendEmptyMessage(1012);
        playingHandler.post(new ChipsRefreshTask(this));
        resultDetails.setText("Bid " + highestBid + " by " + nameOf(highestBidder) + ": " + bidderPoints + " points");
        playingHandler.post(new ShowResultViewRunnable(this));
        resultPopup.setText(iWon ? "You won" : "You lost");
        // Stored before the popup animates, for onResultPopupShown.
        roundResult = result;
        resultPopup.setVisibility(View.VISIBLE);
        ScaleAnimation show = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        show.setDuration(400L);
        show.setAnimationListener(new AnimationChainListener(this));
        resultPopup.startAnimation(show);
    }

    /** The result popup is up: the result goes on to Winner. */
    void onResultPopupShown() {
        // Hands on the result endRound stored.
        new JsonResultRunnable(this, roundResult, false).run();
    }

    boolean isGameOn() {
        // True between onResume and onPause.
        return resumed;
    }

    /** The round is over or the table is left: timers stop and no computer player acts on. */
    void cleanupGame() {
        setTurnState(1);
        // Each timer is cancelled and dropped, so a later call finds none.
        Timer[] timers = {turnTimer, countdownTimer, magicBoxTimer};
        for (Timer timer : timers) {
            if (timer != null) {
                timer.cancel();
            }
        }
        turnTimer = null;
        countdownTimer = null;
        magicBoxTimer = null;
    }

    static void setExitFlag(boolean flag) {
        exitFlag = flag;
    }

    // ---------------------------------------------------------------- views

    /** A new round's table: no cards on it, no hukum, no result. */
    void clearTableCards() {
        // Clears tableCards and the lead suit.
        rules.newTrick();
        turnCounter = 0;
        for (View card : seatCardViews) {
            card.setVisibility(View.GONE);
        }
        // The hukum target views, the result views, the moving card, the hint and the turn arrow
        // all start hidden.
        View[] hidden = {targetView, secondTargetView, flyingCardBack, resultView, resultPopup, roundInfoView, movingCard, hintView, turnArrow};
        for (View view : hidden) {
            view.setVisibility(View.GONE);
        }
        firstTeamScoreView.setVisibility(View.VISIBLE);
        secondTeamScoreView.setVisibility(View.VISIBLE);
        bidInfoPanel.setVisibility(View.GONE);
    }

    /** My hand: one card view per card, darkened where the rules do not allow it on my turn. */
    void refreshTable() {
        ArrayList<String> hand = cardState.myCards;
        for (int i = 0; i < cardButtons.length; i++) {
            ImageView card = cardButtons[i];
            // A running animation is stopped before the card's image and filter change.
            if (card.getAnimation() != null) {
                card.clearAnimation();
            }
            // Slots beyond the hand are hidden; a hand uses at most the eight buttons.
            if (i >= hand.size()) {
                card.setVisibility(View.GONE);
                continue;
            }
            // Blocked only on my trick turn when canPlay refuses: with a K lead and a K card in my
            // hand, my cards of other suits are darkened and disabled.
            boolean allowed = !isMyTurn || gamePhase != PHASE_TRICKS || rules.canPlay(hand, hand.get(i));
            card.setImageResource(imageOf(hand.get(i)));
            card.setEnabled(allowed);
            card.setColorFilter(allowed ? cardColorFilter : blockedCardFilter);
            card.setVisibility(View.VISIBLE);
        }
    }

    /** The labels of the table: the teams' points and hands, the pot and my chips. */
    void refreshTableViews() {
        // Us is seats 1 and 3, Them seats 2 and 4.
        firstTeamScoreView.setText("Us " + (pointsWon[1] + pointsWon[3]) + " pts, " + (handsWon[1] + handsWon[3]) + " hands");
        secondTeamScoreView.setText("Them " + (pointsWon[2] + pointsWon[4]) + " pts, " + (handsWon[2] + handsWon[4]) + " hands");
        new ChipsRefreshTask(this).run();
    }

    /** The revealed first four cards of mine (3001) are shown or put away. */
    void showRevealedCards(boolean show) {
        revealLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The magic box and the boot chips are shown or put away. */
    void updateMagicChipsVisibility(boolean magicBox, boolean chips) {
        magicBoxLayout.setVisibility(magicBox ? View.VISIBLE : View.GONE);
        for (View chip : chipViews) {
            chip.setVisibility(chips ? View.VISIBLE : View.GONE);
        }
    }

    /** The magic box counts down each second (MagicBoxCountdownTask) until its chips can be collected. */
    void calculateMagicBox() {
        // Cancels any running countdown, so only one timer lowers the time.
        if (magicBoxTimer != null) {
            magicBoxTimer.cancel();
        }
        magicBoxExpired = false;
        collectAnimationStarted = false;
        magicBoxTimer = new Timer();
        // Ticks every second, starting one second from now.
        magicBoxTimer.schedule(new MagicBoxCountdownTask(this), 1000L, 1000L);
    }

    /** The magic box's chips are in: the chips label shows the new balance and the box counts down again. */
    void onMagicBoxChipsCollected(long oldChips, long newChips) {
        previousChips = newChips;
        chipsText.setText(PreferenceManager.formatChips(newChips));
        magicBoxReady = false;
        // The countdown starts again.
        calculateMagicBox();
    }

    void showMessage(String message) {
        statusText.setText(message);
        statusText.setVisibility(View.VISIBLE);
    }

    void hideHint() {
        hintView.setVisibility(View.GONE);
    }

    void showConnecting() {
        showMessage("Connecting...");
    }

    void showAlertDialog(String title, String message, String button) {
        Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        Button ok = (Button) dialog.findViewById(R.id.button1);
        ok.setText(button);
        ok.setOnClickListener(new ExitDialogClickListener(this, dialog));
        PreferenceManager.showDialogSafely(dialog);
    }

    /** Table information from the server: its boot value. */
    void processTableInfo(String json) {
        try {
            // Expects {"data": {"bv": …}}; on failure bootValue keeps its value.
            bootValue = new JSONObject(json).getJSONObject("data").getLong("bv");
            refreshTableViews();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- seats and cards

    /** A button that cannot be used now stays in place, faded. */
    static void setUsable(View button, boolean usable) {
        button.setEnabled(usable);
        // A disabled button fades to 40 % alpha.
        button.setAlpha(usable ? 1.0f : 0.4f);
    }

    static int nextSeat(int seat) {
        // Seat 4 wraps to 1.
        return seat % 4 + 1;
    }

    static int partnerOf(int seat) {
        // Seats two apart: 1 and 3, 2 and 4.
        return (seat + 1) % 4 + 1;
    }

    ArrayList<String> handOf(int seat) {
        // Every seat but 2, 3 and 4, even one out of range, gets my cards.
        if (seat == leftSeatIndex) {
            return cardState.leftCards;
        } else if (seat == topSeatIndex) {
            return cardState.topCards;
        } else if (seat == rightSeatIndex) {
            return cardState.rightCards;
        }
        return cardState.myCards;
    }

    View panelOf(int seat) {
        View[] panels = {firstPlayerPanel, secondPlayerPanel, thirdPlayerPanel, fourthPlayerPanel};
        // seat must be 1 to 4.
        return panels[seat - 1];
    }

    String nameOf(int seat) {
        TextView[] names = {firstPlayerName, secondPlayerName, thirdPlayerName, fourthPlayerName};
        // My own seat is named "You".
        return seat == mySeatIndex ? "You" : names[seat - 1].getText().toString();
    }

    int imageOf(String card) {
        for (int i = 0; i < cardNames.length; i++) {
            // Case is ignored, and an unknown card shows the card back.
            if (cardNames[i].equalsIgnoreCase(card)) {
                return cardImageIds[i];
            }
        }
        return R.drawable.back_card;
    }

    static float getViewCenterX(Playing playing, View view) {
        int[] location = new int[2];
        // Window coordinates, so centers of views in different parents compare.
        view.getLocationInWindow(location);
        return location[0] + view.getWidth() / 2f;
    }

    static float getViewCenterY(Playing playing, View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1] + view.getHeight() / 2f;
    }
}
