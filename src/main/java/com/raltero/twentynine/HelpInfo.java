/*
 * Shows either a list of fixed game rules or a panel of table details, chosen by the DATA boolean
 * in the launching intent's extras. onCreate finds the views, including eight
 * row/label/value/percent groups looked up by generated id names. It sizes them through
 * layoutViews and inline math scaled from a 1280 by 720 reference, styles the text, and then fills
 * whichever panel applies. A hidden request frame with accept and close buttons is dismissed by
 * onClick with a slide animation. A Handler wrapping HelpInfoHandler is handed to the shared
 * GameHelper in onResume.
 */
package com.raltero.twentynine;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import utils.GameFont;
import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

public class HelpInfo extends FragmentActivity implements View.OnClickListener {
	private TextView titleView;
	private ImageView closeButton;
	private ImageView lineView;

	private ListView listView;
	private LinearLayout infoLayout;
	private ScrollView infoScroll;
	LinearLayout requestFrame;
	private TextView requestText;
	private ImageView closeRequest;
	private ImageView acceptRequest;
	SoundManager soundManager;
	private Handler handler;
	private FrameLayout mainBackground;
	GameFont fonts;

	/**
	 * Eight parallel slots filled by index in onCreate, where slot i comes from ids numbered i +
	 * 1; layoutViews treats the last three rows differently from the first five.
	 */
	private LinearLayout[] rows = new LinearLayout[8];
	private TextView[] labels = new TextView[8];
	private TextView[] values = new TextView[8];
	private TextView[] percentLabels = new TextView[8];

	private Animation slideRightAnimation;
	Animation slideLeftAnimation;

	private boolean hasTableData = false;
	GameHelper gameConfig = GameHelper.getInstance();
	private String notes = "";

	/**
	 * Fifteen rule paragraphs, given to HelpInfoListAdapter when no table data is passed.
	 */
	private String[] helpTexts = { "MINDI is a team game, It requires 2 teams (2 person in each team) to start new game. The person who seat on your opposite side will become your team member (Partner).", "The game will be played with standard two 52 card deck.",
			"Out of 104 cards we have removed 52 cards (8 cards of 2, 3, 4, 5, 6, 7 and 4 cards of 8).", "The playing 52 cards are 4 cards of 8 and 8 cards of 9, 10, J, Q, K & A.", "On game startup, All player will get 13 cards. The winner of the turn selection round will hide one card as Suprem color card.",
			"Everybody will play one card when their turn comes. The person who played highest card will win that hand and will take turn 1st on next round.", "If there are two Ace (or King/Queen/Jack) in played trick then person who played last Ace will win that Hand.",
			"While playing trick everybody must have to follow the same suit.", "If you don't have card of the playing suit & Suprem color is not declared, The winner of turn selection round will open Suprem color card and everyone will know about Suprem color SIGN.",
			"In case of Katte HUKAM, User will be able to declare HUKAM of their choice when he/she is out of current suite being played.", "The person who called open Suprem color card must have to play any Suprem color card in that trick. Person can play any card in case of No Suprem color card.",
			"Suprem color Card: You can use Suprem color card when you don't have a card of playing suit. Suprem color card have a more weightage then any other card. If two or more Suprem color card played on same trick then person who played Highest Suprem color card will win that hand.",
			"If you don't have card of the playing suit & also you don't have Suprem color card then you can complete your turn by playing any card.", "Mindi(10 of any suit) is the most important card of this game. At the end of the game team with highest Mindi will win the game.Team with all Mindi have getting double chips and opponent double pay for no Mindi.In case of Tie (if both team have same number of Mindi) winning hands will be counted.",
			"Always keep your eyes on MINDI which can makes you winner of the game." };

