/*
 * Shows a seven-day streak of daily chip rewards, lets the player collect today's reward once, and
 * saves the new streak position and balance. onCreate builds arrays of seven views per kind and
 * sizes them through initalize. It then reads the stored collect day and count to pick currentDay,
 * and marks earlier days as collected, today as current and the next slot as tomorrow. A tap on
 * the collect button plays effects, advances the streak index with wrap-around and stores chips,
 * count, collect day and date. It then starts a Timer task and posts a delayed task to the Handler
 * built in onCreate. onDestroy releases backgrounds and cancels the Timer.
 */
package com.raltero.twentynine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.AlphaModifier;
import com.plattysoft.leonids.modifiers.ScaleModifier;

import java.util.Calendar;
import java.util.Timer;

import utils.GameFont;
import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

/**
 * The activity is its own click listener, so onClick must tell the buttons apart by reference
 * comparison with the stored fields.
 */
public class Dailybonus extends Activity implements android.view.View.OnClickListener
{

	private SoundManager soundManager;
	private TextView tittletxt;
	private ImageView linetittle;
	private LinearLayout mainCenter;

	/**
	 * Looping animation applied to today's chip image in onCreate; onClick and onDestroy check for
	 * it through getAnimation before clearing it.
	 */
	private Animation freechip;
	private TextView orText;
	private Button collectButton;
	private Button videoButton;
	private ImageView chipsImage;
	private TextView tvcollectChips;
	private TextView collectVideoChipsText;
	private ImageView videoChipsImage;
	/**
	 * Each array below holds one view per streak day, and index 0 to 6 is the day position used
	 * everywhere else, so all must stay length 7 and line up with the R.id suffixes 1 to 7.
	 */
	private LinearLayout[] rewardLayouts = new LinearLayout[7];
	private FrameLayout[] frameInner = new FrameLayout[7];
	private TextView[] tvCongrats = new TextView[7];
	private ImageView[] ivfullFrame = new ImageView[7];
	/**
	 * Chip images for each day; today's one is the anchor for the particle burst and the view
	 * whose animation is cleared on collect and destroy.
	 */
	ImageView[] tinyChips = new ImageView[7];
	private TextView[] tvChipRewards = new TextView[7];
	private GameFont typefaces;
	/**
	 * Chip reward per streak index; element i is shown in day slot i and parsed into chipsNumber,
	 * so each entry must be a plain decimal number.
	 */
	private String[] chips = { "100", "250", "500", "1000", "1500", "2000",
			"2500" };
	/**
	 * Reward shown beside the video button for each index, and each value is exactly twice the
	 * matching entry in chips, for example index 3 gives 1000 against 2000.
	 */
	private String[] videoChips = { "200", "500", "1000", "2000", "3000",
			"4000", "5000" };

	private TextView[] tvDays = new TextView[7];
	private ImageView[] finalImages = new ImageView[7];
	/**
	 * "Today", "Tomorrow" and "Collected" labels, looked up by generated identifier names in
	 * onCreate rather than by fixed R.id constants.
	 */
	private TextView[] tvtoday = new TextView[7];
	/**
	 * Streak position read from storage after the streak check, clamped to at most 6; currentDay
	 * is set equal to it and indexes every per-day array.
	 */
	int startDay;
	int currentDay;
	/**
	 * Replaced on every collect tap and cancelled in onDestroy, because a cancelled Timer cannot
	 * accept new tasks.
	 */
	private Timer time = new Timer();
	/**
	 * Chips granted by this visit, taken from chips[currentDay]; it is added to the stored
	 * balance, quartered for the timer task and sent to the dashboard.
	 */
	private long chipsNumber;
	private long collectVideoChips;
	private Animation shake;
	/**
	 * Created in onCreate with a DailybonusHandler callback, so it must not be used before
	 * onCreate has run.
	 */
	private Handler handler;
	/**
	 * Shared game state holding dayOfYear, selectedIndex and chips, which this screen reads and
	 * changes.
	 */
	private GameHelper controller = GameHelper.getInstance();

