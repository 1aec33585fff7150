/*
 * Shows the game's settings screen. Four checkboxes store the vibrate, sound, push and challenge
 * choices through PreferenceManager. A connect toggle sits beside rows that open Help, the Store,
 * an email chooser for feedback and the store listing for rating, plus a restore alert. The
 * activity itself is the click and check listener for most views, and it dispatches by comparing
 * the view against its fields. onCreate must run first: it creates the font, sound manager and
 * handler, then sizes views from GameHelper.screenWidth and screenHeight against a 1280x720
 * design. onResume hands the static handler to GameHelper, and onDestroy clears it along with view
 * drawables.
 */
package com.raltero.twentynine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import utils.GameFont;
import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

/**
 * @purpose "Show settings available in game"
 */
public class Setting extends Activity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{
	ImageView googleSignInIcon;


	/**Typeface**/
	private GameFont typefaces;

	/** Text Views **/
	private TextView titleText,signInText,vibrateText,soundText,pushText;
	private TextView restoreText,feedbackText,termsText, privacyText;
	private TextView helpText,removeAdsText,rateUsText;
	TextView googleSignInText;
	/**
	 * Static, so it is shared by every instance of this screen. It is created in onCreate with a
	 * SettingHandlerCallback built from this activity, published to GameHelper in onResume and set
	 * to null in onDestroy.
	 */
	private static Handler handler;
	private FrameLayout frame ,googleSignInLayout;
	private ImageView closeButton,helpIcon, removeAdsIcon,restoreIcon,rateUsIcon,termsIcon,privacyIcon,feedbackIcon; 
	CheckBox googleSignInCheck;

	private ScrollView scrollView;
	/** Layout **/
	private LinearLayout settingLayout;

	/** Checkbox**/
	private CheckBox  vibrateCheck,soundCheck,pushCheck ,challengeCheck;
	/** Arrows**/
	private ImageView privacyArrow,termsArrow,helpArrow ,rateUsArrow;
	/** Game helper instance **/
	private GameHelper appState;
	/** Sound control **/
	SoundManager soundManager;

