/*
 * Shows a player's profile screen: name, picture, chip count and game statistics, all read from
 * PreferenceManager, with every view sized as a fraction of GameHelper's screen width and height
 * against a 1280x720 reference. The "MyProfile" extra picks between the player's own profile,
 * where the picture, name and chips are interactive, and a read-only view of someone else.
 * Changing the picture is a chain across several calls: a tap runs requestNextPermission, which is
 * resumed by onRequestPermissionsResult through the static permissionIndex. It then shows a
 * gallery or camera dialog, copies or crops through the temp files set in onCreate, and
 * onActivityResult stores the cropped path. onCreate must find all views before applyTextSizes,
 * applyLayoutParams and refreshProfileData run.
 */
package com.raltero.twentynine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import utils.CircularImageView;
import utils.GameFont;
import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

/**
 * The lint suppression covers the temp photo files built from the external storage root in
 * onCreate.
 */
@SuppressLint("SdCardPath")
public class Profile extends Activity implements OnClickListener { 
	private FrameLayout mainFrame, userFrame;
	private LinearLayout userStatisticsFrame,statisticsDataMainLinear,statisticsDataLinear1,statisticsDataLinear2;
	private LinearLayout topLinear;
	TextView titleView;
	private TextView chipsText;
	private TextView userStatisticsText;
	private TextView gamesWonText;
	private TextView gamesWonValue;
	private TextView gamesPlayedText;
	private TextView myChipsText;
	private TextView gamesPlayedValue;
	private TextView bigWonText;
	private TextView bigWonValue;
	private ImageView closeButton;
	private Button changeProfileButton;
	private ImageView verticalDivider;
	private ImageView chipsIcon;
	private ImageView userStatisticsPatti;
	private FrameLayout statisticsDataFrame;
	private LinearLayout gameWinLinear,gamePlayedLinear,bigWonLinear,myChipsLinear;
	private ImageView gameWonUnderline,gamesPlayedUnderline,bigWonUnderline,myChipsIcon,profileTitleUnderline,chipDividerLine;
	private TextView headerText;
	private TextView youHaveText;
	private ImageView changeNameButton;
	private CircularImageView userImage;
	private LinearLayout userChips;
	
	
	/**
	 * Destination of the crop, passed as "image-path" to CropImage; onCreate places it on external
	 * storage when it is mounted, otherwise in the app's files directory.
	 */
	private File tempPhotoFile;
	private String tempPhotoFileName = "temp_photo.jpg";
	private String tempPhotoFileNameCropped = "temp_photo1.jpg";
	/**
	 * Holds the copy of a gallery pick and is passed to CropImage as its source path.
	 */
	File tempPhotoFileCropped;
	/**
	 * The three request codes 1, 2 and 3 are what onActivityResult tells results apart by, so they
	 * must stay distinct.
	 */
	int GALLERY_PICK_REQUEST = 1;
	int CAMERA_PIC_REQUEST = 2;
	private int CROP_IMAGE = 3;
	GameFont typefaceHolder;
	/**
	 * Replaced in onCreate by the "MyProfile" extra; the default only matters before that.
	 */
	private boolean isMyProfile = true;
	/**
	 * Static: set in onCreate, handed to appManager.handler in onResume and set to null in
	 * onDestroy.
	 */
	private static Handler handler;
	private int pendingValue = 36;
	
	SoundManager soundManager;
	/**
	 * When true on the player's own profile, onCreate hides both the picture and name edit
	 * buttons.
	 */
	private boolean fromWhere = true;
	/**
	 * Position in permissionsList of the next permission to check. Being static, it survives from
	 * one Profile instance to the next. Shown code only moves it up by one in
	 * requestNextPermission and down by one after a denial, so once a pass completes, later taps
	 * go straight to the photo dialog.
	 */
	private static int permissionIndex;
	/**
	 * Matched to permissionsList by index, so both arrays must keep the same length (six each) and
	 * order; a shorter array here would throw when the index reaches its end.
	 */
	private static int[] permissionRequestCodes= new int[]{
		3001,
		3002,
		3003,
		3005,
		3008,
		3010
	};
	private String userId ;
	private GameHelper appManager = GameHelper.getInstance();
	private String[] permissionsList = new String[]{
			Manifest.permission.INTERNET,
			Manifest.permission.ACCESS_NETWORK_STATE,
			Manifest.permission.WAKE_LOCK,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.VIBRATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
	};
	
