/*
 * Shows the table-selection screen of a card game: a grid of tables, each with a boot range, plus
 * three rule tabs and a close button, all sized from a 1280x720 reference. onCreate lays out the
 * views, creates the static message handler and fills the grid through populateTables. selectTable
 * checks the player's stored chips against three times the table's minimum boot, then picks a boot
 * tier that grows with the balance. It writes the chosen boot and table name into the shared
 * GameHelper state and replaces this screen with Playing. onResume hands the handler to
 * GameHelper, and onDestroy clears the handler, closes the out-of-chips dialog and strips
 * drawables from the view tree.
 */
package com.raltero.twentynine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import utils.GameFont;
import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

public class PlayOnTable extends Activity implements View.OnClickListener {
	/**
	 * Static, so it is shared by every instance of this screen; onCreate assigns it, onResume
	 * copies it into gameState, and onDestroy clears its queue and sets it to null.
	 */
	private static Handler handler = null;
	GameFont fontLoader;
	TextView titleView;
	private ImageView closeButton;
	private GridView tableList;
	SoundManager sound;
	/**
	 * Holds one HashMap per table, with the boot range under gameState.bootValueKey and the name
	 * under gameState.tableNameKey; it is the backing list of the grid adapter.
	 */
	private ArrayList tableItems = new ArrayList();
	private final int initialMode = 0;
	int level = 1;
	private boolean[][] occupancy = new boolean[10][10];
	GameHelper gameState = GameHelper.getInstance();
	/**
	 * Time of the last accepted click, used by onClick to drop taps that come within one second of
	 * each other.
	 */
	private long lastClickTime = 0;
	private TextView deckView;
	private TextView singleSirView;
	private TextView doubleSirView;
	AlphaAnimation fadeAnimation = new AlphaAnimation(1, 0.5f);
	private TextView doubleSirWAceView;
	private Dialog pendingDialog = null;
	private boolean initialized=false;

	// highest tier the player can afford three times over, else the lowest tier
	private static int pickTierValue(int[] tiers) {
		int fallback = tiers[0];
		// Walks from the highest tier down and needs a strict "greater than"; for example, with
		// tiers {500,1000,1500,2000} and 4000 chips, 6000 and 4500 fail and 3000 passes, so 1000
		// is returned.
		for (int i = 3; i >= 0; i--) {
			if (PreferenceManager.getChips() > tiers[i] * 3) {
				return tiers[i];
			}
		}
		return fallback;
	}

	/**
	 * Rebuilds the list from scratch on each call, so calling it again does not duplicate rows;
	 * one map is built per entry of gameState.tableNames, and tableBootRanges is read at the same
	 * index.
	 */
	private void populateTables() {
		tableItems.clear();
		for (int i = 0; i < gameState.tableNames.length; i++) {
			HashMap mapItem = new HashMap();
			mapItem.put(gameState.bootValueKey,
					gameState.tableBootRanges[i]);
			mapItem.put(gameState.tableNameKey, gameState.tableNames[i]);
			tableItems.add(mapItem);
		}
		PlayOnTablePlayerAdapter reportsAdapter = new PlayOnTablePlayerAdapter(
				this, tableItems);
		tableList.setAdapter(reportsAdapter);
	}

	Dialog outOfChipsDialog;
	private Dialog chipsDialog = null;
	long lastSelectTime = 0;