	/**
	 * Sets sizes and margins of the layout views from GameHelper.scaleWidth and scaleHeight so the
	 * screen keeps its proportions on any display. Each cast must match the parent container of
	 * the view in the layout XML; a mismatch throws ClassCastException. Only LayoutParams fields
	 * are changed here, so the values take effect at the next layout pass. It needs setContentView
	 * and the tvtoday array to be filled first, since its loop reads tvtoday directly.
	 */
	@SuppressLint("WrongViewCast")
	private void initalize()
	{
		// Top margin of the main content, leaving room for the title bar sized further down.
		LayoutParams mainLinear = findViewById(R.id.linearMAin).getLayoutParams();
		((FrameLayout.LayoutParams) mainLinear).topMargin = GameHelper.scaleHeight(80);

		LayoutParams maincenterL = findViewById(R.id.lnMaincenter)
				.getLayoutParams();

		((LinearLayout.LayoutParams) maincenterL).topMargin = GameHelper.scaleHeight(30);
		
		LayoutParams maincenterL2 = findViewById(R.id.lnMaincenter2)
		.getLayoutParams();
		((LinearLayout.LayoutParams) maincenterL2).topMargin = GameHelper.scaleHeight(30);

		// The seven inner frames get the same top margin and are centred in their LinearLayout
		// parents.
		LayoutParams frlayout = findViewById(R.id.frmInner1)
				.getLayoutParams();
		((LinearLayout.LayoutParams) frlayout).topMargin = GameHelper.scaleHeight(10);
		((LinearLayout.LayoutParams) frlayout).gravity = Gravity.CENTER;

		LayoutParams frlayout2 = findViewById(R.id.frmInner2).getLayoutParams();
		((LinearLayout.LayoutParams) frlayout2).topMargin = GameHelper.scaleHeight(10);
		((LinearLayout.LayoutParams) frlayout2).gravity = Gravity.CENTER;

		LayoutParams frlayout3 = findViewById(R.id.frmInner3)
				.getLayoutParams();
		((LinearLayout.LayoutParams) frlayout3).topMargin = GameHelper.scaleHeight(10);
		((LinearLayout.LayoutParams) frlayout3).gravity = Gravity.CENTER;

		LayoutParams frlayout4 = findViewById(R.id.frmInner4)
				.getLayoutParams();
		((LinearLayout.LayoutParams) frlayout4).topMargin = GameHelper.scaleHeight(10);
		((LinearLayout.LayoutParams) frlayout4).gravity = Gravity.CENTER;

		LayoutParams frlayout5 = findViewById(R.id.frmInner5)
				.getLayoutParams();
		((LinearLayout.LayoutParams) frlayout5).topMargin = GameHelper.scaleHeight(10);
		((LinearLayout.LayoutParams) frlayout5).gravity = Gravity.CENTER;

		LayoutParams frlayout6 = findViewById(R.id.frmInner6)
				.getLayoutParams();
		((LinearLayout.LayoutParams) frlayout6).topMargin = GameHelper.scaleHeight(10);
		((LinearLayout.LayoutParams) frlayout6).gravity = Gravity.CENTER;

		LayoutParams frlayout7 = findViewById(R.id.frmInner7)
				.getLayoutParams();
		((LinearLayout.LayoutParams) frlayout7).topMargin = GameHelper.scaleHeight(10);
		((LinearLayout.LayoutParams) frlayout7).gravity = Gravity.CENTER;

		// Left spacing between the seven reward columns; each column gets the same scaled gap.
		LayoutParams rwrd1 = findViewById(R.id.lnfrmreward1)
				.getLayoutParams();
		((LinearLayout.LayoutParams) rwrd1).leftMargin = GameHelper
				.scaleWidth(20);

		LayoutParams rwrd2 = findViewById(R.id.lnfrmreward2)
				.getLayoutParams();
		((LinearLayout.LayoutParams) rwrd2).leftMargin = GameHelper
				.scaleWidth(20);

		LayoutParams rwrd3 = findViewById(R.id.lnfrmreward3)
				.getLayoutParams();
		((LinearLayout.LayoutParams) rwrd3).leftMargin = GameHelper
				.scaleWidth(20);

		LayoutParams rwrd4 = findViewById(R.id.lnfrmreward4)
				.getLayoutParams();
		((LinearLayout.LayoutParams) rwrd4).leftMargin = GameHelper
				.scaleWidth(20);

		LayoutParams rwrd5 = findViewById(R.id.lnfrmreward5)
				.getLayoutParams();
		((LinearLayout.LayoutParams) rwrd5).leftMargin = GameHelper
				.scaleWidth(20);

		LayoutParams rwrd6 = findViewById(R.id.lnfrmreward6)
				.getLayoutParams();
		((LinearLayout.LayoutParams) rwrd6).leftMargin = GameHelper
				.scaleWidth(20);

		LayoutParams rwrd7 = findViewById(R.id.lnfrmreward7)
				.getLayoutParams();
		((LinearLayout.LayoutParams) rwrd7).leftMargin = GameHelper
				.scaleWidth(20);

		// The first full frame is slightly wider than slots 2 to 6, and the seventh is narrower
		// and one unit shorter.
		LayoutParams imgFullFrame = findViewById(R.id.ivmiddlemain1)
				.getLayoutParams();
		((FrameLayout.LayoutParams) imgFullFrame).width = GameHelper
				.scaleWidth(179);
		((FrameLayout.LayoutParams) imgFullFrame).height = GameHelper.scaleHeight(187);
		((FrameLayout.LayoutParams) imgFullFrame).topMargin = GameHelper.scaleHeight(10);

		LayoutParams imgFullFrame2 = findViewById(R.id.ivmiddlemain2)
				.getLayoutParams();
		((FrameLayout.LayoutParams) imgFullFrame2).width = GameHelper
				.scaleWidth(177);
		((FrameLayout.LayoutParams) imgFullFrame2).height = GameHelper.scaleHeight(187);
		((FrameLayout.LayoutParams) imgFullFrame2).topMargin = GameHelper.scaleHeight(10);

		LayoutParams imgFullFrame3 = findViewById(R.id.ivmiddlemain3)
				.getLayoutParams();
		((FrameLayout.LayoutParams) imgFullFrame3).width = GameHelper
				.scaleWidth(177);
		((FrameLayout.LayoutParams) imgFullFrame3).height = GameHelper.scaleHeight(187);
		((FrameLayout.LayoutParams) imgFullFrame3).topMargin = GameHelper.scaleHeight(10);

		LayoutParams imgFullFrame4 = findViewById(R.id.ivmiddlemain4)
				.getLayoutParams();
		((FrameLayout.LayoutParams) imgFullFrame4).width = GameHelper
				.scaleWidth(177);
		((FrameLayout.LayoutParams) imgFullFrame4).height = GameHelper.scaleHeight(187);
		((FrameLayout.LayoutParams) imgFullFrame4).topMargin = GameHelper.scaleHeight(10);

		LayoutParams imgFullFrame5 = findViewById(R.id.ivmiddlemain5)
				.getLayoutParams();
		((FrameLayout.LayoutParams) imgFullFrame5).width = GameHelper
				.scaleWidth(177);
		((FrameLayout.LayoutParams) imgFullFrame5).height = GameHelper.scaleHeight(187);
		((FrameLayout.LayoutParams) imgFullFrame5).topMargin = GameHelper.scaleHeight(10);

		LayoutParams imgFullFrame6 = findViewById(R.id.ivmiddlemain6)
				.getLayoutParams();
		((FrameLayout.LayoutParams) imgFullFrame6).width = GameHelper
				.scaleWidth(177);
		((FrameLayout.LayoutParams) imgFullFrame6).height = GameHelper.scaleHeight(187);
		((FrameLayout.LayoutParams) imgFullFrame6).topMargin = GameHelper.scaleHeight(10);

		LayoutParams imgFullFrame7 = findViewById(R.id.ivmiddlemain7)
				.getLayoutParams();
		((FrameLayout.LayoutParams) imgFullFrame7).width = GameHelper
				.scaleWidth(162);
		((FrameLayout.LayoutParams) imgFullFrame7).height = GameHelper.scaleHeight(186);
		((FrameLayout.LayoutParams) imgFullFrame7).topMargin = GameHelper.scaleHeight(10);

		// Day captions share one scaled width so the seven columns line up.
		LayoutParams tvday1 = findViewById(R.id.tvday1).getLayoutParams();
		((LinearLayout.LayoutParams) tvday1).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvday2 = findViewById(R.id.tvday2).getLayoutParams();
		((LinearLayout.LayoutParams) tvday2).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvday3 = findViewById(R.id.tvday3).getLayoutParams();
		((LinearLayout.LayoutParams) tvday3).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvday4 = findViewById(R.id.tvday4).getLayoutParams();
		((LinearLayout.LayoutParams) tvday4).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvday5 = findViewById(R.id.tvday5).getLayoutParams();
		((LinearLayout.LayoutParams) tvday5).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvday6 = findViewById(R.id.tvday6).getLayoutParams();
		((LinearLayout.LayoutParams) tvday6).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvday7 = findViewById(R.id.tvday7).getLayoutParams();
		((LinearLayout.LayoutParams) tvday7).width = GameHelper
				.scaleWidth(142);

		// Congratulation texts sit low inside each frame; the second one uses a left margin of 3
		// instead of 4.
		LayoutParams tvCongras1 = findViewById(R.id.tvCongras1)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvCongras1).topMargin = GameHelper.scaleHeight(120);
		((FrameLayout.LayoutParams) tvCongras1).leftMargin = GameHelper
				.scaleWidth(4);
		((FrameLayout.LayoutParams) tvCongras1).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvCongras2 = findViewById(R.id.tvCongras2)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvCongras2).topMargin = GameHelper.scaleHeight(120);
		((FrameLayout.LayoutParams) tvCongras2).leftMargin = GameHelper
				.scaleWidth(3);
		((FrameLayout.LayoutParams) tvCongras2).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvCongras3 = findViewById(R.id.tvCongras3)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvCongras3).topMargin = GameHelper.scaleHeight(120);
		((FrameLayout.LayoutParams) tvCongras3).leftMargin = GameHelper
				.scaleWidth(4);
		((FrameLayout.LayoutParams) tvCongras3).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvCongras4 = findViewById(R.id.tvCongras4)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvCongras4).topMargin = GameHelper.scaleHeight(120);
		((FrameLayout.LayoutParams) tvCongras4).leftMargin = GameHelper
				.scaleWidth(4);
		((FrameLayout.LayoutParams) tvCongras4).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvCongras5 = findViewById(R.id.tvCongras5)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvCongras5).topMargin = GameHelper.scaleHeight(120);
		((FrameLayout.LayoutParams) tvCongras5).leftMargin = GameHelper
				.scaleWidth(4);
		((FrameLayout.LayoutParams) tvCongras5).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvCongras6 = findViewById(R.id.tvCongras6)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvCongras6).topMargin = GameHelper.scaleHeight(120);
		((FrameLayout.LayoutParams) tvCongras6).leftMargin = GameHelper
				.scaleWidth(4);
		((FrameLayout.LayoutParams) tvCongras6).width = GameHelper
				.scaleWidth(142);

		LayoutParams tvCongras7 = findViewById(R.id.tvCongras7)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvCongras7).topMargin = GameHelper.scaleHeight(120);
		((FrameLayout.LayoutParams) tvCongras7).leftMargin = GameHelper
				.scaleWidth(4);
		((FrameLayout.LayoutParams) tvCongras7).width = GameHelper
				.scaleWidth(142);

		// tvtoday must already hold its seven views, which onCreate fills before calling
		// initalize.
		for (int i = 0; i < tvtoday.length; i++)
		{
			LayoutParams others = tvtoday[i].getLayoutParams();
			((FrameLayout.LayoutParams) others).topMargin = GameHelper.scaleHeight(15);
			((FrameLayout.LayoutParams) others).width = GameHelper
					.scaleWidth(142);
		}

		// Chip images in the middle of each frame; only the first uses a left margin of 5, the
		// rest 10.
		LayoutParams tiny1 = findViewById(R.id.ivmiddlechip1)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tiny1).width = GameHelper
				.scaleWidth(130);
		((FrameLayout.LayoutParams) tiny1).height = GameHelper.scaleHeight(76);
		((FrameLayout.LayoutParams) tiny1).leftMargin = GameHelper
				.scaleWidth(5);
		((FrameLayout.LayoutParams) tiny1).topMargin = GameHelper.scaleHeight(50);

		LayoutParams tiny2 = findViewById(R.id.ivmiddlechip2)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tiny2).width = GameHelper
				.scaleWidth(130);
		((FrameLayout.LayoutParams) tiny2).height = GameHelper.scaleHeight(76);
		((FrameLayout.LayoutParams) tiny2).leftMargin = GameHelper
				.scaleWidth(10);
		((FrameLayout.LayoutParams) tiny2).topMargin = GameHelper.scaleHeight(50);

		LayoutParams tiny3 = findViewById(R.id.ivmiddlechip3)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tiny3).width = GameHelper
				.scaleWidth(130);
		((FrameLayout.LayoutParams) tiny3).height = GameHelper.scaleHeight(76);
		((FrameLayout.LayoutParams) tiny3).leftMargin = GameHelper
				.scaleWidth(10);
		((FrameLayout.LayoutParams) tiny3).topMargin = GameHelper.scaleHeight(50);

		LayoutParams tiny4 = findViewById(R.id.ivmiddlechip4)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tiny4).width = GameHelper
				.scaleWidth(130);
		((FrameLayout.LayoutParams) tiny4).height = GameHelper.scaleHeight(76);
		((FrameLayout.LayoutParams) tiny4).leftMargin = GameHelper
				.scaleWidth(10);
		((FrameLayout.LayoutParams) tiny4).topMargin = GameHelper.scaleHeight(50);

		LayoutParams tiny5 = findViewById(R.id.ivmiddlechip5)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tiny5).width = GameHelper
				.scaleWidth(130);
		((FrameLayout.LayoutParams) tiny5).height = GameHelper.scaleHeight(76);
		((FrameLayout.LayoutParams) tiny5).leftMargin = GameHelper
				.scaleWidth(10);
		((FrameLayout.LayoutParams) tiny5).topMargin = GameHelper.scaleHeight(50);

		LayoutParams tiny6 = findViewById(R.id.ivmiddlechip6)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tiny6).width = GameHelper
				.scaleWidth(130);
		((FrameLayout.LayoutParams) tiny6).height = GameHelper.scaleHeight(76);
		((FrameLayout.LayoutParams) tiny6).leftMargin = GameHelper
				.scaleWidth(10);
		((FrameLayout.LayoutParams) tiny6).topMargin = GameHelper.scaleHeight(50);

		LayoutParams tiny7 = findViewById(R.id.ivmiddlechip7)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tiny7).width = GameHelper
				.scaleWidth(130);
		((FrameLayout.LayoutParams) tiny7).height = GameHelper.scaleHeight(76);
		((FrameLayout.LayoutParams) tiny7).leftMargin = GameHelper
				.scaleWidth(10);
		((FrameLayout.LayoutParams) tiny7).topMargin = GameHelper.scaleHeight(50);

		// Reward labels are pinned to the bottom of each frame by gravity plus a bottom margin.
		LayoutParams tvwholegreen1 = findViewById(R.id.tvinnerchip1)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvwholegreen1).width = GameHelper
				.scaleWidth(126);
		((FrameLayout.LayoutParams) tvwholegreen1).height = GameHelper.scaleHeight(29);
		((FrameLayout.LayoutParams) tvwholegreen1).leftMargin = GameHelper
				.scaleWidth(11);
		((FrameLayout.LayoutParams) tvwholegreen1).bottomMargin = GameHelper.scaleHeight(10);
		((FrameLayout.LayoutParams) tvwholegreen1).gravity = Gravity.BOTTOM;

		LayoutParams tvwholegreen2 = findViewById(R.id.tvinnerchip2)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvwholegreen2).width = GameHelper
				.scaleWidth(126);
		((FrameLayout.LayoutParams) tvwholegreen2).height = GameHelper.scaleHeight(29);
		((FrameLayout.LayoutParams) tvwholegreen2).leftMargin = GameHelper
				.scaleWidth(13);
		((FrameLayout.LayoutParams) tvwholegreen2).bottomMargin = GameHelper.scaleHeight(10);
		((FrameLayout.LayoutParams) tvwholegreen2).gravity = Gravity.BOTTOM;

		LayoutParams tvwholegreen3 = findViewById(R.id.tvinnerchip3)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvwholegreen3).width = GameHelper
				.scaleWidth(126);
		((FrameLayout.LayoutParams) tvwholegreen3).height = GameHelper.scaleHeight(29);
		((FrameLayout.LayoutParams) tvwholegreen3).leftMargin = GameHelper
				.scaleWidth(13);
		((FrameLayout.LayoutParams) tvwholegreen3).bottomMargin = GameHelper.scaleHeight(10);
		((FrameLayout.LayoutParams) tvwholegreen3).gravity = Gravity.BOTTOM;

		LayoutParams tvwholegreen4 = findViewById(R.id.tvinnerchip4)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvwholegreen4).width = GameHelper
				.scaleWidth(126);
		((FrameLayout.LayoutParams) tvwholegreen4).height = GameHelper.scaleHeight(29);
		((FrameLayout.LayoutParams) tvwholegreen4).leftMargin = GameHelper
				.scaleWidth(13);
		((FrameLayout.LayoutParams) tvwholegreen4).bottomMargin = GameHelper.scaleHeight(10);
		((FrameLayout.LayoutParams) tvwholegreen4).gravity = Gravity.BOTTOM;

		LayoutParams tvwholegreen5 = findViewById(R.id.tvinnerchip5)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvwholegreen5).width = GameHelper
				.scaleWidth(126);
		((FrameLayout.LayoutParams) tvwholegreen5).height = GameHelper.scaleHeight(29);
		((FrameLayout.LayoutParams) tvwholegreen5).leftMargin = GameHelper
				.scaleWidth(13);
		((FrameLayout.LayoutParams) tvwholegreen5).bottomMargin = GameHelper.scaleHeight(10);
		((FrameLayout.LayoutParams) tvwholegreen5).gravity = Gravity.BOTTOM;

		LayoutParams tvwholegreen6 = findViewById(R.id.tvinnerchip6)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvwholegreen6).width = GameHelper
				.scaleWidth(126);
		((FrameLayout.LayoutParams) tvwholegreen6).height = GameHelper.scaleHeight(29);
		((FrameLayout.LayoutParams) tvwholegreen6).leftMargin = GameHelper
				.scaleWidth(13);
		((FrameLayout.LayoutParams) tvwholegreen6).bottomMargin = GameHelper.scaleHeight(10);
		((FrameLayout.LayoutParams) tvwholegreen6).gravity = Gravity.BOTTOM;

		LayoutParams tvwholegreen7 = findViewById(R.id.tvinnerchip7)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tvwholegreen7).width = GameHelper
				.scaleWidth(126);
		((FrameLayout.LayoutParams) tvwholegreen7).height = GameHelper.scaleHeight(29);
		((FrameLayout.LayoutParams) tvwholegreen7).leftMargin = GameHelper
				.scaleWidth(13);
		((FrameLayout.LayoutParams) tvwholegreen7).bottomMargin = GameHelper.scaleHeight(10);
		((FrameLayout.LayoutParams) tvwholegreen7).gravity = Gravity.BOTTOM;

		// Both sides are scaled by width so the marker stays square whatever the screen's aspect
		// ratio.
		LayoutParams tinyyellow1 = findViewById(R.id.ivtoday1)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tinyyellow1).width = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow1).height = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow1).topMargin = GameHelper.scaleHeight(11);

		LayoutParams tinyyellow2 = findViewById(R.id.ivtoday2)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tinyyellow2).width = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow2).height = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow2).topMargin = GameHelper.scaleHeight(11);

		LayoutParams tinyyellow3 = findViewById(R.id.ivtoday3)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tinyyellow3).width = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow3).height = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow3).topMargin = GameHelper.scaleHeight(11);

		LayoutParams tinyyellow4 = findViewById(R.id.ivtoday4)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tinyyellow4).width = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow4).height = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow4).topMargin = GameHelper.scaleHeight(11);

		LayoutParams tinyyellow5 = findViewById(R.id.ivtoday5)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tinyyellow5).width = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow5).height = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow5).topMargin = GameHelper.scaleHeight(11);

		LayoutParams tinyyellow6 = findViewById(R.id.ivtoday6)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tinyyellow6).width = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow6).height = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow6).topMargin = GameHelper.scaleHeight(11);

		LayoutParams tinyyellow7 = findViewById(R.id.ivtoday7)
				.getLayoutParams();
		((FrameLayout.LayoutParams) tinyyellow7).width = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow7).height = GameHelper
				.scaleWidth(57);
		((FrameLayout.LayoutParams) tinyyellow7).topMargin = GameHelper.scaleHeight(11);

		// Title bar layout

		LayoutParams navtitle = findViewById(R.id.tvTittle)
				.getLayoutParams();
		((FrameLayout.LayoutParams) navtitle).height = GameHelper.screenHeight * 75 / 720;
		((FrameLayout.LayoutParams) navtitle).width = GameHelper.screenWidth * 840 / 1280;
		((FrameLayout.LayoutParams) navtitle).topMargin = GameHelper.scaleHeight(20);
		((FrameLayout.LayoutParams) navtitle).height = GameHelper.scaleHeight(80);

		// Divider under the title, placed by its top margin just below the title text.
		LayoutParams line = findViewById(R.id.ivlinetittle).getLayoutParams();
		((FrameLayout.LayoutParams) line).topMargin = GameHelper.scaleHeight(75);
		((FrameLayout.LayoutParams) line).width = GameHelper
				.scaleWidth(850);
		((FrameLayout.LayoutParams) line).height = GameHelper.scaleHeight(3);

		// Bottom Layout
		LayoutParams botmlayout = findViewById(R.id.linearbottom)
				.getLayoutParams();

		// The two buttons push apart through the collect button's right margin and the video
		// button's left margin, 50 scaled units each.
		LayoutParams btncollect = findViewById(R.id.btncollect)
				.getLayoutParams();
		((LinearLayout.LayoutParams) btncollect).height = GameHelper.scaleHeight(60);
		((LinearLayout.LayoutParams) btncollect).width = GameHelper
				.scaleWidth(195);
		((LinearLayout.LayoutParams) btncollect).rightMargin = GameHelper
				.scaleWidth(50);

		LayoutParams btnvideo = findViewById(R.id.btnvideo).getLayoutParams();
		((LinearLayout.LayoutParams) btnvideo).height = GameHelper.scaleHeight(70);
		((LinearLayout.LayoutParams) btnvideo).width = GameHelper
				.scaleWidth(230);
		((LinearLayout.LayoutParams) btnvideo).leftMargin = GameHelper
				.scaleWidth(50);

		((FrameLayout.LayoutParams) botmlayout).bottomMargin = GameHelper.scaleHeight(20);

		// The chip amount row sits 90 scaled units up, above the buttons.
		LayoutParams linearcollectChips = findViewById(R.id.linearChips)
				.getLayoutParams();
		((FrameLayout.LayoutParams) linearcollectChips).bottomMargin = GameHelper.scaleHeight(90);

		// CollectChips Layout

		LayoutParams imgchips = findViewById(R.id.imgChips)
				.getLayoutParams();
		((LinearLayout.LayoutParams) imgchips).height = GameHelper.scaleHeight(23);
		((LinearLayout.LayoutParams) imgchips).width = GameHelper
				.scaleWidth(20);

		// A large left margin pushes the video reward icon across to sit above the video button.
		LayoutParams imgchipsvideo = findViewById(R.id.imgChipsVideo)
				.getLayoutParams();
		((LinearLayout.LayoutParams) imgchipsvideo).height = GameHelper.scaleHeight(23);
		((LinearLayout.LayoutParams) imgchipsvideo).width = GameHelper
				.scaleWidth(20);
		((LinearLayout.LayoutParams) imgchipsvideo).leftMargin = GameHelper
				.scaleWidth(290);

	}

	/**
	 * Handles taps; only the collect button has a branch, so a tap on any other registered view
	 * falls through with no effect.
	 */
	@Override
	public void onClick(View v)
	{
		if (v == collectButton)
		{
			// One collection per visit: a second tap before the screen closes does nothing.
			collectButton.setOnClickListener(null);
			// Clearing and hiding today's chip stops the looping animation so the particle burst
			// starts from an empty slot.
			soundManager.playClickSound();
			if (tinyChips[currentDay].getAnimation() != null)
			{
				tinyChips[currentDay].clearAnimation();
				tinyChips[currentDay].setVisibility(View.INVISIBLE);
			}
			// Particle burst with at most 4 dust particles, each living 1000 ms; oneShot below
			// emits all 4 at once from today's chip view.
			ParticleSystem explode = new ParticleSystem(
					this, 4, R.drawable.dust, 1000);
			// Horizontal speed spreads both ways while both vertical bounds are negative, so
			// particles drift upward as they fade and grow.
			explode.setSpeedByComponentsRange(-0.025f, 0.025f, -0.06f, -0.08f);
			explode.setAcceleration(0.00001f, 30);
			explode.setInitialRotationRange(0, 360);
			explode.addModifier(new AlphaModifier(255, 0,
					750L, 1250L));
			explode.addModifier(new ScaleModifier(0.5f, 1.5f, 0L,
					1250L));
			explode.oneShot(tinyChips[currentDay], 4);

			// This Handler is bound to the main thread's Looper, so DailyBonusCoinRunnable runs on
			// the UI thread 150 ms after the tap.
			Handler hand = new Handler();
			hand.postDelayed(new DailyBonusCoinRunnable(this), 150);
			soundManager.playChipsSound();
			// The next index comes from controller.selectedIndex, not from currentDay, and wraps
			// after day 7. For example an index of 6 becomes 7 and is reset to 0, so the next
			// visit starts a new cycle at 100 chips.
			controller.selectedIndex = controller.selectedIndex + 1;
			if (controller.selectedIndex > 6)
			{
				controller.selectedIndex = 0;
			}
			
			
			PreferenceManager.setDbCount(controller.selectedIndex);
			// chip keeps the balance from before this reward; it becomes savedTotal after the new
			// balance is written.
			long chip = PreferenceManager.getChips();
			// Integer division, so 250 chips give 62 and 1500 give 375; this value seeds the timer
			// task.
			long timerInitialChip = chipsNumber / 4;
			PreferenceManager.setChips(PreferenceManager.getChips()+chipsNumber);
			PreferenceManager.setDbCount(controller.selectedIndex);
			// The collect day written here is the value that the next onCreate compares with
			// controller.dayOfYear to decide whether the streak continues.
			PreferenceManager.setDbCollectDay(controller.dayOfYear);
			PreferenceManager.markDailyBonusCollected(true);
			// Only the day of the month is stored and logged here; the streak check in onCreate
			// uses the day of year instead.
			int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			
			PreferenceManager.setDbDate(currentDate);
			PreferenceManager.resetPendingChips(0);
			GameHelper.logDailyBonus(chipsNumber,
					currentDate);
			// Set before the timer starts, so the timer task sees the balance from before this
			// reward.
			savedTotal = chip;
			// Any earlier Timer is cancelled and a fresh one created, since a cancelled Timer
			// rejects scheduling.
			if (time != null)
			{
				time.cancel();
			}
			time = new Timer();
			try
			{
				// First run after 300 ms, then every 100 ms, until the Timer is cancelled.
				time.scheduleAtFixedRate(new DailyBonusTimerTask(
						this, timerInitialChip), 300, 100);
			} catch (Exception e)
			{
				e.printStackTrace();

				if (time != null)
				{
					time.cancel();
				}
			}
			// Runs DailybonusFinishTask on the activity's Handler 1.5 s after the tap, after the
			// 150 ms coin runnable and the start of the timer.
			handler.postDelayed(new DailybonusFinishTask(this),
					1500);
			// The dashboard's static handler is present only while it exists, so the check skips
			// the message when it is null.
			if (DashBoard.uiHandler != null)
			{
				
				Message message = new Message();
				message.what = 2049;
				// The int cast is lossless here because the largest reward in chips is 2500.
				message.arg1 = (int) chipsNumber;
				DashBoard.uiHandler.sendMessage(message);
			}
		}
	}

	/**
	 * Balance before the latest collect, written in onClick just before the timer task is
	 * scheduled.
	 */
	long savedTotal;

	/**
	 * Builds the screen: binds the views, scales them, works out the streak position from storage,
	 * then marks each day slot. The streak check must run before getDbCount is read, because it
	 * may write a reset count of 0 first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailybonus);
		// Keeps the display on while the reward screen is showing.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		typefaces = new GameFont(getAssets());
		collectButton = (Button) findViewById(R.id.btncollect);
		freechip = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.freechipanim22);
		shake = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.shake_anim);
		soundManager = SoundManager.getInstance(getApplicationContext());
		mainCenter = (LinearLayout) findViewById(R.id.lnMaincenter);
		rewardLayouts[0] = (LinearLayout) findViewById(R.id.lnfrmreward1);
		rewardLayouts[1] = (LinearLayout) findViewById(R.id.lnfrmreward2);
		rewardLayouts[2] = (LinearLayout) findViewById(R.id.lnfrmreward3);
		rewardLayouts[3] = (LinearLayout) findViewById(R.id.lnfrmreward4);
		rewardLayouts[4] = (LinearLayout) findViewById(R.id.lnfrmreward5);
		rewardLayouts[5] = (LinearLayout) findViewById(R.id.lnfrmreward6);
		rewardLayouts[6] = (LinearLayout) findViewById(R.id.lnfrmreward7);
		for (int i = 0; i < tvtoday.length; i++)
		{
			// Resolves todaytxt1 through todaytxt7 by name; a missing name gives id 0,
			// findViewById then returns null, and the later setTextSize on that slot throws.
			tvtoday[i] = (TextView) findViewById(getResources().getIdentifier(
					"todaytxt" + (i + 1), "id", getPackageName()));
		}
		frameInner[0] = (FrameLayout) findViewById(R.id.frmInner1);
		frameInner[1] = (FrameLayout) findViewById(R.id.frmInner2);
		frameInner[2] = (FrameLayout) findViewById(R.id.frmInner3);
		frameInner[3] = (FrameLayout) findViewById(R.id.frmInner4);
		frameInner[4] = (FrameLayout) findViewById(R.id.frmInner5);
		frameInner[5] = (FrameLayout) findViewById(R.id.frmInner6);
		frameInner[6] = (FrameLayout) findViewById(R.id.frmInner7);

		tvCongrats[0] = (TextView) findViewById(R.id.tvCongras1);
		tvCongrats[1] = (TextView) findViewById(R.id.tvCongras2);
		tvCongrats[2] = (TextView) findViewById(R.id.tvCongras3);
		tvCongrats[3] = (TextView) findViewById(R.id.tvCongras4);
		tvCongrats[4] = (TextView) findViewById(R.id.tvCongras5);
		tvCongrats[5] = (TextView) findViewById(R.id.tvCongras6);
		tvCongrats[6] = (TextView) findViewById(R.id.tvCongras7);

		tvChipRewards[0] = (TextView) findViewById(R.id.tvinnerchip1);
		tvChipRewards[1] = (TextView) findViewById(R.id.tvinnerchip2);
		tvChipRewards[2] = (TextView) findViewById(R.id.tvinnerchip3);
		tvChipRewards[3] = (TextView) findViewById(R.id.tvinnerchip4);
		tvChipRewards[4] = (TextView) findViewById(R.id.tvinnerchip5);
		tvChipRewards[5] = (TextView) findViewById(R.id.tvinnerchip6);
		tvChipRewards[6] = (TextView) findViewById(R.id.tvinnerchip7);

		tinyChips[0] = (ImageView) findViewById(R.id.ivmiddlechip1);
		tinyChips[1] = (ImageView) findViewById(R.id.ivmiddlechip2);
		tinyChips[2] = (ImageView) findViewById(R.id.ivmiddlechip3);
		tinyChips[3] = (ImageView) findViewById(R.id.ivmiddlechip4);
		tinyChips[4] = (ImageView) findViewById(R.id.ivmiddlechip5);
		tinyChips[5] = (ImageView) findViewById(R.id.ivmiddlechip6);
		tinyChips[6] = (ImageView) findViewById(R.id.ivmiddlechip7);

		ivfullFrame[0] = (ImageView) findViewById(R.id.ivmiddlemain1);
		ivfullFrame[1] = (ImageView) findViewById(R.id.ivmiddlemain2);
		ivfullFrame[2] = (ImageView) findViewById(R.id.ivmiddlemain3);
		ivfullFrame[3] = (ImageView) findViewById(R.id.ivmiddlemain4);
		ivfullFrame[4] = (ImageView) findViewById(R.id.ivmiddlemain5);
		ivfullFrame[5] = (ImageView) findViewById(R.id.ivmiddlemain6);
		ivfullFrame[6] = (ImageView) findViewById(R.id.ivmiddlemain7);

		finalImages[0] = (ImageView) findViewById(R.id.ivtoday1);
		finalImages[1] = (ImageView) findViewById(R.id.ivtoday2);
		finalImages[2] = (ImageView) findViewById(R.id.ivtoday3);
		finalImages[3] = (ImageView) findViewById(R.id.ivtoday4);
		finalImages[4] = (ImageView) findViewById(R.id.ivtoday5);
		finalImages[5] = (ImageView) findViewById(R.id.ivtoday6);
		finalImages[6] = (ImageView) findViewById(R.id.ivtoday7);

		tvDays[0] = (TextView) findViewById(R.id.tvday1);
		tvDays[1] = (TextView) findViewById(R.id.tvday2);
		tvDays[2] = (TextView) findViewById(R.id.tvday3);
		tvDays[3] = (TextView) findViewById(R.id.tvday4);
		tvDays[4] = (TextView) findViewById(R.id.tvday5);
		tvDays[5] = (TextView) findViewById(R.id.tvday6);
		tvDays[6] = (TextView) findViewById(R.id.tvday7);

		tittletxt = (TextView) findViewById(R.id.tvTittle);
		tittletxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameHelper.scaleWidth(38));
		tittletxt.setTypeface(typefaces.typeface);

		linetittle = (ImageView) findViewById(R.id.ivlinetittle);

		// chips.length is 7, the same as every view array, so one index serves all of them.
		for (int i = 0; i < chips.length; i++)
		{
			tvDays[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
					GameHelper.scaleWidth(28));
			tvDays[i].setTypeface(typefaces.typeface, Typeface.BOLD_ITALIC);

			tvCongrats[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
					GameHelper.scaleWidth(18));
			tvCongrats[i].setTypeface(typefaces.typeface, Typeface.BOLD_ITALIC);
			// All congratulation texts and today markers start hidden; the slot loop below shows
			// only the current day's.
			tvCongrats[i].setVisibility(View.INVISIBLE);

			tvChipRewards[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
					GameHelper.scaleWidth(20));
			tvChipRewards[i].setTypeface(typefaces.typeface);
			tvChipRewards[i].setText(chips[i] + " Chips");

			finalImages[i].setVisibility(View.INVISIBLE);

			// Day captions are removed from layout entirely, not just hidden, so they take no
			// space.
			tvDays[i].setVisibility(View.GONE);

		}

		for (int i = 0; i < tvtoday.length; i++)
		{
			tvtoday[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
					GameHelper.scaleWidth(18));
			tvtoday[i].setTypeface(typefaces.typeface, Typeface.BOLD_ITALIC);
		}

		collectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameHelper.scaleWidth(25));
		collectButton.setTypeface(typefaces.typeface);
		// Registered here so the first tap is handled; onClick removes the listener again after
		// one collect.
		collectButton.setOnClickListener(this);

		orText = (TextView) findViewById(R.id.tvortext);
		orText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameHelper.scaleWidth(28));
		orText.setTypeface(typefaces.typeface);

		videoButton = (Button) findViewById(R.id.btnvideo);
		videoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameHelper.scaleWidth(25));
		// This padding is in raw pixels and is not scaled like the other sizes.
		videoButton.setPadding(50, 0, 0, 0);
		videoButton.setTypeface(typefaces.typeface);
		videoButton.setOnClickListener(this);

		tvcollectChips = (TextView) findViewById(R.id.tvcollectChips);
		tvcollectChips.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameHelper.scaleWidth(28));
		tvcollectChips.setTypeface(typefaces.typeface, Typeface.BOLD);

		collectVideoChipsText = (TextView) findViewById(R.id.tvcollectChipsVideo);
		collectVideoChipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameHelper.scaleWidth(28));
		collectVideoChipsText.setTypeface(typefaces.typeface, Typeface.BOLD);

		chipsImage = (ImageView) findViewById(R.id.imgChips);
		videoChipsImage = (ImageView) findViewById(R.id.imgChipsVideo);

		// Called after all view lookups and the tvtoday loop, because it reads those views' layout
		// params.
		initalize();
		handler = new Handler(new DailybonusHandler(this));

		// A stored collect day of 0 skips the check, leaving the stored count as it is.
		int lastDay = PreferenceManager.getDbCollectDay();
		// The streak restarts unless the last bonus was collected the day
		// before (including the wrap from the end of the year to day 1).
		if (lastDay != 0)
		{
			// A difference of exactly 1 keeps the streak. For example, a stored day of 364 and a
			// dayOfYear of 365 continue it, while a stored day of 363 sends the streak back to
			// index 0 and persists that at once.
			if ((controller.dayOfYear - lastDay) != 1)
			{
				// The year wrap is allowed only from day 365 or 366 to day 1; any other gap resets
				// the streak.
				if (!(controller.dayOfYear == 1
						&& lastDay == 365)
						&& !(controller.dayOfYear == 1
								&& lastDay == 366))
				{
					controller.selectedIndex = 0;
					PreferenceManager.setDbCount(controller.selectedIndex);

				}
			}
		}
		// Values 0 to 6 index the arrays directly; 7 is clamped to 6 so the last reward repeats,
		// and selectedIndex is moved to match.
		startDay = PreferenceManager.getDbCount();
		if(startDay==7){
			startDay=6;
			controller.selectedIndex=startDay;
		}
		currentDay = startDay;
		// Both parses read the same index, so the collect amount and video amount always come from
		// the same column.
		chipsNumber = Long.valueOf(chips[currentDay]);
		collectVideoChips = Long.valueOf(videoChips[currentDay]);
		tvcollectChips.setText(" " + chips[currentDay]);
		collectVideoChipsText.setText(" " + videoChips[currentDay]);
		
		// Runs from slot 0 up to startDay inclusive, so slots after today keep their layout
		// defaults. For example startDay 2 marks slots 0 and 1 as Collected at 0.6 alpha, slot 2
		// as Today and slot 3 as Tomorrow.
		for (int i = 0; i <= startDay; i++)
		{
			if (i == currentDay)
			{
				finalImages[i].setVisibility(View.VISIBLE);
				tinyChips[i].startAnimation(freechip);
				tvCongrats[i].setVisibility(View.VISIBLE);
				tvtoday[i].setVisibility(View.VISIBLE);
				tvtoday[i].setText("Today");
				// On the last day there is no slot i + 1, so the Tomorrow label wraps to slot 0,
				// which matches the wrap in onClick.
				if (startDay != 6)
				{
					tvtoday[i + 1].setText("Tomorrow");
					tvtoday[i + 1].setVisibility(View.VISIBLE);
				} else
				{
					tvtoday[0].setText("Tomorrow");
					tvtoday[0].setVisibility(View.VISIBLE);
				}
				ivfullFrame[i]
						.setBackgroundResource(R.drawable.dailyrewardbk);
				tvChipRewards[i]
						.setBackgroundResource(R.drawable.d_bkgchips_select);
			} else
			{
				// Past slots get the same backgrounds as today, told apart only by the Collected
				// label and reduced alpha.
				ivfullFrame[i]
						.setBackgroundResource(R.drawable.dailyrewardbk);
				tvChipRewards[i]
						.setBackgroundResource(R.drawable.d_bkgchips_select);
				tvtoday[i].setText("Collected");
				rewardLayouts[i].setAlpha(0.6f);
			}
		}
	}

	/**
	 * Frees drawables and stops pending work when the activity goes away. The Timer is cancelled
	 * so its task stops running after the screen is gone.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		for (int i = 0; i < 7; i++)
		{
			// Setting resource 0 removes the background drawable of each view.
			tinyChips[i].setBackgroundResource(0);
			finalImages[i].setBackgroundResource(0);
			ivfullFrame[i].setBackgroundResource(0);
			tvChipRewards[i].setBackgroundResource(0);
		}
		linetittle.setBackgroundResource(0);
		collectButton.setBackgroundResource(0);
		// currentDay is still the index chosen in onCreate, so this reaches the same chip view
		// that was animated there.
		if (tinyChips[currentDay].getAnimation() != null)
		{
			tinyChips[currentDay].clearAnimation();
		}
		if (time != null)
		{
			time.cancel();
		}

	}

	/**
	 * Each time the screen comes to the foreground, controller.chips is set to the stored
	 * chip balance.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		controller.chips = PreferenceManager.getChips();
	}


}
