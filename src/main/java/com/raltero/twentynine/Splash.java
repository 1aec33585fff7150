/*
 * Opens the app and sets up shared state. It measures the display into GameHelper's screenWidth
 * and screenHeight fields, which other screens such as Setting scale their layouts from, and sizes
 * the splash image. It also stores part of the wlan0 hardware address in preferences and schedules
 * a SplashDelayRunnable after 500 ms. Pressing back kills the whole process, and onDestroy
 * releases the SoundManager.
 */
package com.raltero.twentynine;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import utils.GameFont;
import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

/**
 * @purpose "Splash screen shown before the dashboard"
 */
public class Splash extends Activity implements View.OnClickListener{

	private static Handler handler; 

	
	private ImageView splashImage;
	
	private GameFont typefaces;

	/** Sound control **/
	private SoundManager soundManager;

	/** Root layout **/
	private FrameLayout mainFrame;

	private HashMap pendingMap = new HashMap();

	/** Game Helper instance **/
	private GameHelper appState = GameHelper.getInstance();
	/** Animation for image click **/
	private Animation clickAnim;

	private static void saveMacAddress(){
		// Stores the groups after the first one, joined without colons, so six groups give the
		// last five concatenated. With no address the split yields one empty element, the loop
		// never runs and an empty value is stored.
		String macAddress = "";
		String namespace = getWifiMacAddress();
		String [] array = namespace.split(":");
		for(int i = 1; i < array.length; i++){
			macAddress += array[i];
		}
		PreferenceManager.setMac(macAddress);
	}

	/**
	 * Gets the wlan0 MAC address as colon-separated hex.
	 */
	private static String getWifiMacAddress() {
		// Only the interface named wlan0, in any case, is read. A null hardware address, no such
		// interface or any exception gives an empty string.
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (!intf.getName().equalsIgnoreCase("wlan0")){
					continue;
				}
				byte[] mac = intf.getHardwareAddress();
				if (mac==null){
					return "";
				}
				StringBuilder buf = new StringBuilder();
				for (byte aMac : mac) {
					// Each byte is masked to 0-255 and written without zero padding, so 0x0A
					// becomes a and 0xFF becomes ff.
					buf.append(Integer.toHexString(aMac & 0xFF) + ":");
				}
				if (buf.length()>0) {
					// Drops the trailing colon left by the loop.
					buf.deleteCharAt(buf.length() - 1);
				}
				return buf.toString();
			}
		} catch (Exception ex) {} // exceptions are ignored
		return "";
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		try {
			// After super finishes the activity, the whole process is killed so no in-memory state
			// carries over; System.exit runs only if killProcess returns.
			android.os.Process.killProcess(android.os.Process.myPid());    
			System.exit(0);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v){
		
	}

	/** Initializes screen metrics, views and the delayed start **/
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Crash reporting is set up before the rest of startup.
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.splash);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		GameHelper.screenHeight = displaymetrics.heightPixels;
		GameHelper.screenWidth = displaymetrics.widthPixels;
		// In portrait the sides are swapped so screenWidth holds the longer side. A 720x1280
		// portrait display gives screenWidth 1280 and screenHeight 720, matching the 1280x720
		// landscape design that the scaling code divides by.
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			GameHelper.screenHeight = displaymetrics.widthPixels;
			GameHelper.screenWidth = displaymetrics.heightPixels;
		}
		else
		{
			GameHelper.screenHeight = displaymetrics.heightPixels;
			GameHelper.screenWidth = displaymetrics.widthPixels;
		}
		
		soundManager = SoundManager.getInstance(getApplicationContext());
		typefaces = new GameFont(this.getAssets());
		DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    // Repeats the same measurement and swap, overwriting the fields with values computed the same
    // way; it runs once more below.
    GameHelper.screenHeight = dm.heightPixels;
    GameHelper.screenWidth = dm.widthPixels;
    if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      GameHelper.screenHeight = dm.widthPixels;
      GameHelper.screenWidth = dm.heightPixels;
    }
    else
    {
      GameHelper.screenHeight = dm.heightPixels;
      GameHelper.screenWidth = dm.widthPixels;
    }
		splashImage = (ImageView)findViewById(R.id.splash); 
		mainFrame = (FrameLayout) findViewById(R.id.main_frame);
		/** Loading animation of click button**/
		clickAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.click_anim);
		
		
		DisplayMetrics displaymetric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetric);
		GameHelper.screenHeight = displaymetric.heightPixels;
    GameHelper.screenWidth = displaymetric.widthPixels;
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			GameHelper.screenHeight = displaymetric.widthPixels;
      GameHelper.screenWidth = displaymetric.heightPixels;
		}
		else
		{
			GameHelper.screenHeight = displaymetric.heightPixels;
      GameHelper.screenWidth = displaymetric.widthPixels;
		}
		 int mChildWidth = 470 * GameHelper.screenWidth/1280;
     int mChildHeight = (470 * GameHelper.screenWidth/1280) *86/470;
  	 int mTopMargin = mChildHeight/15; 
  	 LinearLayout.LayoutParams lpRow = new LinearLayout.LayoutParams(mChildWidth,mChildHeight);
  	 lpRow.topMargin = mTopMargin;
     mChildWidth = 318 * GameHelper.screenWidth/1280;
     mChildHeight = (318 * GameHelper.screenWidth/1280) *58/318;
     lpRow = new LinearLayout.LayoutParams(mChildWidth,mChildHeight);
  	
		FrameLayout.LayoutParams  lparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
  	 
    // The splash image takes GameHelper's dialog size after setDialogSize(629, 550). It is centred
    // horizontally, 70*H/720 from the top (70 at H=720).
    appState.setDialogSize(629, 550);
    lparams = new FrameLayout.LayoutParams(appState.dialogWidth,appState.dialogHeight, Gravity.CENTER_HORIZONTAL);
    lparams.topMargin = 70 * GameHelper.screenHeight/720;
    splashImage.setLayoutParams(lparams);
     	
	 lpRow = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	 
		// Posts SplashDelayRunnable on this thread's looper after 500 ms, so saveMacAddress and
		// the intent check below run before it fires.
		new Handler().postDelayed(new SplashDelayRunnable(this), 500);
		saveMacAddress();
		if(getIntent().hasExtra("msg")){ 
	    String msg = getIntent().getExtras().getString("msg"); 
	    // A launch with msg equal to hourly sets GameHelper's isMuted flag.
	    if(msg.equals("hourly")){
	    	appState.isMuted = true;
			}
		} 
	}

	/** method for unlink the loaded images **/
	@Override
	protected void onDestroy() { 
		super.onDestroy();
		
		try {
			// Wrapped so a failure in release still lets the view clean-up below run.
			SoundManager.release();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		appState.isPaused = false;
		handler = null;
		try{
			mainFrame.setBackgroundResource(0);
			splashImage.setBackgroundResource(0);
		}catch(Exception e){
			e.printStackTrace();
		}
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPause clears wasResumed, so the DashBoard branch in onResume runs only when onResume
		// is called twice with no onPause in between.
		wasResumed = false;
		appState.isPaused = false;
	}
	boolean wasResumed = false;
	@Override
	protected void onResume() {
		super.onResume();
		if(wasResumed){
			Intent i = new Intent(Splash.this, DashBoard.class);
			startActivity(i);
			Splash.this.finish();
		}
		else{
			wasResumed = true;
		}
		try{
			// isPaused is true while this screen is resumed and set false again in onPause and
			// onDestroy.
			appState.isPaused = true;
			appState.handler = handler;
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