	/**
	 * Works depth-first, clearing image and background resources on leaf views so their bitmaps
	 * can be freed; it depends on destroyStartTime having been set by onDestroy before the first
	 * call.
	 */
	private void releaseViews(ViewGroup group) {

		// give up once releasing has taken more than 8 seconds
		if (SystemClock.elapsedRealtime() - destroyStartTime > 8000) {
			return;
		}
		if (group == null) {
			return;
		}

		int count = group.getChildCount();
		View v;
		// Children are visited from last to first; nested groups are handled by the recursive call
		// rather than cleared here.
		for (int i = count - 1; i >= 0; i--) {
			v = group.getChildAt(i);
			if (v instanceof ViewGroup)
				releaseViews((ViewGroup) v);
			else if (v != null) {
				// Each view is wrapped on its own, so a failure on one view is printed and the
				// loop moves on to its siblings.
				try {
					
					if (v instanceof ImageView) {
						try {
							((ImageView) v).setImageResource(0);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					v.setBackgroundResource(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The click sound plays on every call, even when the one-second guard below drops the
	 * selection.
	 */
	void selectTable(int index) {
		sound.playClickSound();
		if (SystemClock.elapsedRealtime() - lastSelectTime >= 1000) {
			lastSelectTime = SystemClock.elapsedRealtime();
			// The check uses "at least three times the minimum boot", while pickTierValue needs
			// strictly more than three times a tier, which is why each branch first handles the
			// low-balance case itself.
			if (PreferenceManager.getChips() >= gameState.tableMinBoots[index] * 3) {
				gameState.chips = PreferenceManager.getChips();
				int tier;
				// Each index has a base tier used up to three times its highest tier; above that,
				// pickTierValue chooses; for example, index 1 with 9000 chips gives 3000, and with
				// 16000 chips gives 5000, because 6000*3 = 18000 fails and 5000*3 = 15000 passes.
				if (index == 0) {
					if (gameState.chips <= 1500L) {
						tier = 500;
					} else {
						tier = pickTierValue(new int[]{500, 1000, 1500, 2000});
					}
				} else if (index == 1) {
					if (gameState.chips <= 9000L) {
						tier = 3000;
					} else {
						tier = pickTierValue(new int[]{3000, 4000, 5000, 6000});
					}
				} else if (index == 2) {
					if (gameState.chips <= 21000L) {
						tier = 7000;
					} else {
						tier = pickTierValue(new int[]{7000, 9500, 12000, 14500});
					}
				} else if (index == 3) {
					if (gameState.chips <= 45000L) {
						tier = 15000;
					} else {
						tier = pickTierValue(new int[]{15000, 20000, 25000, 30000});
					}
				} else if (index == 4) {
					if (gameState.chips <= 120000L) {
						tier = 40000;
					} else {
						tier = pickTierValue(new int[]{40000, 50000, 60000, 70000});
					}
				} else if (index == 5) {
					if (gameState.chips <= 225000L) {
						tier = 75000;
					} else {
						tier = pickTierValue(new int[]{75000, 100000, 125000, 150000});
					}
				} else if (index == 6) {
					if (gameState.chips <= 600000L) {
						tier = 200000;
					} else {
						tier = pickTierValue(new int[]{200000, 250000, 300000, 350000});
					}
				} else if (index != 7) {
					tier = 0;
				} else if (gameState.chips <= 1200000L) {
					tier = 400000;
				} else {
					tier = pickTierValue(new int[]{400000, 500000, 600000, 700000});
				}
				long bootValue = tier;
				new StringBuilder(">>>>>.  selected table ..bootvalue = ").append(bootValue);
				// The chosen boot travels to the next screen as a decimal string in the shared
				// GameHelper instance, together with the selected table name.
				gameState.bootValueKey = String.valueOf(bootValue);
				gameState.selectedTableName = gameState.tableNames[index];
				// finish runs after startActivity, so Back from the game does not come back to
				// this screen; the transition slides the new screen in from the right.
				startActivity(new Intent(getApplicationContext(), Playing.class));
				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
				finish();
				return;
			}
			// Only reached when the one-second guard passed and the chip check failed.
			gameState.showMessageDialog(this, true, true, "You Don't have enough chips To Play On this Table.", "Out of Chips");
		}
	}

	/**
	 * The dialog is created once and reused, and views and sizes are set again on every call that
	 * shows it.
	 */
	void showOutOfChipsDialog(String title, String message, String buttonText) {
		boolean canShow = true;
		try {
			// On the first call the dialog is built and shown without checking whether the
			// activity is finishing.
			if (outOfChipsDialog == null) {
				outOfChipsDialog = new Dialog(this, R.style.Theme_Transparent);
				outOfChipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				outOfChipsDialog.setContentView(R.layout.alert_dialog);
				outOfChipsDialog.setCancelable(false);
				outOfChipsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
					? isFinishing() || isDestroyed() || outOfChipsDialog.isShowing()
					: isFinishing() || outOfChipsDialog.isShowing()) {
				canShow = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			canShow = false;
		}
		// canShow is false if a showing dialog, a closing activity or an exception ruled the
		// dialog out, and then nothing is changed.
		if (canShow) {
			FrameLayout mainFrame = (FrameLayout) outOfChipsDialog.findViewById(R.id.main_frame);
			LinearLayout mainLinear = (LinearLayout) outOfChipsDialog.findViewById(R.id.main_linear);
			TextView dialogTitle = (TextView) outOfChipsDialog.findViewById(R.id.title);
			ImageView line = (ImageView) outOfChipsDialog.findViewById(R.id.line);
			TextView dialogMessage = (TextView) outOfChipsDialog.findViewById(R.id.message);
			Button okButton = (Button) outOfChipsDialog.findViewById(R.id.button1);
			Button buyChipsButton = (Button) outOfChipsDialog.findViewById(R.id.button2);
			dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(40));
			dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
			okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
			buyChipsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
			dialogTitle.setTypeface(fontLoader.typeface);
			dialogMessage.setTypeface(fontLoader.typeface);
			okButton.setTypeface(fontLoader.typeface);
			buyChipsButton.setTypeface(fontLoader.typeface);
			dialogTitle.setText("" + title);
			dialogMessage.setText("" + message);
			okButton.setText("" + buttonText);
			buyChipsButton.setText("Buy Chips");
			buyChipsButton.setVisibility(View.VISIBLE);

			// Scaled from the 1280x720 design; on a 1920x1080 screen the dialog is 975 x 615
			// pixels.
			int dialogWidth = GameHelper.screenWidth * 650 / 1280;
			int dialogHeight = GameHelper.screenHeight * 410 / 720;
			mainFrame.setLayoutParams(new FrameLayout.LayoutParams(dialogWidth, dialogHeight, Gravity.CENTER));
			mainLinear.setLayoutParams(new FrameLayout.LayoutParams(dialogWidth, dialogHeight, Gravity.CENTER));

			int lineWidth = GameHelper.screenWidth * 543 / 1280;
			// Height keeps the 543:30 image ratio through integer division; on a 1920-wide screen
			// the width is 814 and the height 44, which is also used for both margins.
			int lineHeight = lineWidth * 30 / 543;
			LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(lineWidth, lineHeight);
			lineLayoutParams.bottomMargin = lineHeight;
			lineLayoutParams.topMargin = lineHeight;
			line.setLayoutParams(lineLayoutParams);

			LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			messageLayoutParams.topMargin = GameHelper.screenHeight * 85 / 720;
			messageLayoutParams.leftMargin = messageLayoutParams.rightMargin = GameHelper.screenHeight * 10 / 720;
			dialogMessage.setLayoutParams(messageLayoutParams);

			int buttonWidth = GameHelper.screenWidth * 177 / 1280;
			// Buttons keep a 177:77 ratio; at 1920 wide that is 265 x 115, with a top margin of 23
			// for the first button.
			int buttonHeight = buttonWidth * 77 / 177;
			LinearLayout.LayoutParams okLayoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
			okLayoutParams.topMargin = buttonHeight / 5;
			okButton.setLayoutParams(okLayoutParams);

			dialogTitle.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			LinearLayout.LayoutParams buyChipsLayoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
			buyChipsLayoutParams.topMargin = GameHelper.screenHeight * 80 / 720;
			buyChipsLayoutParams.leftMargin = buttonWidth / 10;
			buyChipsButton.setLayoutParams(buyChipsLayoutParams);

			// Both listeners get this activity, so what they do can act on this screen.
			okButton.setOnClickListener(new PlayOnTableClickListener(this));
			buyChipsButton.setOnClickListener(new PlayOnTableStoreClickListener(this));
			// Shown through the PreferenceManager helper rather than by calling show directly.
			PreferenceManager.showDialogSafely(outOfChipsDialog);
		}
	}

	private long destroyStartTime = 0;

	/**
	 * Finishes with the reverse slide, the same exit as the close button.
	 */
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
	}

	@Override
	public void onClick(View v) {

		// Clicks on the three rule tabs also come here, but they only reset this one-second guard,
		// since only the close button is handled below.
		if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
			return;
		}

		this.lastClickTime = SystemClock.elapsedRealtime();

		if (v == closeButton) {
			v.startAnimation(fadeAnimation);
			sound.playClickSound();
			finish();
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
		}

	}

	/**
	 * The order matters: views are found and sized first, the handler is created before the
	 * animation runnable, and the grid is filled last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_on_table);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		fontLoader = new GameFont(getAssets());
		sound = SoundManager.getInstance(getApplicationContext());
		titleView = (TextView) findViewById(R.id.title);
		closeButton = (ImageView) findViewById(R.id.close);
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		tableList = (GridView) findViewById(R.id.table_list);
		ImageView horizontalLine = (ImageView) findViewById(R.id.horizontal_line);
		ImageView line2 = (ImageView) findViewById(R.id.line2);
		closeButton.setOnClickListener(this);
		deckView = (TextView) findViewById(R.id.deck);
		deckView.setTypeface(fontLoader.typeface);
		singleSirView = (TextView) findViewById(R.id.single_sir);
		doubleSirView = (TextView) findViewById(R.id.double_sir);
		doubleSirWAceView = (TextView) findViewById(R.id.double_sir_w_ace);
		singleSirView.setOnClickListener(this);
		doubleSirView.setOnClickListener(this);
		doubleSirWAceView.setOnClickListener(this);
		deckView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
		singleSirView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
		singleSirView.setTypeface(fontLoader.typeface);
		doubleSirView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
		doubleSirView.setTypeface(fontLoader.typeface);
		doubleSirWAceView.setTypeface(fontLoader.typeface);
		singleSirView.setBackgroundResource(R.drawable.daily_detail_selected);
		doubleSirView.setBackgroundResource(R.drawable.daily_detail);
		doubleSirWAceView.setBackgroundResource(R.drawable.daily_detail);
		singleSirView.setTextColor(Color.WHITE);
		doubleSirView.setTextColor(getResources().getColor(R.color.white_text));
		doubleSirWAceView.setTextColor(getResources().getColor(R.color.white_text));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(50));
		titleView.setTypeface(fontLoader.typeface);

		//Layout sizing and positioning, scaled from a 1280x720 reference
		//close
		int wdth=(GameHelper.screenWidth * 84 / 1280);
		// For example, on a 1920-wide screen the close button is 126 wide, and 126*75/84 rounds
		// down to 112 high.
		int hgt=(wdth * 75 / 84); 
		FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(wdth, hgt, Gravity.TOP
				| Gravity.RIGHT);
		closeLp.rightMargin = (GameHelper.screenWidth * 18 / 1280);
		closeLp.topMargin = (GameHelper.screenHeight * 14 / 720);
		closeButton.setLayoutParams(closeLp);
		
		//title
		FrameLayout.LayoutParams titleLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,  GameHelper.screenHeight * 75 / 720, Gravity.TOP
						| Gravity.CENTER_HORIZONTAL);
		titleLayoutParams.topMargin = GameHelper.screenHeight * 20 / 720;
		titleView.setLayoutParams(titleLayoutParams);
		
		//main layout
		FrameLayout.LayoutParams cgLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		cgLayoutParams.topMargin = 85 * GameHelper.screenHeight / 720;
		mainLayout.setLayoutParams(cgLayoutParams);
		
		
	    
		//table list
		int suitListItemWidth = 177 * GameHelper.screenWidth / 1280;
		// The item and icon parameters built here are not attached to any view in this method.
		int suitListItemHeight = suitListItemWidth * 8 / 177;
		LinearLayout.LayoutParams dailyCardLayoutParams = new LinearLayout.LayoutParams(suitListItemWidth, suitListItemHeight);
		dailyCardLayoutParams.topMargin = suitListItemHeight;

		int suitListIconWidth = 136 * GameHelper.screenWidth / 1280;
		int suitListIconHeight = suitListIconWidth * 67 / 136;

		LinearLayout.LayoutParams dailyCardIconLayoutParams = new LinearLayout.LayoutParams(suitListIconWidth, suitListIconHeight);
		dailyCardIconLayoutParams.topMargin = 12 * GameHelper.screenHeight / 720;

		
		int line2Width = 770 * GameHelper.screenWidth / 1280;
		int line2Height = line2Width * 2 / 770;
		LinearLayout.LayoutParams line2LayoutParams = new LinearLayout.LayoutParams(line2Width, line2Height);
		line2LayoutParams.topMargin = 12 * GameHelper.screenHeight / 720;
		line2LayoutParams.bottomMargin = 12 * GameHelper.screenHeight / 720;
		line2LayoutParams.rightMargin = 12 * GameHelper.screenHeight / 720;
		line2LayoutParams.leftMargin = 12 * GameHelper.screenHeight / 720;
		line2.setLayoutParams(line2LayoutParams);
		
		
		LinearLayout.LayoutParams suitListLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
		suitListLayoutParams.leftMargin = suitListLayoutParams.rightMargin = 40 * GameHelper.screenHeight / 720;
		suitListLayoutParams.bottomMargin = 20 * GameHelper.screenHeight / 720;
		tableList.setLayoutParams(suitListLayoutParams);
		tableList.setHorizontalSpacing(20 * GameHelper.screenWidth / 1280);
		tableList.setVerticalSpacing(20 * GameHelper.screenWidth / 1280);

		FrameLayout.LayoutParams horizontalLineLayoutParams = (FrameLayout.LayoutParams) horizontalLine.getLayoutParams();
		int horizontalLineWidth = 543 * GameHelper.screenWidth / 1280;
		horizontalLineLayoutParams.height =  horizontalLineWidth * 4 / 543;
		horizontalLineLayoutParams.width = horizontalLineWidth;
		horizontalLineLayoutParams.topMargin = 74 * GameHelper.screenHeight / 720;
		
		// One LayoutParams object, taken from singleSirView and changed in place, is given to all
		// three tabs, so they share a single height of scaleWidth(70).
		LinearLayout.LayoutParams sirLayoutParams = (LinearLayout.LayoutParams) singleSirView.getLayoutParams();
		sirLayoutParams.height=GameHelper.scaleWidth(70);
		doubleSirView.setLayoutParams(sirLayoutParams);
		doubleSirWAceView.setLayoutParams(sirLayoutParams);
		
				
		
		// Created before the runnable and populateTables so the handler exists when they run; it
		// is static and replaces any handler from an earlier instance.
		handler = new Handler(new PlayOnTableMessageHandler(this));
		PlayOnTableAnimationRunnable r = new PlayOnTableAnimationRunnable(this);
		// Called on the UI thread here, so Activity.runOnUiThread runs the runnable at once rather
		// than queuing it.
		this.runOnUiThread(r);
		populateTables();
		GameHelper.logScreenView("Play On Table");
	}

	/**
	 * Each cleanup step has its own try, so a failure in dismissing the dialog does not stop the
	 * view release.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Removing all callbacks and messages with a null token keeps queued work from reaching
		// this finished activity.
		if (PlayOnTable.handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}

		try {

			if (outOfChipsDialog != null && outOfChipsDialog.isShowing()) {
				PreferenceManager.dismissDialogSafely(outOfChipsDialog);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Starts the eight-second budget that releaseViews checks on each recursive call.
			destroyStartTime = SystemClock.elapsedRealtime();
			new StringBuilder("_RELEASING_MEMORY : start ").append(destroyStartTime);
			releaseViews((FrameLayout) findViewById(R.id.main_frame));
			new StringBuilder("_RELEASING_MEMORY : time taken ").append(SystemClock.elapsedRealtime() - destroyStartTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameState.handler = handler;
	}

}
