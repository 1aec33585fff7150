/*
 * Runs a seven-page help walkthrough in a ViewPager. The page dots and the previous/next arrows
 * are kept in step with the current page by showPage. onCreate finds the views and sizes them from
 * GameHelper.screenWidth and screenHeight against a 1280 by 720 reference. It then reads the
 * FirstLaunch extra, and only after that installs the pager adapter and page listener. Arrow taps,
 * including those forwarded from the arrow frames, move the pager one page through onClick.
 */
package com.raltero.twentynine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

import com.nineoldandroids.animation.ValueAnimator;
import utils.GameFont;
import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

public class Help extends Activity implements View.OnClickListener {
	private TextView titleView;
	private ImageView nextArrow, previousArrow, closeButton, titleBack;
	/**
	 * One indicator per help page; showPage takes the last page index from this length, and
	 * onCreate fills all seven slots by id.
	 */
	private ImageView[] dots = new ImageView[7];
	private FrameLayout background, nextFrame, previousFrame, contentFrame;
	private ViewPager pager;
	 GameHelper gameConfig  = GameHelper.getInstance();
	 /**
	  * Set from the FirstLaunch extra in onCreate; while true, onBackPressed ignores the back key.
	  */
	 private boolean firstLaunch = false;
	private LinearLayout bottomLayout;
	SoundManager soundManager;
	GameFont customFonts;

	/**
	 * Returns bootvalues[0] on both paths, whether or not the stored chip count exceeds three
	 * times it; the array needs at least one element or indexing throws.
	 */
	private static int clampBootValue(int[] bootvalues) {
		int bootValue = bootvalues[0];
		for (int i = 0; i >= 0; i--) {
			if (PreferenceManager.getChips() > bootvalues[0] * 3) {
				return bootvalues[0];
			}
		}
		return bootValue;
	}

	/**
	 * Colours the dot at index page blue and all others black. It hides the next arrow and its
	 * frame on the last page (index 6 with seven dots), and the previous arrow and frame on page
	 * 0, showing them elsewhere. A page outside 0..6 leaves every dot black without throwing,
	 * since dots[page] is only read when i equals page.
	 */
	void showPage(int page) {
		for (int i = 0; i < dots.length; i++) {
			if (i == page) {
				dots[page].setBackgroundResource(R.drawable.help_dot_blue);
			} else {
				dots[i].setBackgroundResource(R.drawable.help_dot_black);
			}
		}

		int lastPage = dots.length - 1;
		if (true || page == lastPage || !firstLaunch) {
			closeButton.setVisibility(View.VISIBLE);
		}

		if (page == lastPage) {
			nextArrow.setVisibility(View.GONE);
			nextFrame.setVisibility(View.GONE);
		} else {
			nextArrow.setVisibility(View.VISIBLE);
			nextFrame.setVisibility(View.VISIBLE);
		}

		if (page == 0) {
			previousArrow.setVisibility(View.GONE);
			previousFrame.setVisibility(View.GONE);
		} else {
			previousFrame.setVisibility(View.VISIBLE);
			previousArrow.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * With at least 500 stored chips it stores the chip count, boot value key and first table name
	 * on the shared GameHelper, opens Playing with a right-to-left slide and finishes this screen.
	 * Otherwise it shows the out-of-chips dialog and stays. gameConfig.bootValues[0] must parse as
	 * an int, or parseInt throws before the check.
	 */
	void startTable() {
		long chips = PreferenceManager.getChips();
		long tempBootValue = Integer.parseInt(gameConfig.bootValues[0]);
		new StringBuilder("TABLE...>>>>>>  a = ").append(chips).append(" tempBootValue ").append(tempBootValue);
		if (chips >= 500L) {
			gameConfig.chips = PreferenceManager.getChips();
			if (gameConfig.chips >= 500L) {
				int[] bootValueOptions = {500};
				// clampBootValue returns the first entry here, so the key becomes "500".
				gameConfig.bootValueKey = String.valueOf(clampBootValue(bootValueOptions));
				gameConfig.selectedTableName = gameConfig.tableNames[0];
			}
			new StringBuilder("TABLE...>>>>>>  a = ").append(chips).append(" myData.bootValue = ").append(gameConfig.bootValueKey);
			startActivity(new Intent(getApplicationContext(), Playing.class));
			overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
			finish();
			return;
		}
		gameConfig.showMessageDialog(this, true, true, "You Don't have enough chips To Play On this Table.", "Out of Chips");
	}

	// Two chained scale animations, each reversing once
	void animateButton(View view) {
		ObjectAnimator grow = ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat("scaleX", 1.05F), PropertyValuesHolder.ofFloat("scaleY", 1.05F));
		grow.setDuration(150L);
		grow.setStartDelay(1000L);
		grow.setRepeatCount(1);
		// Each animator scales out in 150 ms and back in 150 ms. The whole set
		// ends about 1000 + 300 + 10 + 300 = 1610 ms after start.
		grow.setRepeatMode(ValueAnimator.REVERSE);
		ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat("scaleX", 1.1F), PropertyValuesHolder.ofFloat("scaleY", 1.1F));
		pulse.setDuration(150L);
		pulse.setStartDelay(10L);
		pulse.setRepeatCount(1);
		pulse.setRepeatMode(ValueAnimator.REVERSE);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(grow).before(pulse);
		animatorSet.start();
		// pulse only starts once grow's 1000 ms delay and 300 ms run are over, so this listener,
		// added after start(), is in place before pulse reports any event.
		pulse.addListener(new HelpAnimationListener(this, animatorSet));
	}