	/**
	 * Must run after the view arrays are filled, since it sets params on every row and label. For
	 * the close button on a 1920-wide screen, wd = 1920*84/1280 = 126 and ht = 126*83/84 = 124.
	 */
	private void layoutViews() {
		FrameLayout.LayoutParams params = null;
		int wd, ht;

		// Close button
		wd = GameHelper.screenWidth * 84 / 1280;
		ht = wd * 83 / 84;
		params = new FrameLayout.LayoutParams(wd, ht, Gravity.TOP | Gravity.RIGHT);
		params.topMargin = (720 * 14 / 720) * GameHelper.screenHeight / 720;
		params.rightMargin = GameHelper.screenWidth * 18 / 1280;
		closeButton.setLayoutParams(params);

		// Title
		params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		params.topMargin = (720 * 43 / 720) * GameHelper.screenHeight / 720;
		titleView.setLayoutParams(params);

		// Line
		wd = (1280 * 850 / 1280) * GameHelper.screenWidth / 1280;
		// The line keeps an 850:8 ratio; at 1280 wide it is 850 by 8.
		ht = (wd * 8 / 850);
		params = new FrameLayout.LayoutParams(wd, ht, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		params.topMargin = (720 * 90 / 720) * GameHelper.screenHeight / 720;
		lineView.setLayoutParams(params);

		// List view
		wd = (1280 * 1000 / 1280) * GameHelper.screenWidth / 1280;
		// The list spans 1000 of 1280 columns and 535 of 720 rows, starting 140 rows down, so at
		// 1280 by 720 it is exactly 1000 by 535.
		ht = (720 * 535 / 720) * GameHelper.screenHeight / 720;
		params = new FrameLayout.LayoutParams(wd, ht, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		params.topMargin = (720 * 140 / 720) * GameHelper.screenHeight / 720;
		listView.setLayoutParams(params);
		// The gap between list items is 30 px at 720 high and 45 px at 1080.
		listView.setDividerHeight((720 * 30 / 720) * GameHelper.screenHeight / 720);

		// Info layout and scroll view
		wd = (1280 * 950 / 1280) * GameHelper.screenWidth / 1280;
		params = new FrameLayout.LayoutParams(wd, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		params.topMargin = (720 * 138 / 720) * GameHelper.screenHeight / 720;
		infoLayout.setLayoutParams(params);
		// The scroll view shares the info layout's width and adds a bottom margin of 15 reference
		// rows.
		LinearLayout.LayoutParams llParams1 = new LinearLayout.LayoutParams(wd, LinearLayout.LayoutParams.WRAP_CONTENT);
		llParams1.bottomMargin = (720 * 15 / 720) * GameHelper.screenHeight / 720;
		infoScroll.setLayoutParams(llParams1);

		// Displays
		ht = (720 * 70 / 720) * GameHelper.screenHeight / 720;
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ht);
		int n = rows.length;
		for (int i = 0; i < (n - 3); i++) {
			rows[i].setLayoutParams(llParams);
		}
		llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llParams.topMargin = (720 * 12 / 720) * GameHelper.screenHeight / 720;
		rows[n - 2].setLayoutParams(llParams);
		llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rows[n - 3].setLayoutParams(llParams);
		llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llParams.topMargin = (720 * 12 / 720) * GameHelper.screenHeight / 720;
		rows[n - 1].setLayoutParams(llParams);

		// Labels
		wd = (1280 * 300 / 1280) * GameHelper.screenWidth / 1280;
		llParams = new LinearLayout.LayoutParams(wd, LinearLayout.LayoutParams.WRAP_CONTENT);
		n = rows.length;
		for (int i = 0; i < n; i++) {
			labels[i].setLayoutParams(llParams);
		}
	}

	@Override
	public void onBackPressed() {
		// The exit uses the to_lefttoright animation, applied because overridePendingTransition
		// follows finish.
		finish();
		overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
	}

	@Override
	public void onClick(View v) {
		// Accept and close both play the click sound, hide the request frame and run slide_in_left
		// on it.
		if (v == acceptRequest) {
	
			soundManager.playClickSound();
			requestFrame.setVisibility(View.GONE);
			requestFrame.startAnimation(slideLeftAnimation);

		}

		else if (v == closeRequest) {
			soundManager.playClickSound();
			requestFrame.setVisibility(View.GONE);
			requestFrame.startAnimation(slideLeftAnimation);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_screen);
		
		// Keeps the display awake while this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		AssetManager am = this.getAssets();

		

		fonts = new GameFont(am);

		soundManager = SoundManager.getInstance(getApplicationContext());

		titleView = (TextView) findViewById(R.id.title);
		closeButton = (ImageView) findViewById(R.id.close);
		lineView = (ImageView) findViewById(R.id.line);

		listView = (ListView) findViewById(R.id.list_view);
		infoLayout = (LinearLayout) findViewById(R.id.info_linear);
		infoScroll = (ScrollView) findViewById(R.id.info_scroll);

		mainBackground = (FrameLayout) findViewById(R.id.mainbgframe);

		for (int i = 0; i < rows.length; i++) {
			// Ids are looked up by name (l1..l8, lb1..lb8, d1..d8, pd1..pd8), so all 32 must exist
			// in information_screen, because every slot is dereferenced later.
			rows[i] = (LinearLayout) findViewById(getResources().getIdentifier("l" + (i + 1), "id", getPackageName()));
			labels[i] = (TextView) findViewById(getResources().getIdentifier("lb" + (i + 1), "id", getPackageName()));
			values[i] = (TextView) findViewById(getResources().getIdentifier("d" + (i + 1), "id", getPackageName()));
			percentLabels[i] = (TextView) findViewById(getResources().getIdentifier("pd" + (i + 1), "id", getPackageName()));

		}
		// Runs only once every array slot is filled.
		layoutViews();
		requestFrame = (LinearLayout) findViewById(R.id.request_frame);
		requestText = (TextView) findViewById(R.id.request_text);
		closeRequest = (ImageView) findViewById(R.id.close_request);
		acceptRequest = (ImageView) findViewById(R.id.accept_request);

		// The request frame starts hidden; both slide animations are loaded once here.
		requestFrame.setVisibility(View.GONE);
		slideRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
		slideLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
		acceptRequest.setOnClickListener(this);
		closeRequest.setOnClickListener(this);

		int w = (1280 * 84 / 1280) * GameHelper.screenWidth / 1280;

		int h = w * 83 / 84;
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(w, h);

		FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(w, h);
		lp2.topMargin = (h) / 17;

		// request frame
		w = (1280 * 347 / 1280) * GameHelper.screenWidth / 1280;
		h = w * 66 / 347;
		w *= 1.2;
		h *= 1.2;
		FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(w, h, Gravity.TOP | Gravity.LEFT);
		lp3.topMargin = (720 * 103 / 720) * GameHelper.screenHeight / 720;
		lp3.leftMargin = (1280 * 50 / 1280) * GameHelper.screenWidth / 1280;
		requestFrame.setLayoutParams(lp3);

		// close request button
		w = (1280 * 40 / 1280) * GameHelper.screenWidth / 1280;
		h = w * 40 / 40;
		w *= 1.2;
		h *= 1.2;

		lp1 = new LinearLayout.LayoutParams(w, h);
		closeRequest.setLayoutParams(lp1);

		// acceptButton
		lp1 = new LinearLayout.LayoutParams(w, h);
		lp1.leftMargin = ((1280 * 40 / 1280) * GameHelper.screenWidth / 1280) / 4;
		acceptRequest.setLayoutParams(lp1);

		closeButton.setOnClickListener(new HelpInfoCloseListener(this));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(40.0F));
		titleView.setTypeface(fonts.typeface);

		for (int i = 0; i < rows.length; i++) {
			labels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(35.0F));
			values[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(35.0F));
			percentLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(38.0F));

			labels[i].setTypeface(fonts.typeface);
			values[i].setTypeface(fonts.typeface);
			percentLabels[i].setTypeface(fonts.typeface);
		}
		requestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(18.0F));
		requestText.setTypeface(fonts.typeface);
		// Raised to the top of its parent's drawing order so it is drawn over its siblings when
		// shown.
		requestFrame.bringToFront();

		// The handler is built here but only handed to GameHelper in onResume.
		Handler.Callback callback = new HelpInfoHandler(this);
		handler = new Handler(callback);

		// getExtras must be non-null, so this screen needs an extras bundle; a missing DATA key
		// reads as false and selects the help list.
		hasTableData = getIntent().getExtras().getBoolean("DATA");
		if (hasTableData) {
			int deck = getIntent().getExtras().getInt("Deck");
			int bootValue = getIntent().getExtras().getInt("Boot");
			String category = getIntent().getExtras().getString("Category");
			String gameType = getIntent().getExtras().getString("Mode");
			int maxPlayers = getIntent().getExtras().getInt("Player");

			titleView.setText("Table Information");
			listView.setVisibility(View.GONE);
			infoLayout.setVisibility(View.VISIBLE);
			new StringBuilder("bootvalue...at table info = ").append(bootValue);
			// Only the boot value goes through formatWithCommas. A missing Category or Mode string
			// is shown as the text null after concatenation.
			String bootValueStr = PreferenceManager.formatWithCommas(String.valueOf(bootValue));
			values[0].setText(bootValueStr + "");
			values[1].setText(gameConfig.infoValue + "");
			values[1].setVisibility(View.GONE);
			values[2].setText(maxPlayers + "");
			values[3].setText("" + deck);
			values[4].setText("" + category);
			values[5].setText("" + gameType);

			new StringBuilder("table....CATEGORY = ").append(category);
			// Points text is built from completePoints and winBonusPoints on the shared
			// GameHelper, as they are at this moment.
			String formatStr = "Complete the game and get " + gameConfig.completePoints + " point. Win the game and get " + gameConfig.winBonusPoints + " bonus point.";

			values[6].setText("" + formatStr);
			values[7].setText("In case team with all Mindi have getting double chips and opponent double pay for no Mindi.");

		} else {
			titleView.setText("Help");

			// In help mode the title reads Help, the list shows helpTexts and the table panel is
			// hidden.
			listView.setAdapter(new HelpInfoListAdapter(this, helpTexts));

			listView.setVisibility(View.VISIBLE);
			infoLayout.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Drops drawables from the background, buttons, line and request frame, printing and
			// ignoring any exception, then asks the VM for a garbage collection.
			mainBackground.setBackgroundResource(0);
			closeButton.setImageResource(0);
			lineView.setBackgroundResource(0);
			requestFrame.setBackgroundResource(0);

			closeRequest.setImageResource(0);
			acceptRequest.setImageResource(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Runs on every resume, so after returning from another screen GameHelper.handler
			// again points at this screen's handler.
			gameConfig.handler = handler;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