	/**
	 * Fills the statistics and chip texts from PreferenceManager. Only on the player's own profile
	 * does it also set the name, picture and chip badge. The trim and GC calls first ask for
	 * memory to be freed before a bitmap may be decoded.
	 */
	@TargetApi(14)
	private void refreshProfileData() 
	{
			try{
				System.gc();
				// A direct call to this activity's own onTrimMemory callback, not a request to the
				// system.
				this.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
			}catch(Exception e){
				e.printStackTrace();
			}
		 
		int gamesWon = PreferenceManager.getGameWon();
	    int gamesPlayed = PreferenceManager.getGamePlayed(); 
	    myChipsText.setText("" + PreferenceManager.formatWithCommas("" + PreferenceManager.getChips()));
		gamesPlayedValue.setText(""+PreferenceManager.getGamePlayed());
		bigWonValue.setText("" + PreferenceManager.formatChips(PreferenceManager.getBiggestChipWon()));
		gamesWonValue.setText(""+gamesWon);
		
		try {
			// On someone else's profile the title, picture and badge keep whatever the layout
			// supplies.
			if (isMyProfile) {
				titleView.setText("" + PreferenceManager.getUserName());
				// here you can show profile pic.
				if(PreferenceManager.getUserPicture().equals("")){
					userImage.setImageResource(R.drawable.avatar27);
				}else{
					// decodeFile returns null for a missing or unreadable file. createScaledBitmap
					// then throws, and the catch below keeps the picture as it is; the chips text
					// is still set.
					Bitmap _bitmap = BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
					try {
						// The filter flag is off and the size is fixed at 256x256, so aspect is
						// not kept; the crop screen asks for a square, so cropped pictures are not
						// stretched.
						Bitmap _bitmaps = Bitmap.createScaledBitmap(_bitmap, 256, 256, false);
						userImage.setImageBitmap(_bitmaps);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Runs after the picture step; the inner catch lets it run even if scaling fails.
				chipsText.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
	}

	// Shows a single-button message dialog on top of the profile screen.
	static void showMessageDialog(Profile profile, String titleText, String messageText, String buttonText)
	{
		// The dialog cannot be dismissed by back or outside taps; ProfileMessageOkListener on its
		// single button is the only way out. It takes the profile for its context and typeface.
		final Dialog dialog = new Dialog(profile, R.style.Theme_Transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert_dialog);
		dialog.setCancelable(false);
		dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		FrameLayout mainFrame = (FrameLayout) dialog.findViewById(R.id.main_frame);
		LinearLayout mainLinear = (LinearLayout) dialog.findViewById(R.id.main_linear);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		ImageView lineView = (ImageView) dialog.findViewById(R.id.line);
		TextView message = (TextView) dialog.findViewById(R.id.message);
		Button okButton = (Button) dialog.findViewById(R.id.button1);
		//Scaling
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(40));
		message.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
		//Typeface
		title.setTypeface(profile.typefaceHolder.typeface);
		message.setTypeface(profile.typefaceHolder.typeface);
		okButton.setTypeface(profile.typefaceHolder.typeface);
		//Content
		title.setText("" + titleText);
		message.setText("" + messageText);
		okButton.setText("" + buttonText);
		okButton.setVisibility(View.VISIBLE);
		
		int dw = GameHelper.screenWidth, dw1 = 0, dh1 = 0;
		int dh = GameHelper.screenHeight;
		int h = 0;
		int w = 0;
		// MainFrame
		w = dw * 650 / 1280;
		h = dh * 410 / 720;
		mainFrame.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
		mainLinear.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
		//LineView
		w = dw * 160 / 1280;
		// The line keeps a 6:160 ratio: 240 px wide gives 9 px tall at 1920. Its 15 px margins are
		// raw pixels, not scaled.
		h = w * 6 / 160;
		LinearLayout.LayoutParams mgp = new LinearLayout.LayoutParams(w, h);
		mgp.bottomMargin = 15;
		mgp.topMargin = 15;
		lineView.setLayoutParams(mgp);
		//MessageView
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		llp.topMargin = dh * 85 / 720;
		llp.leftMargin = llp.rightMargin = dh * 10 / 720;
		message.setLayoutParams(llp);
		//Ok button
		dw1 = dw * 177 / 1280;
		dh1 = dw1 * 77 / 177;
		LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(dw1, dh1);
		llp1.topMargin = dh * 80 / 720;
		okButton.setLayoutParams(llp1);
		title.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		okButton.setOnClickListener(new ProfileMessageOkListener(profile, dialog));
		PreferenceManager.showDialogSafely(dialog);
	}

	/**
	 * Reads up to 1024 bytes at a time until read returns -1, writing only the count actually
	 * read, so a short last chunk is not padded. Neither stream is closed here; the caller does
	 * that.
	 */
	private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
        	output.write(buffer, 0, bytesRead);
        }
    }
	
	@SuppressLint("WrongViewCast")
	private void applyLayoutParams() {
		LayoutParams lp = null;
		int dw = GameHelper.screenWidth;
		int dh = GameHelper.screenHeight;
		int h = 0;
		int w = 0;
		int dw1 = 0;
		int dh1 = 0;
		
		//closeButton
		w = dw * 85 / 1280;
		h = dh * 85 / 720;
		lp = new LayoutParams(w, h, Gravity.RIGHT | Gravity.TOP);
		lp.rightMargin = (dw * 10) / 1280;
		lp.topMargin = dh * 20 / 720;
		closeButton.setLayoutParams(lp);
		//divider
		h = dh * 330 / 720;
		// Width is 2/350 of the divider's height: 330 px tall at 720 gives 1 px, and 495 px at
		// 1080 gives 2 px.
		lp = new LayoutParams(((h * 2) / 350), h, Gravity.CENTER | Gravity.TOP);
		lp.topMargin= dh * 150 / 720;;
		lp.rightMargin = GameHelper.scaleWidth(90);
		verticalDivider.setLayoutParams(lp);
		//title bar
		h = dh * 85 / 720;
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, h, Gravity.CENTER | Gravity.TOP);
		lp.topMargin = dh * 20 / 720;
		headerText.setLayoutParams(lp);
		
		//User statistics text height
		((LinearLayout.LayoutParams) userStatisticsText.getLayoutParams()).height = dh * 50 / 720;
		//Statistic Data underline
		lp = (LayoutParams) profileTitleUnderline.getLayoutParams();
		lp.width = dw * 650 / 1280;
		lp.height =  dh * 25 / 720;
		lp.topMargin = dw * 80 / 1280;
		//TopLinear
		dw1 = dw * 400 / 1280;
		dh1 = dw1* 50 / 400;
		lp = (LayoutParams) topLinear.getLayoutParams();
		lp.width = dw1;
		lp.height = dh1;
		lp.bottomMargin = dh * 220 / 720;
		// The left margin is derived from screen height, not width: 145 px at 720, 217 at 1080.
		lp.leftMargin = dh * 145 / 720;
		topLinear.setLayoutParams(lp);
		//change name button
		dw1=dw * 36 / 1280;
		dh1=dw1;
		LinearLayout.LayoutParams lp1 = (android.widget.LinearLayout.LayoutParams) changeNameButton.getLayoutParams();
		lp1.width = dw1;
		lp1.height = dh1;
		lp1.leftMargin = dw1/3;
		//userImageFrame
		w = dw * 300 / 1280;
		h=w;
		lp = new LayoutParams(w, h,  Gravity.LEFT | Gravity.TOP);
		lp.leftMargin = dw * 180 / 1280;
		lp.topMargin = dh * 160 / 720;
		userFrame.setLayoutParams(lp);
		lp=new LayoutParams(w, h,  Gravity.CENTER);	
		
		// userImage stays null if its lookup in onCreate failed; the catch lets the rest of the
		// sizing go on.
		try {
			//userImageFrame
			userImage.setLayoutParams(lp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//changeProfileButton
		h = dw * 63 / 1280;
		w=GameHelper.scaleWidth(235);
		lp = new LayoutParams(w, h,  Gravity.CENTER | Gravity.BOTTOM);
		changeProfileButton.setLayoutParams(lp);
		changeProfileButton.setPadding(0, 0, 0, GameHelper.scaleWidth(10));;

		// On the player's own profile the chip badge sits top-left and the statistics frame to the
		// right; otherwise the badge moves to the middle and statistics span the bottom.
		if (isMyProfile) {
			//userchips
			w = dw * 253 / 1280;
			h = w * 81 /253;
			lp = new LayoutParams(w, h, Gravity.LEFT | Gravity.TOP);
			lp.leftMargin = lp.topMargin =  dw * 15 / 1280;
			userChips.setLayoutParams(lp);
			//chipsIcon
			dw1 = dw * 253 / 1280;
			dh1 = w * 203 / 253;
			lp = new LayoutParams(dw1, dh1, Gravity.LEFT | Gravity.TOP);
			lp.leftMargin =  dw * 707 / 1280;
			lp.topMargin =  dh * 282 / 720;
			//Game staistics frame
			dw1 = dw * 668 / 1280;
			// The statistics strip is 2 px tall at 1280 wide (668*2/668) and 3 px at 1920
			// (1002*2/668).
			dh1 = ((dw1 * 2 ) / 668);
			lp = new LayoutParams(dw1, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
			lp.topMargin = dh * 175 / 720;
			lp.rightMargin = GameHelper.scaleWidth(60);
			userStatisticsFrame.setLayoutParams(lp);
			//Game staistics image
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(dw1, dh1);
			llp.gravity = Gravity.CENTER;
			llp.topMargin = GameHelper.scaleWidth(8);
			userStatisticsPatti.setLayoutParams(llp);
			//YouHaveTextView
			lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
			lp.topMargin = dh * 240 / 720;
			lp.rightMargin = GameHelper.scaleWidth(40);
			llp = (android.widget.LinearLayout.LayoutParams) youHaveText.getLayoutParams();
			llp.topMargin = GameHelper.scaleWidth(15);
		} else {
			//userchips
			w = dw * 253 / 1280;
			h = w * 81 / 253;
			lp = new LayoutParams(w, h, Gravity.LEFT | Gravity.TOP);
			lp.leftMargin = dw * 707 / 1280;
			lp.topMargin = dh * 182 / 720;
			userChips.setLayoutParams(lp);
			//chipsIcon
			dw1 = dw * 21 / 1280;
			dh1 = dw1 * 22 / 21;
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(dw1, dh1);
			llp.rightMargin = dw1 / 2;
			chipsIcon.setLayoutParams(llp);
			//Game staistics frame
			dw1 = dw * 1085 / 1280;
			// Same 2-per-width ratio for the wider strip: 1085/1280 of the width gives 2 px at
			// 1280.
			dh1 = ((dw1 * 2 ) / 1085);
			lp = new LayoutParams(dw1, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
			lp.topMargin = dh * 545 / 720;
			userStatisticsFrame.setLayoutParams(lp);
			//Game staistics image
			llp = new LinearLayout.LayoutParams(dw1, dh1);
			llp.gravity = Gravity.CENTER;
			userStatisticsPatti.setLayoutParams(llp);
			//YouHaveTextView
			lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
			lp.topMargin = dh * 594 / 720;
		}
		//My Chips Linear
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(GameHelper.scaleWidth(200), GameHelper.scaleWidth(2));
		llp.leftMargin=3;
		llp.topMargin = GameHelper.scaleWidth(10);
		llp.bottomMargin = GameHelper.scaleWidth(20);
		// The icon is 32/1280 of the width: 48 px at 1920, with a height of 51 at 34/32.
		dw1 = dw * 32 / 1280;
		dh1 = dw1 * 34 / 32;
		llp = new LinearLayout.LayoutParams(dw1, dh1);
		llp.rightMargin = dw1/2;
		llp.bottomMargin = GameHelper.scaleWidth(10);
		llp.gravity = android.view.Gravity.BOTTOM;
		myChipsIcon.setLayoutParams(llp);
		// The chips row is centred at the bottom, 1050 scaled units wide, lifted 65/720 of the
		// height from the bottom edge.
		lp = new LayoutParams(GameHelper.scaleWidth(1050), LayoutParams.WRAP_CONTENT, Gravity.CENTER | Gravity.BOTTOM);
		lp.bottomMargin = dh * 65 / 720;
		lp.rightMargin = dw * 40 / 1280;
		myChipsLinear.setLayoutParams(lp);
		 llp = (android.widget.LinearLayout.LayoutParams) chipDividerLine.getLayoutParams();
		 // This line's thickness scales with screen height, while its margins scale with width.
		 llp.height=GameHelper.scaleHeight(2);
		 llp.topMargin = llp.bottomMargin = GameHelper.scaleWidth(10);
		// Found by id here rather than kept in a field, and resized in place like the other
		// existing params.
		llp = (android.widget.LinearLayout.LayoutParams) findViewById(R.id.chip_devider).getLayoutParams();
		llp.width = GameHelper.scaleWidth(400);
		llp.topMargin = GameHelper.scaleWidth(20);
		llp.bottomMargin = GameHelper.scaleWidth(15);
	}
	
	private void applyTextSizes() 
	{
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(35));
		headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(42));
		myChipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(50));
		myChipsText.setTypeface(typefaceHolder.typeface);
		youHaveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(24));
		youHaveText.setTypeface(typefaceHolder.typeface);
		chipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(32));
		userStatisticsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(26));
		try {
			// Kept in a try because userImage may be null if its lookup failed in onCreate.
			userImage.setBorderWidth((int) GameHelper.scaleWidthF(3));
		} catch (Exception e) {
			e.printStackTrace();
		}
		titleView.setTypeface(typefaceHolder.typeface);
		headerText.setTypeface(typefaceHolder.typeface);
		chipsText.setTypeface(typefaceHolder.typeface);
		userStatisticsText.setTypeface(typefaceHolder.typeface);	
	}

	
	/**
	 * Walks permissionsList from permissionIndex. A permission already granted is skipped by
	 * recursion. The first one not granted is requested with its matching code, and the index
	 * moves past it before the answer arrives in onRequestPermissionsResult, which resumes the
	 * walk. Once the index is past the end, the photo source dialog opens. With all six granted,
	 * the index goes from 0 to 6 over six recursive calls and then the dialog shows.
	 */
	private void requestNextPermission() {
		try {
			if (permissionIndex > permissionsList.length - 1) {
				showPhotoSourceDialog();
				return;
			}
			if (ContextCompat.checkSelfPermission(this,
					permissionsList[permissionIndex]) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,
						new String[] { permissionsList[permissionIndex] },
						permissionRequestCodes[permissionIndex]);
				permissionIndex++;
			} else {
				permissionIndex++;
				requestNextPermission();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Offers Gallery and Camera buttons, whose listeners start the pick or capture, plus a close
	 * icon; the Cancel button is built and sized but hidden.
	 */
	private void showPhotoSourceDialog()
	{
		LinearLayout mainLinear;
		FrameLayout mainFrame;
		final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert_dialog);
		dialog.setCancelable(false);
		dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		mainFrame = (FrameLayout) dialog.findViewById(R.id.main_frame);
		mainLinear = (LinearLayout) dialog.findViewById(R.id.main_linear);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		ImageView lineView = (ImageView) dialog.findViewById(R.id.line);
		TextView message = (TextView) dialog.findViewById(R.id.message);
		Button firstButton = (Button) dialog.findViewById(R.id.button1);
		Button secondButton = (Button) dialog.findViewById(R.id.button2);
		
		Button cancel = (Button) dialog.findViewById(R.id.button3);
		ImageView close = (ImageView) dialog.findViewById(R.id.close);
		
		//Scaling
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(40));
		message.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(35));
		firstButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
		secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
		cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
	
		//Typeface
		title.setTypeface(typefaceHolder.typeface);
		message.setTypeface(typefaceHolder.typeface);
		firstButton.setTypeface(typefaceHolder.typeface);
		secondButton.setTypeface(typefaceHolder.typeface);
		cancel.setTypeface(typefaceHolder.typeface);
		
		//Constant texts/tags
		cancel.setText("Cancel");
		firstButton.setText("Gallery");
		secondButton.setText("Camera");
		title.setText("Profile Pic!");
		message.setText("Select Avatar from");
		
		//visibility
		firstButton.setVisibility(View.VISIBLE);
		secondButton.setVisibility(View.VISIBLE);
		close.setVisibility(View.VISIBLE);
		cancel.setVisibility(View.GONE);
		
		int dw = GameHelper.screenWidth, dw1 = 0,dh1=0;
		int dh = GameHelper.screenHeight;
		int h = 0;
		int w = 0;
		// MainFrame
		w = 700 * dw / 1280;
		h = 410 * dh / 720;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h, Gravity.CENTER);
		mainFrame.setLayoutParams(lp);
		mainLinear.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
		//Close Button
			w = 77 * dw / 1280;
			// Equal to w, so the close icon is square: 115x115 px at 1920 wide.
			h = 77 * w / 77;
			lp = new FrameLayout.LayoutParams(w, h, Gravity.RIGHT | Gravity.TOP);
			lp.topMargin = 15 * dh / 720;
			lp.rightMargin = 10 * dh / 720;
			close.setLayoutParams(lp);
			//LineView
			w = 160 * dw / 1280;
			h = 6 * w / 160;
			LinearLayout.LayoutParams mgp = new LinearLayout.LayoutParams(w, h);
			mgp.bottomMargin = 15;
			mgp.topMargin = 15;
			lineView.setLayoutParams(mgp);
			//Title
			int k5 = 77 * dw / 1280;
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, k5);
			title.setLayoutParams(lp1);
			//MessageView
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			llp.topMargin = 70 * dh / 720;
			llp.leftMargin= llp.rightMargin = 10 * dh / 720;
			message.setLayoutParams(llp);
			
			//Gallery Button
			dw1 = 210 * dw / 1280;
			dh1 = dw1 * 80 / 210;
			LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(dw1, dh1);
			llp1.topMargin = 80 * dh / 720;
			firstButton.setLayoutParams(llp1);
			//Camera Button
			LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(dw1, dh1);
			llp2.topMargin = 80 * dh / 720;
			llp2.leftMargin = 10 * dh / 720;
			secondButton.setLayoutParams(llp2);
			//Cancel Button
			LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(dw1, dh1);
			llp3.topMargin = dh1 / 4;
			cancel.setLayoutParams(llp3);
			
			firstButton.setOnClickListener(new GalleryPickListener(Profile.this, dialog));
			secondButton.setOnClickListener(new CameraCaptureListener(Profile.this, dialog));
			close.setOnClickListener(new ProfileDismissListener(Profile.this, dialog));
			// Skipped while the activity is finishing, since a dialog shown on a finishing
			// activity's window would fail.
			if(!isFinishing()) PreferenceManager.showDialogSafely(dialog);
	}
	
	/**
	 * Sends the picture saved in tempPhotoFileCropped to the crop screen under the key
	 * CropImage.SOURCE_PATH and asks it to write the crop to tempPhotoFile. An aspect of 6:6 gives a
	 * square crop. The result comes back as CROP_IMAGE.
	 */
	private void startCropImage()
	{
		try {
			Intent intent = new Intent(getApplicationContext(),CropImage.class);
			intent.putExtra("image-path", tempPhotoFile.getPath());
			intent.putExtra("scale", true);
			intent.putExtra(CropImage.SOURCE_PATH, tempPhotoFileCropped.getPath());
			intent.putExtra("aspectX", 6);
			intent.putExtra("aspectY", 6);
			startActivityForResult(intent, CROP_IMAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick, capture or crop leaves the temp files and the stored picture as they
		// were.
		if (resultCode != RESULT_OK)
			return;
		try {
			Bitmap bm;
		
			// A gallery result arrives as a content URI, so its bytes are copied into
			// tempPhotoFileCropped, the file startCropImage reads from. Cropping starts only after
			// the copy and both closes succeed.
			if (requestCode == GALLERY_PICK_REQUEST) {
				try {
					InputStream in = getContentResolver().openInputStream(data.getData());
		            OutputStream out = new FileOutputStream(tempPhotoFileCropped);
		            copyStream(in, out);
		            out.close();
		            in.close();
		            startCropImage();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if (requestCode == CAMERA_PIC_REQUEST) {
				// A camera result goes straight to cropping, with no copy step.
				try {
					startCropImage();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if (requestCode == CROP_IMAGE){
				
				// The crop screen reports its output through the "image-path" extra; with no path,
				// nothing is stored.
				String path = data.getStringExtra("image-path");
                if (path == null) {
                    return;
                }
                // The path is saved before decoding, so a decode failure still leaves the new
                // picture for the next refreshProfileData.
                PreferenceManager.setUserPicture(path);
				try {
					bm = BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
					Bitmap _bitmaps = Bitmap.createScaledBitmap(bm, 256, 256, false);
					userImage.setImageBitmap(_bitmaps);
				} catch (Exception e) {}
               
                }
		}catch(OutOfMemoryError e){}
	}
	
	@Override
	public void onBackPressed() {
		finish();
	       // The transition has to follow finish() so it replaces the default exit animation.
	       this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
	}
	/**
	 * Time of the last accepted tap, in the elapsedRealtime clock.
	 */
	private long lastClickTime = 0;
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// One debounce for all buttons: taps at 5000 ms and 5600 ms mean the second is ignored.
		// Ignored taps do not reset the timer, so a tap at 6100 ms is accepted. elapsedRealtime is
		// not affected by wall-clock changes.
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
		if (v == closeButton) {
			soundManager.playClickSound();
			finish();
		       this .overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
		} 
		else if (v == changeProfileButton) {
			GameHelper.logButtonClick("Profile","Edit Profile Photo");
			soundManager.playClickSound();
			// Only the player's own profile starts the permission chain that leads to the photo
			// dialog.
			if (isMyProfile) {
				requestNextPermission();  
			}
		} else if (v == userChips || v == chipsIcon || v == chipsText) {
			// These listeners are only attached on the player's own profile; the check repeats
			// that rule.
			if (isMyProfile) {
				GameHelper.logButtonClick("Profile","Buy Chips");
				soundManager.playClickSound();
				Intent store=new Intent(getApplicationContext(),Store.class);
				startActivity(store);
				overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
			}
		}else if(v == changeNameButton){
			// The name dialog reuses the alert layout. The message is hidden and the edit field is
			// shown, prefilled with the stored name. NameSaveListener receives the field and the
			// dialog.
			GameHelper.logButtonClick("Profile","Change Name");
			soundManager.playClickSound();
			LinearLayout mainLinear;
			FrameLayout mainFrame;
			final Dialog dialog1 = new Dialog(this, R.style.Theme_Transparent);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.alert_dialog);
			dialog1.setCancelable(false);
			dialog1.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			mainFrame = (FrameLayout) dialog1.findViewById(R.id.main_frame);
			mainLinear = (LinearLayout) dialog1.findViewById(R.id.main_linear);
			TextView title = (TextView) dialog1.findViewById(R.id.title);
			ImageView lineView = (ImageView) dialog1.findViewById(R.id.line);
			TextView message = (TextView) dialog1.findViewById(R.id.message);
			Button okButton = (Button) dialog1.findViewById(R.id.button1);
			final EditText nameEdit = (EditText) dialog1.findViewById(R.id.edit_name);
			//Scaling
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(40));
			message.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
			nameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
			okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30));
		
			//Typeface
			title.setTypeface(typefaceHolder.typeface);
			nameEdit.setTypeface(typefaceHolder.typeface);
			okButton.setTypeface(typefaceHolder.typeface);
			
			//visibility
			message.setVisibility(View.GONE);
			nameEdit.setVisibility(View.VISIBLE);
			okButton.setVisibility(View.VISIBLE);
			
			//Constant texts/tags
			title.setText("Edit Name");
			okButton.setText("OK");
			nameEdit.setText(""+PreferenceManager.getUserName());
			
			int dw = GameHelper.screenWidth, dw1 = 0,dh1=0;
			int dh = GameHelper.screenHeight;
			int h = 0;
			int w = 0;
			// MainFrame
			w = 650 * dw / 1280;
			h = 410 * dh / 720;
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h, Gravity.CENTER);
			mainFrame.setLayoutParams(lp);
			mainLinear.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
			//LineView
			w = 160 * dw / 1280;
			h = 6 * w / 160;
			LinearLayout.LayoutParams mgp = new LinearLayout.LayoutParams(w, h);
			mgp.bottomMargin = 15;
			mgp.topMargin = 15;
			lineView.setLayoutParams(mgp);
			//NameEdittext
			w=550  * dw / 1280;
			h=60  * w / 550;
			LinearLayout.LayoutParams mgp2 = new LinearLayout.LayoutParams(w, h);
			mgp2.topMargin = 85 * dh / 720;
			nameEdit.setLayoutParams(mgp2);
			nameEdit.setPadding( 15 * dw / 1280, 0,  15 * dw / 1280, 0);
			//Ok button
			dw1 = 177 * dw / 1280;
			dh1 = dw1 * 77 / 177;
			LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(dw1, dh1);
			llp1.topMargin = 80 * dh / 720;
			okButton.setLayoutParams(llp1);
			//Title
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			title.setLayoutParams(lp1);
			okButton.setOnClickListener(new NameSaveListener(Profile.this, nameEdit, dialog1));
			if(!isFinishing()) PreferenceManager.showDialogSafely(dialog1);
		}
	}
	
	@TargetApi(14)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		try {
			this.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
			} 
		catch (Exception e) 
			{
				e.printStackTrace();
			}
	       
		
		typefaceHolder = new GameFont(getAssets());
		soundManager = SoundManager.getInstance(getApplicationContext());
		
		
		
		// NoOpMessageCallback is given this activity, and the handler is kept in a static field
		// until onDestroy clears it.
		handler = new Handler(new NoOpMessageCallback(this));
		Bundle extras = getIntent().getExtras();
		// Requires the launching intent to carry extras; "MyProfile" decides which of the two
		// screen modes is built.
		isMyProfile = extras.getBoolean("MyProfile");
		
		//Local Reference
		profileTitleUnderline=(ImageView)findViewById(R.id.profile_title_underline);
		chipDividerLine=(ImageView)findViewById(R.id.beforemychipline);
		headerText=(TextView)findViewById(R.id.title_txt);
		myChipsText=(TextView)findViewById(R.id.mychips_text);
		myChipsLinear=(LinearLayout)findViewById(R.id.my_chips_linear);
		myChipsIcon=(ImageView)findViewById(R.id.mychips_icon);
		youHaveText=(TextView)findViewById(R.id.you_have);
		mainFrame = (FrameLayout) findViewById(R.id.main_frame);
		userFrame = (FrameLayout) findViewById(R.id.user_frame);
		userStatisticsFrame = (LinearLayout) findViewById(R.id.user_statistics_frame);
		titleView = (TextView) findViewById(R.id.title);
		chipsText = (TextView) findViewById(R.id.chips_text);
		userStatisticsText = (TextView) findViewById(R.id.user_statistics_text);
	
		closeButton = (ImageView) findViewById(R.id.close);
	
		changeProfileButton = (Button) findViewById(R.id.change_profile);
		verticalDivider = (ImageView) findViewById(R.id.vertical_devider);
		chipsIcon = (ImageView) findViewById(R.id.chips_icon);
		userStatisticsPatti  = (ImageView) findViewById(R.id.user_statistics_patti);
		try {
			// If the view is not a CircularImageView, the catch leaves userImage null; later uses
			// are wrapped in try blocks.
			userImage  = (CircularImageView) findViewById(R.id.user_image);
		} catch (Exception e) {
		}
		userChips  = (LinearLayout) findViewById(R.id.user_chips);
		changeNameButton  =(ImageView)findViewById(R.id.change_name);
		topLinear = (LinearLayout) findViewById(R.id.top_linear);
		
	
		
		//Statistics Data 
		statisticsDataFrame = (FrameLayout) findViewById(R.id.statistics_data_main_frame);
		statisticsDataMainLinear = (LinearLayout) findViewById(R.id.statistics_data_main_linear);
		statisticsDataLinear1 = (LinearLayout) findViewById(R.id.statistics_data_linear1);
		statisticsDataLinear2 = (LinearLayout) findViewById(R.id.statistics_data_linear2);
		gameWinLinear = (LinearLayout) findViewById(R.id.game_win_linear);
		gamePlayedLinear=(LinearLayout) findViewById(R.id.game_played_linear);
		bigWonLinear = (LinearLayout)findViewById(R.id.big_won_linear);
		gamesWonText = (TextView) findViewById(R.id.games_won_txt);
		gamesWonValue=(TextView) findViewById(R.id.games_won_value);
		gamesPlayedText=(TextView) findViewById(R.id.games_played_txt);
		gamesPlayedValue=(TextView) findViewById(R.id.games_played_value);
		bigWonText = (TextView)findViewById(R.id.big_won_txt);
		bigWonValue = (TextView)findViewById(R.id.big_won_value);
		gameWonUnderline= (ImageView)findViewById(R.id.gamewon_underline);
		gamesPlayedUnderline=(ImageView)findViewById(R.id.gamesplayed_underline);
		bigWonUnderline=(ImageView)findViewById(R.id.bigwon_underline);
		
		//See Text Size
		int dh = GameHelper.screenHeight;
		
		// Changed in place, relying on the frame's parent being a FrameLayout in the layout.
		FrameLayout.LayoutParams lp1 =(LayoutParams) statisticsDataFrame.getLayoutParams();
		lp1.topMargin= dh * 240 / 720;
		lp1.rightMargin=GameHelper.scaleWidth(220);
		// The same params object is set on statisticsDataLinear2, so both rows share it, and a
		// later change to one affects the other.
		LinearLayout.LayoutParams llp2 =(android.widget.LinearLayout.LayoutParams) statisticsDataLinear1.getLayoutParams();
		llp2.width=GameHelper.scaleWidth(400);
		llp2.bottomMargin=GameHelper.scaleWidth(50);
		statisticsDataLinear2.setLayoutParams(llp2);
		LinearLayout.LayoutParams llp5=(android.widget.LinearLayout.LayoutParams) gamePlayedLinear.getLayoutParams();
		llp5.leftMargin=GameHelper.scaleWidth(15);
		gamesWonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(26));
		gamesWonValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(26));
		gamesPlayedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(26));
		gamesPlayedValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(26));
		bigWonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(26));
		bigWonValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(26));
		gamesWonText.setTypeface(typefaceHolder.typeface);
		gamesWonValue.setTypeface(typefaceHolder.typeface);
		gamesPlayedText.setTypeface(typefaceHolder.typeface);
		gamesPlayedValue.setTypeface(typefaceHolder.typeface);
		bigWonText.setTypeface(typefaceHolder.typeface);
		bigWonValue.setTypeface(typefaceHolder.typeface);
		
		// Text sizes come before layout params, and both come before refreshProfileData fills the
		// texts.
		applyTextSizes();
		applyLayoutParams();
		if (isMyProfile) {
			userChips.setOnClickListener(this);
			chipsIcon.setOnClickListener(this);
			chipsText.setOnClickListener(this);
		} else {
			// On someone else's profile the chips icon switches to the coin drawable and the
			// picture button is hidden.
			chipsIcon.setImageResource(R.drawable.coin_icon);
			changeProfileButton.setVisibility(View.GONE);
		}
		
		closeButton.setOnClickListener(this);
		changeProfileButton.setOnClickListener(this);
		changeNameButton.setOnClickListener(this);
		
		// The "FromWhere" extra is only read on the player's own profile; when true, both edit
		// buttons are hidden.
		if (isMyProfile) {
			fromWhere = getIntent().getExtras().getBoolean("FromWhere");
			if (fromWhere) {
				changeProfileButton.setVisibility(View.GONE);
				changeNameButton.setVisibility(View.GONE);
			}
			PreferenceManager.setId("ifjaffiggb7777");
			PreferenceManager.getId();
		} else {
			userId = getIntent().getExtras().getString("ID");
			
			changeProfileButton.setVisibility(View.GONE);
			changeNameButton.setVisibility(View.GONE);
		}
		// Runs after the views are found and sized, so the texts and picture land in their final
		// views.
		refreshProfileData();
		
		// The temp files go on external storage only when it is mounted, otherwise in the app's
		// private files directory. They are set here, before any tap can start a pick or crop.
		boolean isSD = android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
		File cacheDir;
		if(isSD){
			tempPhotoFile = new File(android.os.Environment.getExternalStorageDirectory(),tempPhotoFileName);
			cacheDir = new File(android.os.Environment.getExternalStorageDirectory(),tempPhotoFileNameCropped);
		}else{
			tempPhotoFile = new File(getFilesDir(),tempPhotoFileName);
			cacheDir = new File(getFilesDir(),tempPhotoFileNameCropped);
		}
		tempPhotoFileCropped = cacheDir;
		GameHelper.logScreenView("Profile");
	}
	

	@Override
    protected void onDestroy() {
	  super.onDestroy();
      // Dropping the static handler also releases the activity that its callback holds.
      handler = null;
      try{
    	  // Images are released one by one inside one try; an exception on any line skips the
    	  // releases after it.
    	  findViewById(R.id.main_bg).setBackgroundResource(0);
    	  changeNameButton.setImageResource(0);
    	  closeButton.setImageResource(0);
    	  try {
    		  userImage.setImageResource(0);
  		} catch (Exception e) {
  		}
    	 
    	  changeProfileButton.setBackgroundResource(0);
    	  verticalDivider.setBackgroundResource(0);
    	 
    	  userChips.setBackgroundResource(0);
    	  chipsIcon.setImageResource(0);
    	  userStatisticsFrame.setBackgroundResource(0);
    	  userImage.setImageBitmap(null);
      }catch(Exception e){
    	  e.printStackTrace();
      }
    	System.gc();
    	try{
    		this.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
		// An empty result array, which a cancelled request can give, counts as a denial.
		if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
			requestNextPermission();
			return;
		}
		// The request had already advanced the index, so stepping it back makes the next tap ask
		// for the same permission again.
		permissionIndex--;
		final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert_dialog);
		dialog.setCancelable(false);
		dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		FrameLayout mainFrame = (FrameLayout) dialog.findViewById(R.id.main_frame);
		LinearLayout mainLinear = (LinearLayout) dialog.findViewById(R.id.main_linear);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		ImageView lineView = (ImageView) dialog.findViewById(R.id.line);
		TextView message = (TextView) dialog.findViewById(R.id.message);
		Button button = (Button) dialog.findViewById(R.id.button1);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,GameHelper.scaleWidthF(40));
		message.setTextSize(TypedValue.COMPLEX_UNIT_PX,GameHelper.scaleWidthF(30));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX,GameHelper.scaleWidthF(30));
		// Typeface
		title.setTypeface(typefaceHolder.typeface);
		message.setTypeface(typefaceHolder.typeface);
		button.setTypeface(typefaceHolder.typeface);

		// Content
		title.setText("Stop!");
		message.setText("Mindi Offline needs minimum following permissions to proceed. \n\n" 
											+ "External Storage Access to change profile picture \n\n" 
											+ "Please go back and grant this permissions. "
											+ "Your data is safe and secure with us!");
		button.setText("Ok");
		int dw = GameHelper.screenWidth, dw1 = 0;
		int dh = GameHelper.screenHeight, dh1 = 0;
		int w = 0;
		int h = 0;
		// The frame covers the whole screen, since the ratios are 1280/1280 and 720/720.
		w= dw * 1280 / 1280;
		h= dh * 720 / 720;
		mainFrame.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
		//mainLinear
		w=650 * dw / 1280;
		h=LayoutParams.WRAP_CONTENT;
		mainLinear.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
		
		
		// The line keeps a 30:543 ratio, with top and bottom margins equal to its height: 543x30
		// px at 1280 wide.
		dw1 = 543 * dw / 1280;
		dh1 = dw1 * 30 / 543;
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(dw1, dh1);
		lp1.bottomMargin = lp1.topMargin = dh1;
		lineView.setLayoutParams(lp1);
		
		
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp2.topMargin=lp2.bottomMargin =  dh * 15 / 720;
		message.setLayoutParams(lp2);
		
		
		dw1 = 177 * dw / 1280;
		dh1 = dw1 * 77 / 177;
		LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(dw1, dh1);
		// The button's top gap is a fifth of its height: 77/5 = 15 px at 1280 wide.
		lp5.topMargin=dh1/5;
		button.setLayoutParams(lp5);
		
		

		// ProfileDialogClickListener handles the button on this non-cancelable explanation dialog.
		button.setOnClickListener(new ProfileDialogClickListener(Profile.this,dialog));
		PreferenceManager.showDialogSafely(dialog);
	}

	@SuppressLint("SetTextI18n") 
	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Updates GameHelper's shared screen size from the current display, so dialogs opened
			// later size themselves to it.
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			GameHelper.screenHeight = metrics.heightPixels;
			GameHelper.screenWidth = metrics.widthPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Hands the static handler to the shared GameHelper each time the screen comes to the
		// front.
		appManager.handler = handler;
		try{
			if (isMyProfile) {
				// The name is read again on each return so it shows the stored value.
				titleView.setText(""+PreferenceManager.getUserName());
			}
		}catch (OutOfMemoryError e) {}
	}
	
	@Override
	@TargetApi(14)
	public void onStop(){
		super.onStop();
		try{
			// Calls this activity's own trim callback with the UI-hidden level, then asks for a
			// collection.
			this.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		System.gc();
	}
}