	/**
	 * Forwards a tap on the next-arrow frame to the arrow, so it gets the same click sound and
	 * page step from onClick.
	 */
	public void narrowframe(View v) {
		nextArrow.performClick();
	}

	@Override
	public void onBackPressed() {
		// During a first launch the back key is swallowed and the screen stays open.
		if (!firstLaunch) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Both steps rely on ViewPager clamping setCurrentItem to the adapter range, so stepping
		// past either end stays on the first or last page.
		if (v == previousArrow) {
			soundManager.playClickSound();
			pager.setCurrentItem(pager.getCurrentItem() - 1);
		}
		if (v == nextArrow) {
			soundManager.playClickSound();
			pager.setCurrentItem(pager.getCurrentItem() + 1);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		bottomLayout = (LinearLayout) findViewById(R.id.help_lin2);
		this.titleView = (TextView) findViewById(R.id.activity_help_ctitle);
		customFonts = new GameFont(getAssets());
		closeButton = (ImageView) findViewById(R.id.activity_help_closebtn);
		nextFrame = (FrameLayout) findViewById(R.id.narrowframe);
		previousFrame = (FrameLayout) findViewById(R.id.parrowframe);
		previousArrow = (ImageView) findViewById(R.id.previousarrow);
		nextArrow = (ImageView) findViewById(R.id.nextarrow);
		previousArrow.setOnClickListener(this);
		nextArrow.setOnClickListener(this);
		pager = (ViewPager) findViewById(R.id.activity_help_pager);
		background = (FrameLayout) findViewById(R.id.help_bk);
		dots[0] = (ImageView) findViewById(R.id.help_dot_1);
		dots[1] = (ImageView) findViewById(R.id.help_dot_2);
		dots[2] = (ImageView) findViewById(R.id.help_dot_3);
		dots[3] = (ImageView) findViewById(R.id.help_dot_4);
		dots[4] = (ImageView) findViewById(R.id.help_dot_5);
		dots[5] = (ImageView) findViewById(R.id.help_dot_6);
		dots[6] = (ImageView) findViewById(R.id.help_dot_7);

		titleBack = (ImageView) findViewById(R.id.help_title_back);
		contentFrame = (FrameLayout) findViewById(R.id.help_frm1);

		// code for closebutton

		int width = GameHelper.screenWidth * 87 / 1280;
		// The close button keeps an 87:85 aspect. On a 1920 by 1080 screen, width = 1920*87/1280 =
		// 130, height = 130*85/87 = 127, topMargin = 12*1080/720 = 18 and rightMargin = 27.
		int height = width * 85 / 87;

		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width, height,
				Gravity.TOP | Gravity.RIGHT);
		params1.topMargin = (720 * 12 / 720) * GameHelper.screenHeight / 720;
		params1.rightMargin = GameHelper.screenWidth * 18 / 1280;

		closeButton.setLayoutParams(params1);

		// Title styling
		LinearLayout.LayoutParams subparams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, (720 * 85 / 720)
						* GameHelper.screenHeight / 720);
		// The title is 85 of 720 reference rows tall, 127 px at 1080 high.
		subparams1.gravity = Gravity.CENTER_HORIZONTAL;
		subparams1.topMargin = (720 * 10 / 720) * GameHelper.screenHeight / 720;

		titleView.setLayoutParams(subparams1);
		titleView.setTypeface(customFonts.typeface);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(40.0F));


		// line
		width = (1280 * 683 / 1280) * GameHelper.screenWidth / 1280;
		// The divider keeps a 683:5 ratio; at 1920 wide it is 1024 by 7.
		height = (width * 5 / 683);
		LinearLayout.LayoutParams subparams2 = new LinearLayout.LayoutParams(width, height);

		titleBack.setLayoutParams(subparams2);

		// content frame
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams((1280 * 1150 / 1280)*GameHelper.screenWidth/1280, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
		// This margin and the bottom margin below scale from screenWidth over 720, giving 26 px at
		// 1920 wide.
		frameParams.topMargin = (720 * 10 / 720) * GameHelper.screenWidth / 720;
		contentFrame.setLayoutParams(frameParams);
		

		frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				(720 * 580 / 720) * GameHelper.screenHeight / 720);

		pager.setLayoutParams(frameParams);

		// bottom
		frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
						| Gravity.BOTTOM);
		frameParams.bottomMargin = (720 * 10 / 720) * GameHelper.screenWidth
				/ 720;
		bottomLayout.setLayoutParams(frameParams);

		soundManager = SoundManager.getInstance(getApplicationContext());
		closeButton.setVisibility(View.GONE);
		closeButton.setOnClickListener(new HelpCloseListener(this));
		// Without the extra, firstLaunch keeps its false default; hasExtra ensures getExtras is
		// non-null here.
		if (getIntent().hasExtra("FirstLaunch")) {
			firstLaunch = getIntent().getExtras().getBoolean("FirstLaunch");
		}
		
		// showPage reads the dots and arrows found above, so it must follow them; it sets the
		// first-page indicator before the adapter and page listener exist.
		showPage(0);
		pager.setAdapter(new HelpPagerAdapter(this));
		pager.setOnPageChangeListener(new HelpPageChangeListener(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Resource 0 drops the background drawables; any exception is printed and ignored so
			// onDestroy completes.
			background.setBackgroundResource(0);
			closeButton.setBackgroundResource(0);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void parrowframe(View v) {
		previousArrow.performClick();
	}

}