	private boolean pending = false;
	/**
	 * Checks whether any network is connected.
	 */
	public final boolean isNetworkConnected() {
		// Returns true at the first network whose state is CONNECTED. A missing
		// ConnectivityManager, a null array or no connected entry all give false.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
			if (networkInfo != null)
				for (int nInd = 0; nInd < networkInfo.length; nInd++)
					if (networkInfo[nInd].getState() == NetworkInfo.State.CONNECTED)
						return true;
		}
		return false;
	}

	/** Closes the settings screen on back press **/
	@Override
	public void onBackPressed(){
		Setting.this.finish();
		// Called right after finish so the exit uses the none/to_lefttoright animation pair
		// instead of the default transition.
		overridePendingTransition(R.anim.none,R.anim.to_lefttoright);
	}
	/**
	 * Handle checkbox listeners.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
		// Each box writes its own preference, which the screen reads back when it opens.
		if(buttonView == challengeCheck){
			// Matching is by object identity against the boxes found in onCreate; any other button
			// reaching this method changes nothing.
			soundManager.playClickSound();
			PreferenceManager.setChallenge(isChecked);
		}
		else if(buttonView == vibrateCheck){
			soundManager.playClickSound();
			PreferenceManager.setVibrate(isChecked);
		}
		else if(buttonView == soundCheck){
			soundManager.playClickSound();
			PreferenceManager.setSound(isChecked);
		}
		else if(buttonView == pushCheck){
			soundManager.playClickSound();
			PreferenceManager.setPushNoti(isChecked);
		}

	}
	/** Click listeners **/
	@Override 
	public void onClick(View v){
		// Each branch returns after handling its view. The icons and the frame also have this
		// listener but match no branch, so clicking them does nothing.
		if(v==closeButton){
			GameHelper.logButtonClick("Setting", "Close");
			soundManager.playClickSound();
			Setting.this.finish();
			overridePendingTransition(R.anim.none,R.anim.to_lefttoright);
			return;
		}
		else if(v==helpText || v== helpArrow){

			GameHelper.logButtonClick("Setting", "HelpText");
			soundManager.playClickSound();
			// Help is started and this screen is then finished, so it is gone when Help closes and
			// back from Help does not return here.
			Intent intent = new Intent(Setting.this, Help.class);
			startActivity(intent);
			overridePendingTransition(R.anim.from_righttoleft,R.anim.none);
			Setting.this.finish();
			return;
		}
		else if(v==feedbackText){
			
			GameHelper.logButtonClick("Setting", "FeedbackText");
			soundManager.playClickSound();
			String appName = getResources().getString(R.string.app_name);
			String Version=" ";
			try {
				// If the package lookup fails, Version keeps its single-space default and the
				// subject is still built.
				Version=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email; the
			// subject carries the app name and version.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@games.example", null));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName + " Feedback(Android Version "+Version+")");
			startActivity(Intent.createChooser(emailIntent, "Send email..."));
			return;
		}

		else if(v==privacyText || v== privacyArrow){
			
			GameHelper.logButtonClick("Setting", "PrivacyText");
			soundManager.playClickSound();
			return;
		}

		else if(v==termsText || v== termsArrow){

			soundManager.playClickSound();
			return;
		}
		else if(v==restoreText){

			GameHelper.logButtonClick("Setting", "RestoreText");
			soundManager.playClickSound();
			// The network is checked before the purchase flag, so with no connection only the No
			// Internet alert appears, whatever was purchased.
			if(!isNetworkConnected()){
				showAlert(false, "Please check your Internet Connection.", "No Internet");
				return;
			}
			if(!PreferenceManager.getRemoveAdPurchased()){
				showAlert(false, "You have not purchased any Pack", "Restore");
				return;
			}
			else{
				// Reached only when the remove-ads purchase flag is set. The dialog does not
				// block, so the three preference writes run right after it is shown.
				showAlert(false, "Remove Ads Successfully", "Restore");
				PreferenceManager.setRestoreBtnClicked(true);
				PreferenceManager.setQuestRemoveAdsClaimLife(1);
				PreferenceManager.resetQuestRemoveAds(0);
				return;
			}
		}
		else if(v==removeAdsText){

			GameHelper.logButtonClick("Setting", "RemoveAdText");
			soundManager.playClickSound();
			// Store is started without finishing this screen, so back from Store returns to
			// Settings.
			Intent i = new Intent(getApplicationContext(), Store.class);
			startActivity(i);
			overridePendingTransition(R.anim.from_righttoleft,R.anim.none);
			return;
		}
		else if(v == rateUsText || v == rateUsArrow){
			
			GameHelper.logButtonClick("Setting", "RateUsText");
			soundManager.playClickSound();
			if(!isNetworkConnected()){
				showAlert(false, "Please check your Internet Connection.", "No Internet");
				return;
			}
			try {
				// If no app handles the market scheme, startActivity throws
				// ActivityNotFoundException and the catch opens the web store page for the same
				// package instead.
				Uri uri = Uri.parse("market://details?id=" + "com.raltero.twentynine");
				Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(goToMarket);
			} catch (Exception e) {
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + "com.raltero.twentynine")));
			}
			return;
		}
	}

	/** Override method for onCreate Listener**/
	@Override protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		// Failures here are only logged, but typefaces is used without a null check below, and so
		// is soundManager in every click handler. Both must be created for the screen to work.
		try{
			// Keeps the display on while this screen is visible.
			this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			typefaces = new GameFont(Setting.this.getAssets());
			soundManager = SoundManager.getInstance(getApplicationContext());
			// The handler only reaches GameHelper later, in onResume, which always follows
			// onCreate.
			handler = new Handler(new SettingHandlerCallback(this));
		} catch(Exception e){
			e.printStackTrace();
		}
		this.appState = GameHelper.getInstance();

		frame = (FrameLayout)findViewById(R.id.frame1);  
		titleText = (TextView) findViewById(R.id.title);
		closeButton = (ImageView) findViewById(R.id.close);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		settingLayout = (LinearLayout) findViewById(R.id.setting_linear);
		vibrateText = (TextView) findViewById(R.id.vibrate_text);
		vibrateCheck = (CheckBox) findViewById(R.id.vibrate_check);
		soundText = (TextView) findViewById(R.id.sound_text);
		soundCheck = (CheckBox) findViewById(R.id.sound_check);
		restoreText = (TextView) findViewById(R.id.weekly_text);
		pushText = (TextView) findViewById(R.id.push_text);
		pushCheck = (CheckBox) findViewById(R.id.push_check);
		helpText = (TextView) findViewById(R.id.help_text);
		helpArrow = (ImageView) findViewById(R.id.help_arrow);
		feedbackText = (TextView) findViewById(R.id.feedback_text);
		privacyText = (TextView) findViewById(R.id.privacy_text);
		privacyArrow = (ImageView) findViewById(R.id.privacy_arrow);
		termsText = (TextView) findViewById(R.id.terms_text);
		termsArrow = (ImageView) findViewById(R.id.terms_arrow);
		removeAdsText = (TextView) findViewById(R.id.how_to_text);
		rateUsText = (TextView) findViewById(R.id.chips_history_txt);
		rateUsArrow = (ImageView) findViewById(R.id.chips_history_img);

		challengeCheck = (CheckBox) findViewById(R.id.challenge_check);
		helpIcon = (ImageView) findViewById(R.id.icn_help);
		removeAdsIcon = (ImageView) findViewById(R.id.icn_removeads);
		restoreIcon = (ImageView) findViewById(R.id.icn_restore);
		rateUsIcon = (ImageView) findViewById(R.id.icn_rateus);
		termsIcon = (ImageView) findViewById(R.id.icn_terms);
		privacyIcon = (ImageView) findViewById(R.id.icn_privacypolicy);
		feedbackIcon = (ImageView) findViewById(R.id.icn_feedback);

		googleSignInLayout = (FrameLayout)findViewById(R.id.layout_ggl_sing);
		signInText = (TextView) findViewById(R.id.signintText);
		googleSignInCheck = (CheckBox) findViewById(R.id.checkBox1_ggl_sing);
		googleSignInIcon = (ImageView) findViewById(R.id.iv_ggl_sing_Icon);
		googleSignInText = (TextView) findViewById(R.id.ggl_sing_text1);
		// typefaces must have been created in the try above; a failure there makes this line
		// throw.
		googleSignInText.setTypeface(typefaces.typeface, Typeface.BOLD);
		// Every size in this screen is raw pixels scaled from a 1280x720 design.
		googleSignInText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidth(28));
		signInText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidth(28));
		signInText.setTypeface(typefaces.typeface,Typeface.BOLD);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(40));
		vibrateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(27));
		soundText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(27));
		restoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(27));
		pushText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(27));
		helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(27));
		feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(27));
		privacyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(27));
		termsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(27));
		removeAdsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(27));
		rateUsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(27));

		titleText.setTypeface(typefaces.typeface);	 
		vibrateText.setTypeface(typefaces.typeface);
		soundText.setTypeface(typefaces.typeface);
		restoreText.setTypeface(typefaces.typeface);
		pushText.setTypeface(typefaces.typeface);
		helpText.setTypeface(typefaces.typeface);
		feedbackText.setTypeface(typefaces.typeface);
		privacyText.setTypeface(typefaces.typeface);
		termsText.setTypeface(typefaces.typeface);
		removeAdsText.setTypeface(typefaces.typeface);
		rateUsText.setTypeface(typefaces.typeface);

		FrameLayout.LayoutParams lparams = null;
		/** Close button **/
		lparams = new FrameLayout.LayoutParams((int)(84 * GameHelper.screenWidth/1280), (int)(84 * GameHelper.screenWidth/1280) *83/84, Gravity.RIGHT|Gravity.TOP);
		// Right margin scales with width and top margin with height, so W=1280, H=720 gives 18 and
		// 14.
		lparams.rightMargin = (int)(GameHelper.screenWidth * 18/1280);
		lparams.topMargin = (int)(GameHelper.screenHeight * 14/720);
		closeButton.setLayoutParams(lparams);

		FrameLayout.LayoutParams lparamst = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.TOP);
		titleText.setLayoutParams(lparamst);
		/** Setting dialog **/
		lparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.RIGHT|Gravity.TOP);
		// Starts the scroll area below the title band at 105*H/720, for example 157 when H is
		// 1080.
		lparams.topMargin = (int)(GameHelper.screenHeight * 105/720);
		scrollView.setLayoutParams(lparams);

		/** Google Sign in layout**/
		int mChildWidth = (int)(240 * GameHelper.screenWidth/1280);
		// The sign-in row keeps a 220:65 ratio: at W=1280 it is 240 by 70 (240*65/220 = 70.9,
		// truncated).
		int mChildHeight = (int)(240 * GameHelper.screenWidth/1280) *65/220;
		// Edits the layout's existing params in place rather than replacing them, so other values
		// set in the XML are kept.
		LinearLayout.LayoutParams  llParams = (LinearLayout.LayoutParams)findViewById(R.id.layout_ggl_sing).getLayoutParams();
		llParams.height = mChildHeight;
		llParams.width = mChildWidth;

		mChildWidth = (int)(220 * GameHelper.screenWidth/1280);
		mChildHeight = (int)(220 * GameHelper.screenWidth/1280) *65/220;
		FrameLayout.LayoutParams fParams = (FrameLayout.LayoutParams)findViewById(R.id.checkBox1_ggl_sing).getLayoutParams();
		fParams.height = mChildHeight;
		fParams.width = mChildWidth;

		// Reuses the checkbox height from the step above, so the label is as tall as the toggle.
		// The 70*W/1280 left margin clears the 40-pixel icon plus its 15-pixel margin at W=1280.
		FrameLayout.LayoutParams fParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mChildHeight);
		fParams1.leftMargin = (int)(70 * GameHelper.screenWidth/1280);
		googleSignInText.setLayoutParams(fParams1);


		mChildWidth = (int)(356 * GameHelper.screenWidth/1280);
		mChildHeight = (int)(356 * GameHelper.screenWidth/1280) *60/356;
		LinearLayout.LayoutParams lpRow = new LinearLayout.LayoutParams(mChildWidth,mChildHeight);
		lpRow.topMargin = lpRow.bottomMargin = 9 * GameHelper.screenHeight/720;

		mChildWidth = (int)(40 * GameHelper.screenWidth/1280);
		mChildHeight = (int)(40 * GameHelper.screenWidth/1280) *40/40;

		lparams = new FrameLayout.LayoutParams(mChildWidth,mChildHeight);
		// Gives the icon equal margins on all four sides, 15*W/1280 each, so it sits inside the
		// toggle.
		lparams.topMargin = lparams.rightMargin = lparams.bottomMargin = lparams.leftMargin = 15 * GameHelper.screenWidth/1280;
		googleSignInIcon.setLayoutParams(lparams);

		/** Icon click listeners **/
		helpIcon.setOnClickListener(this);
		removeAdsIcon.setOnClickListener(this);
		restoreIcon.setOnClickListener(this);
		rateUsIcon.setOnClickListener(this);
		termsIcon.setOnClickListener(this);
		privacyIcon.setOnClickListener(this);
		feedbackIcon.setOnClickListener(this);

		/** OnClick Listeners**/
		frame.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		helpText.setOnClickListener(this);
		helpArrow.setOnClickListener(this);
		feedbackText.setOnClickListener(this);
		privacyText.setOnClickListener(this);
		privacyArrow.setOnClickListener(this);
		termsText.setOnClickListener(this);
		termsArrow.setOnClickListener(this);
		removeAdsText.setOnClickListener(this);
		restoreText.setOnClickListener(this);
		rateUsText.setOnClickListener(this);
		rateUsArrow.setOnClickListener(this);

		// The listener is attached before setChecked. CompoundButton notifies only when the
		// checked state actually changes, so restoring a different state here fires
		// ConnectToggleListener once.
		googleSignInCheck.setOnCheckedChangeListener(new ConnectToggleListener(this));
		googleSignInCheck.setChecked(PreferenceManager.getConnected());

		// Connected shows the disconnect icon, Disconnect text and the btn background; otherwise
		// the connect icon, Connect text and green button.
		if(PreferenceManager.getConnected()){
			googleSignInIcon.setBackgroundResource(R.drawable.icndisconnect);
			googleSignInText.setText("Disconnect");
			googleSignInCheck.setBackgroundResource(R.drawable.btn);
		}
		else{
			googleSignInIcon.setBackgroundResource(R.drawable.icnconnect);
			googleSignInText.setText("Connect");
			googleSignInCheck.setBackgroundResource(R.drawable.btnconnectgreen);
		}

		
		
		/** Checkbox update**/
		vibrateCheck.setChecked(PreferenceManager.getVibrate());
		soundCheck.setChecked(PreferenceManager.getSound());
		challengeCheck.setChecked(PreferenceManager.getChallenge());
		pushCheck.setChecked(PreferenceManager.getPushNoti());

		/** Checkbox listener**/
		vibrateCheck.setOnCheckedChangeListener(this);
		soundCheck.setOnCheckedChangeListener(this);
		pushCheck.setOnCheckedChangeListener(this);
		challengeCheck.setOnCheckedChangeListener(this);
		
		GameHelper.logScreenView("Setting");
	}

	/** Custom Dialog Method**/
	private void showAlert(boolean isYesNo, String msg, String Title){
		// Builds a new Dialog on every call from the alert1 layout and sizes it from the screen
		// fields.
		String message = msg;
		String title = Title;
		Dialog dialog = new Dialog(this,R.style.Theme_Transparent);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert1);
		// A back press cannot dismiss it; the Ok button's SettingDialogCloseListener is handed the
		// dialog for closing.
		dialog.setCancelable(false);
		dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		FrameLayout frame = (FrameLayout)dialog.findViewById(R.id.main_frame);
		LinearLayout llayout = (LinearLayout)dialog.findViewById(R.id.main_linear);
		TextView tittle = (TextView) dialog.findViewById(R.id.title);
		ImageView line = (ImageView)dialog.findViewById(R.id.line);
		TextView messageText = (TextView)dialog.findViewById(R.id.message);
		Button yesbutton = (Button) dialog.findViewById(R.id.button1);
		Button nobutton = (Button) dialog.findViewById(R.id.button2);
		
		tittle.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(40));
		messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
		yesbutton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
		nobutton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
		
		// Relies on typefaces, so onCreate must have run before any alert is shown.
		tittle.setTypeface(typefaces.typeface);
		messageText.setTypeface(typefaces.typeface);
		yesbutton.setTypeface(typefaces.typeface);
		nobutton.setTypeface(typefaces.typeface);
		
		tittle.setText(""+title);
		messageText.setText(""+message);
		yesbutton.setText("Ok");
		nobutton.setText("Buy Chips");

		yesbutton.setVisibility(View.VISIBLE);
		nobutton.setVisibility(View.VISIBLE);
		// Works out to screenWidth by screenHeight, so the outer frame covers the whole screen and
		// centres the 650*W/1280 panel.
		int Width = 1280 * GameHelper.screenWidth/1280;
	    int Height = 720 * GameHelper.screenHeight/720;
	    
	    FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(Width,Height,Gravity.CENTER);
	    frame.setLayoutParams(lparams); 
	    
	    Width = 650 * GameHelper.screenWidth/1280;
	    Height = FrameLayout.LayoutParams.WRAP_CONTENT;
	    lparams = new FrameLayout.LayoutParams(Width,Height,Gravity.CENTER);
	    llayout.setLayoutParams(lparams); 
	    
	    Width = (300) * GameHelper.screenWidth/1280;
		Height = Width * 15 / 300;
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Width,Height);
		// This margin is 15 raw pixels, not scaled like the message margin below.
		params.bottomMargin = params.topMargin = (int)(15  );
		line.setLayoutParams(params);
		
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = params.topMargin = (int)(15 * GameHelper.screenHeight/720);
		messageText.setLayoutParams(params);
		
		Width = (int)(177 * GameHelper.screenWidth/1280);
	    // Buttons keep a 177:77 ratio, for example 177 by 77 at W=1280, with a top margin of one
	    // fifth of the height (15).
	    Height = Width * 77 /177;
	    
	    params = new LinearLayout.LayoutParams(Width,Height);
	    params.topMargin = Height/5;
	    yesbutton.setLayoutParams(params);
	    
	    params = new LinearLayout.LayoutParams(Width,Height);
	    params.topMargin = Height/5;
	    params.leftMargin = Width/10;
	    nobutton.setLayoutParams(params);
	    
	    // The second button is sized and given a listener but then hidden, so the dialog shows
	    // only Ok.
	    nobutton.setVisibility(View.GONE);
	    
	    yesbutton.setOnClickListener(new SettingDialogCloseListener(Setting.this, dialog));
	    nobutton.setOnClickListener(new OpenStoreListener(Setting.this, dialog));
		// A dialog shown while the activity is finishing would attach to a window that is going
		// away, so it is skipped then.
		if(!isFinishing())dialog.show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy(); 
		try{
			// Resource 0 removes the image or background from each view. Any exception ends this
			// clean-up early and is only logged.
			closeButton.setImageResource(0);
			googleSignInCheck.setBackgroundResource(0);
			googleSignInIcon.setBackgroundResource(0);
			vibrateCheck.setBackgroundResource(0);
			soundCheck.setBackgroundResource(0);
			pushCheck.setBackgroundResource(0);

			helpArrow.setBackgroundResource(0);
			privacyArrow.setBackgroundResource(0);
			termsArrow.setBackgroundResource(0);

			helpIcon.setBackgroundResource(0);
			removeAdsIcon.setBackgroundResource(0);
			restoreIcon.setBackgroundResource(0);
			rateUsIcon.setBackgroundResource(0);
			termsIcon.setBackgroundResource(0);
			privacyIcon.setBackgroundResource(0);
			feedbackIcon.setBackgroundResource(0);			
			// Dropping the static handler lets go of its callback, which was built with this
			// activity.
			handler = null;
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// Only requests a collection; the runtime decides when it happens.
		System.gc();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so GameHelper's handler points to this screen's
		// handler whenever it is in front.
		appState.handler = handler;
	}
}
