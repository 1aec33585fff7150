/*
 * Shows the end-of-round result screen: two seats for the winning side and two for the losing
 * side, each with name, avatar, chips, the "cnt" value and the bid, plus Continue and Exit
 * buttons. onCreate reads the intent extras and binds every view. It sizes each view from
 * fractions of GameHelper's screen size and adds four WinnerCardView seats to mainBackground. It
 * then fills the seats either with fixed tutorial values or, through populateGameStatus, from the
 * JSON string in the "DATA" extra. onClick routes each tap: Continue and Exit post numbered
 * messages to the Playing and DashBoard handlers and finish the activity, and the camera icon
 * grabs a screenshot. The static uiHandler wraps a WinnerMessageHandler, is handed to GameHelper
 * in onResume and is cleared in onDestroy.
 */
package com.raltero.twentynine;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.CircularImageView;
import utils.GameFont;
import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

/**
 * One onClick serves every registered view: the continue and exit buttons, the camera icon and the
 * two request icons registered in onCreate.
 */
public class Winner extends Activity implements View.OnClickListener
{
	private TextView titleText,winnerText,losserText,titleScore,titleBid,titleHands,timerText,winnerHathCount,winnerMindiCount,losserHathCount,losserMindiCount;
	private Button continueButton,exitButton;
	private String suits[]={"S","F","L","K"};
	private LinearLayout bottomFrame,requestFrame;
	private FrameLayout mainFrame,mainBackground,titleBg;
	private ImageView cap1,cap2,cap3,lineBreak,line1,line2,line3,line4,line5,line6,line7;
	ImageView shadow1,shadow2,shadow3;
	private ImageView winnerAnim1,winnerAnim2,winnerAnim3,cameraIcon,doublePayIcon,closeRequest,acceptRequest;
	private LinearLayout  winnerLinear,losserLinear;
	private TextView  winnerHandCounts[]=new TextView[4],dots[]=new TextView[4],winnerCounters[]=new TextView[4],losserCounters[]=new TextView[4];
	private FrameLayout  winnerFrames[]=new FrameLayout[4],losserFrames[]=new FrameLayout[4];
	private ImageView  winnerCards[]=new ImageView[4],losserCards[]=new ImageView[4],tagYou[]=new ImageView[6];
	private LinearLayout userLinears[] = new LinearLayout[6];
	private CircularImageView userImages[]=new CircularImageView[6];
	private TextView userNames[]=new TextView[6],requestText;

	/**
	 * Shared by all instances: each onCreate replaces it with a new Handler, onResume copies it
	 * into gameSettings.handler, and each onDestroy sets it to null.
	 */
	private static Handler uiHandler;

	private GameFont typefaces;

	/**
	 * Countdown value read from the "time" field of the game status; populateGameStatus takes 2000
	 * off it when the double-pay icon is shown, e.g. 15000 becomes 13000.
	 */
	private int remainingTime=0;
	/**
	 * Set to true after a camera tap under the "FB" login type, whether or not the capture itself
	 * succeeded.
	 */
	private boolean screenshotTaken = false;

	/**
	 * True when the launching intent carries a "Tutorial" extra of any value; it switches onCreate
	 * to fixed demo values instead of parsing game data.
	 */
	private boolean isTutorial=false;

	/**
	 * onResume writes this screen's uiHandler into the handler field of this object.
	 */
	GameHelper gameSettings=GameHelper.getInstance();

	private SoundManager soundManager;

	/**
	 * Taken from the "Player" extra; 4, the default, picks the shorter title band in onCreate and
	 * any other value the taller one.
	 */
	private int playerIndex=4;

	/**
	 * From the "isShowDoublePay" extra; it must be set before the doublePayIcon visibility check
	 * and before populateGameStatus, both of which read it.
	 */
	private boolean showDoublePay;

	/**
	 * The four result seats added to mainBackground: seat1 and seat2 show the first two "W" users,
	 * seat3 and seat4 the first two "L" users, in array order.
	 */
	private WinnerCardView seat1,seat2,seat3,seat4;

	/**
	 * Copy of the window's drawing cache taken by a camera tap; it stays null until then.
	 */
	private Bitmap screenshot=null;
	boolean busy=false;

	private String lastData="";

	private String rewardedVideoPlacement="DefaultRewardedVideo";

	/**
	 * Set on the first accepted Continue tap with enough chips, so only one 1017 message is sent
	 * even if the debounce lets a later tap through before finish takes effect.
	 */
	private boolean continueSent=false;

	/**
	 * userAnimation is loaded once and started on all three winner frames; slideInRight and
	 * slideInLeft are loaded in onCreate.
	 */
	private Animation userAnimation,slideInRight,slideInLeft;

	/**
	 * Empty override: the back key does nothing here, so the screen is left only through Continue,
	 * Exit or the out-of-chips path.
	 */
	@Override

	public void onBackPressed()
	{
	}


	/**
	 * Sizes come from GameHelper.scaleTextSize and are applied in pixels (COMPLEX_UNIT_PX), so the
	 * system's density scaling is not added on top. This must run after onCreate has filled every
	 * view field and array, since each entry is dereferenced.
	 */
	private void applyTextStyles() {
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(40));
		winnerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(25));
		losserText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(25));

		winnerHathCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(28));
		losserHathCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(28));
		winnerMindiCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(28));
		losserMindiCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(28));


		timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(30));

		// The loop runs over the six user slots; the inner guard limits the four-entry arrays
		// (hand counts, dots and counters) to indexes 0 to 3.
		for(int i=0;i<userNames.length;i++)
		{

			if(i<winnerHandCounts.length)
			{
				winnerHandCounts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(28));
				dots[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(28));
				winnerCounters[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(24));
				losserCounters[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(24));

				winnerHandCounts[i].setTypeface(typefaces.typeface);
				dots[i].setTypeface(typefaces.typeface);
				winnerCounters[i].setTypeface(typefaces.typeface);
				losserCounters[i].setTypeface(typefaces.typeface);
			}


			// The int cast truncates the scaled size to whole pixels.
			userImages[i].setBorderWidth((int) GameHelper.scaleTextSize(4));
			userNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(25));
			userNames[i].setTypeface(typefaces.typeface);

			userImages[i].setBorderColor(getResources().getColor(R.color.game_status_user_border));
		}

		exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(30));
		continueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(30));

		titleText.setTypeface(typefaces.typeface);
		winnerText.setTypeface(typefaces.typeface);
		losserText.setTypeface(typefaces.typeface);


		winnerHathCount.setTypeface(typefaces.typeface);
		winnerMindiCount.setTypeface(typefaces.typeface);
		losserHathCount.setTypeface(typefaces.typeface);
		timerText.setTypeface(typefaces.typeface);

		exitButton.setTypeface(typefaces.typeface);
		continueButton.setTypeface(typefaces.typeface);

		losserMindiCount.setTypeface(typefaces.typeface);
	}

	/**
	 * Fills the four seats from a game-status JSON string shaped as {"data":{...}}. It reads
	 * "time", "bidder", "bid" and the "users" arrays under "W" and "L", and needs at least two
	 * users on each side, with a third one optional. A missing key throws JSONException, which the
	 * catch at the end swallows. Every label set before the failure keeps its new text, and every
	 * later one keeps its old text.
	 */
	private void populateGameStatus(String mdata)
	{
		try
		{

			ScaleAnimation scaleAnim;
			// Scales from 70% to 101% around the view's centre; one instance is shared by both
			// winner seats' card backgrounds, so they pulse in step.
			scaleAnim = new ScaleAnimation(0.7f, 1.01f, 0.7f, 1.01f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f);
			scaleAnim.setDuration(700);
			scaleAnim.setFillAfter(false);
			scaleAnim.setRepeatMode(Animation.REVERSE);
			// REVERSE with two repeats plays three passes (grow, shrink, grow), about 2100 ms at
			// 700 ms each; with fill-after off, the views return to their normal scale afterwards.
			scaleAnim.setRepeatCount(2);
			seat1.cardBackground.startAnimation(scaleAnim);
			seat2.cardBackground.startAnimation(scaleAnim);
			// Besides JSONException, a "chips" value that is not a whole number makes
			// Long.parseLong throw NumberFormatException, and a "pp" outside avatarResIds throws
			// an index error; this method's catch takes neither, so they reach the catch around
			// the call in onCreate.
			JSONObject data=new JSONObject(mdata).getJSONObject("data");
			remainingTime=data.getInt("time");
			// With the double-pay icon on, the countdown is shortened by 2000, e.g. a "time" of
			// 10000 leaves 8000.
			if(showDoublePay)
			{
				remainingTime-=2000;
			}
			
			new StringBuilder().append("DATA...gamestatus.. =").append(mdata.toString());
			JSONArray winnerUsers=data.getJSONObject("W").getJSONArray("users");
			// The bid goes to the one seat whose user's "s_no" equals "bidder", and the other
			// three show "0". Example: bidder 3 with the first loser's s_no 3 sets seat3 to the
			// bid. If no seat matches, all four bid labels keep their previous text.
			JSONArray losserUsers=data.getJSONObject("L").getJSONArray("users");

			// showing bid of players..
			// assign bidders vales based on seat position...
			
			if(data.getInt("bidder")==winnerUsers.getJSONObject(0).getInt("s_no"))
			{
				seat1.bidLabel.setText(""+data.getInt("bid"));
				seat2.bidLabel.setText("0");
				seat3.bidLabel.setText("0");
				seat4.bidLabel.setText("0");
			}
			else if(data.getInt("bidder")==winnerUsers.getJSONObject(1).getInt("s_no"))
			{
				seat1.bidLabel.setText("0");
				seat2.bidLabel.setText(""+data.getInt("bid"));
				seat3.bidLabel.setText("0");
				seat4.bidLabel.setText("0");
			}
			else if(data.getInt("bidder")==losserUsers.getJSONObject(0).getInt("s_no"))
			{
				seat1.bidLabel.setText("0");
				seat2.bidLabel.setText("0");
				seat3.bidLabel.setText(""+data.getInt("bid"));
				seat4.bidLabel.setText("0");
			}
			else if(data.getInt("bidder")==losserUsers.getJSONObject(1).getInt("s_no"))
			{
				seat1.bidLabel.setText("0");
				seat2.bidLabel.setText("0");
				seat3.bidLabel.setText("0");
				seat4.bidLabel.setText(""+data.getInt("bid"));
			}
			
			
			// showing names of players .. if name value is not present show comp..
			if(!winnerUsers.getJSONObject(0).has("name"))
			{
				seat1.nameLabel.setText("Comp");
			}
			else
			{
				// Real names pass through PreferenceManager.shortenName before display, here and
				// for the other seats and the third winner slot.
				seat1.nameLabel.setText("" + PreferenceManager.shortenName(winnerUsers.getJSONObject(0).getString("name")));
			}

			// robots get a stock avatar by pp index, others the local picture..
			if(winnerUsers.getJSONObject(0).has("pp"))
			{
				// An entry with a "pp" key must also carry "isRobot", or getBoolean throws and
				// ends the method; an entry without "pp" leaves the seat's picture as it was.
				if(winnerUsers.getJSONObject(0).getBoolean("isRobot"))
					seat1.avatarImage.setImageResource(GameHelper.avatarResIds[winnerUsers.getJSONObject(0).getInt("pp")]);
				else
					loadAvatar(seat1.avatarImage);
			}

			// showing players chips...

			seat1.scoreLabel.setText(PreferenceManager.formatChips(Long.parseLong(winnerUsers.getJSONObject(0).getString("chips"))));
			// The "cnt" string is shown verbatim in the hand label, with no parsing.
			seat1.handLabel.setText(winnerUsers.getJSONObject(0).getString("cnt"));


			seat2.scoreLabel.setText(PreferenceManager.formatChips(Long.parseLong(winnerUsers.getJSONObject(1).getString("chips"))));
			seat2.handLabel.setText(winnerUsers.getJSONObject(1).getString("cnt"));

			if(!winnerUsers.getJSONObject(1).has("name"))
			{
				seat2.nameLabel.setText("Comp");
			}
			else
			{
				seat2.nameLabel.setText(""+ PreferenceManager.shortenName(winnerUsers.getJSONObject(1).getString("name")));
			}

			// robots get a stock avatar by pp index..
			if(winnerUsers.getJSONObject(1).has("pp"))
			{
				// Unlike the other three seats, seat2 changes its picture only for a robot; a
				// non-robot keeps whatever image the seat already had.
				if(winnerUsers.getJSONObject(1).getBoolean("isRobot"))
					seat2.avatarImage.setImageResource(GameHelper.avatarResIds[winnerUsers.getJSONObject(1).getInt("pp")]);
			}

			// A third winner is shown in the first small user slot, and the double-pay icon moves
			// right to 895/1280 of the screen width (895 px on a 1280-wide screen); with two
			// winners it sits at 806/1280 instead.
			if(winnerUsers.length()==3)
			{
				userLinears[0].setVisibility(View.VISIBLE);
				if(!winnerUsers.getJSONObject(2).has("name"))
				{
					userNames[0].setText("Comp");
				}
				else
				{
					userNames[0].setText(""+ PreferenceManager.shortenName(winnerUsers.getJSONObject(2).getString("name")));
				}
				FrameLayout.LayoutParams turnImageParams=new FrameLayout.LayoutParams(GameHelper.screenWidth*127/1280,GameHelper.screenHeight*73/720,android.view.Gravity.LEFT|android.view.Gravity.TOP);
				turnImageParams.leftMargin=GameHelper.screenWidth*895/1280;
				turnImageParams.topMargin=GameHelper.screenHeight*128/720;
				doublePayIcon.setLayoutParams(turnImageParams);
			}
			else
			{
				// With no third winner, the first slot and its tag, frame animation, cap and
				// shadow are all removed.
				userLinears[0].setVisibility(LinearLayout.GONE);
				tagYou[0].setVisibility(LinearLayout.INVISIBLE);
				// The running frame animation is stopped before the frame is hidden.
				if(winnerAnim1.getAnimation()!=null)
				{
					winnerAnim1.clearAnimation();
				}
				winnerAnim1.setVisibility(LinearLayout.GONE);
				cap1.setVisibility(LinearLayout.GONE);
				shadow1.setVisibility(LinearLayout.GONE);

				FrameLayout.LayoutParams turnImageParams=new FrameLayout.LayoutParams(GameHelper.screenWidth*127/1280,GameHelper.screenHeight*73/720,android.view.Gravity.LEFT|android.view.Gravity.TOP);
				turnImageParams.leftMargin=GameHelper.screenWidth*806/1280;
				turnImageParams.topMargin=GameHelper.screenHeight*128/720;
				doublePayIcon.setLayoutParams(turnImageParams);
			}

			// loser user..

			seat3.scoreLabel.setText(PreferenceManager.formatChips(Long.parseLong(losserUsers.getJSONObject(0).getString("chips"))));
			// Loser seats mirror the winner handling: seat3 takes the first "L" user and seat4 the
			// second.
			seat3.handLabel.setText(losserUsers.getJSONObject(0).getString("cnt"));


			seat4.scoreLabel.setText(PreferenceManager.formatChips(Long.parseLong(losserUsers.getJSONObject(1).getString("chips"))));
			seat4.handLabel.setText(losserUsers.getJSONObject(1).getString("cnt"));

			if(!losserUsers.getJSONObject(0).has("name"))
			{
				seat3.nameLabel.setText("Comp");
			}
			else
			{
				seat3.nameLabel.setText(""+ PreferenceManager.shortenName(losserUsers.getJSONObject(0).getString("name")));
			}

			// robots get a stock avatar by pp index, others the local picture..
			if(losserUsers.getJSONObject(0).has("pp"))
			{
				if(losserUsers.getJSONObject(0).getBoolean("isRobot"))
					seat3.avatarImage.setImageResource(GameHelper.avatarResIds[losserUsers.getJSONObject(0).getInt("pp")]);
				else
					loadAvatar(seat3.avatarImage);
			}


			if(!losserUsers.getJSONObject(1).has("name"))
			{
				seat4.nameLabel.setText("Comp");
			}
			else
			{
				seat4.nameLabel.setText(""+ PreferenceManager.shortenName(losserUsers.getJSONObject(1).getString("name")));				
			}

			// robots get a stock avatar by pp index, others the local picture..
			if(losserUsers.getJSONObject(1).has("pp"))
			{
				if(losserUsers.getJSONObject(1).getBoolean("isRobot"))
					seat4.avatarImage.setImageResource(GameHelper.avatarResIds[losserUsers.getJSONObject(1).getInt("pp")]);
				else
					loadAvatar(seat4.avatarImage);
			}

			// When the "L" array does not hold exactly three users, the last small slot and its
			// tag are removed.
			if(losserUsers.length()!=3)
			{
				userLinears[5].setVisibility(LinearLayout.GONE);
				tagYou[5].setVisibility(LinearLayout.INVISIBLE);
			}

		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
	// sets the avatar into given imageview..
	private static void loadAvatar(CircularImageView avatar)
	{
		// An empty saved path falls back to the bundled avatar27 drawable. Otherwise the file is
		// decoded and scaled to 256x256 with filtering off; a file that no longer decodes leaves
		// the seat's picture as it is. The method is static, so it keeps no reference to the
		// activity.
		if(PreferenceManager.getUserPicture().equals(""))
		{
			avatar.setImageResource(R.drawable.avatar27);
		}
		else
		{
			Bitmap bitmap = BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
			Bitmap circleBitmap;
			int defaultSize = 256;
			try {
				circleBitmap = Bitmap.createScaledBitmap(bitmap, defaultSize,
						defaultSize, false);
				avatar.setImageBitmap(circleBitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private long lastClickTime=0;
	@Override
	public void onClick(View v)
	{
		
		// Debounce on the monotonic elapsedRealtime clock: a tap within 1000 ms of the last
		// accepted one is ignored. Example: with a tap accepted at 5000, a tap at 5600 returns
		// here and one at 6000 goes through. Any registered view uses up the slot, including the
		// request icons that match no branch below.
		if((SystemClock.elapsedRealtime()-lastClickTime)<1000)
		{
			return;
		}
		lastClickTime=SystemClock.elapsedRealtime();
		if(v==continueButton)
		{
			soundManager.playClickSound();
			boolean b;
			// Chips are compared with the boot value parsed from the string
			// gameSettings.bootValueKey; equal counts as enough, so 500 chips against "500"
			// continues while 499 takes the out-of-chips path.
			if(PreferenceManager.getChips()>=Long.parseLong(gameSettings.bootValueKey))
			{
				b=true;
			}
			else
			{
				b=false;
			}
			if(b)
			{
				// continueSent stops a second Continue from sending another message once the first
				// has gone out.
				if(!continueSent)
				{
					continueSent=true;
					try
					{
						// Builds {"en":"GS","data":{"time":0}} under message code 1017 and hands
						// it to the Playing screen's handler.
						Message msg=new Message();
						msg.what=1017;
						JSONObject data=new JSONObject();
						data.put("time", 0);
						JSONObject jData=new JSONObject();
						jData.put("data", data);
						jData.put("en", "GS");
						msg.obj=jData;
						
						Handler pHandler;
						// If Playing has no handler, a plain Handler on this thread is created and
						// stored in Playing.playingHandler, so later code finds a non-null handler
						// there.
						if(Playing.playingHandler!=null)
						{
							pHandler=Playing.playingHandler;
						}
						else
						{
							pHandler =new Handler();
							Playing.playingHandler=pHandler;
						}
						pHandler.sendMessage(msg);
						// Closes the screen with R.anim.none for the activity beneath and
						// R.anim.to_top for this one.
						finish();
						overridePendingTransition(R.anim.none, R.anim.to_top);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			else
			{
				// Out of chips: message 2009 goes to Playing and 30083 to DashBoard, each only if
				// that handler exists, then the screen closes. A failed send is printed and does
				// not stop the next step.
				GameHelper.trackEvent("Game Status", "Out of chips");
				
				Message msg=new Message();
				msg.what=2009;
				try
				{
					if(Playing.playingHandler!=null)
					{
						Playing.playingHandler.sendMessage(msg);
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
				Message message=new Message();
				message.what=30083;
				try
				{
					if(DashBoard.uiHandler!=null)
					{
						DashBoard.uiHandler.sendMessage(message);
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}

				// GameHelper.isReady is set true before finishing on every path that leaves, as it
				// was in onCreate.
				GameHelper.isReady=true;
				finish();
			}
			// Logged after either branch, so a Continue tap is tracked under this label whether or
			// not the player had enough chips.
			GameHelper.trackEvent("Game Status", "COUNTINUE");
		}
		else if(v==exitButton)
		{
			// Exit sends 2009 to Playing like the out-of-chips path, but its DashBoard message is
			// 30084 and goes out only for premium users.
			soundManager.playClickSound();
			
			Message msg=new Message();
			msg.what=2009;
			try
			{
				if(Playing.playingHandler!=null)
				{
					Playing.playingHandler.sendMessage(msg);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			if(GameHelper.isPremium)
			{
				Message message=new Message();
				message.what=30084;
				try
				{
					if(DashBoard.uiHandler!=null)
					{
						DashBoard.uiHandler.sendMessage(message);
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			GameHelper.trackEvent("Game Status", "Exit");
			GameHelper.isReady=true;
			finish();
		}
		else if(v==cameraIcon)
		{
			soundManager.playClickSound();
			
			// Capture runs only for the "FB" login type; other login types only hear the click
			// sound.
			if(PreferenceManager.getLoginType().equals("FB"))
			{
				try
				{
					// The icon is hidden while the cache is drawn, so it does not appear in the
					// captured image, and is shown again afterwards.
					cameraIcon.setVisibility(View.INVISIBLE);
					View v1 = getWindow().getDecorView().getRootView();
					v1.setDrawingCacheEnabled(true);
					// createBitmap copies the cache bitmap, because disabling the drawing cache on
					// the next line discards the cached one. Throwable is caught so that any
					// failure, out-of-memory errors included, is only printed.
					screenshot = Bitmap.createBitmap(v1.getDrawingCache());
					v1.setDrawingCacheEnabled(false);
					cameraIcon.setVisibility(View.VISIBLE);
				}
				catch(Throwable e)
				{
					e.printStackTrace();
				}
				screenshotTaken = true;
			}
		}
	}


	/**
	 * Lifecycle entry, whose steps must stay in this order. Extras set the flags read later. Views
	 * are bound before applyTextStyles and the layout code use them. The four seats exist before
	 * tutorial text or populateGameStatus write to them, and uiHandler is built before onResume
	 * copies it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winner);
		AssetManager am=getAssets();
		typefaces=new GameFont(am);
		soundManager=SoundManager.getInstance(getApplicationContext());


		// Keeps the display on while the result and countdown are shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if(getIntent().getExtras()!=null)
		{
			// Only the presence of "Tutorial" matters, not its value.
			if(getIntent().hasExtra("Tutorial"))
				isTutorial=true;
			if(getIntent().hasExtra("GameOn"))
			{
				// A "GameOn" extra of false sends the whole task to the background with
				// moveTaskToBack while the activity keeps building; a missing key or true leaves
				// it in front.
				if(!getIntent().getExtras().getBoolean("GameOn"))
					moveTaskToBack(true);
			}

			// Missing "Player" or "isShowDoublePay" keys keep the defaults 4 and false.
			if(getIntent().hasExtra("Player"))
				playerIndex=getIntent().getExtras().getInt("Player");
			if(getIntent().hasExtra("isShowDoublePay"))
				showDoublePay=getIntent().getExtras().getBoolean("isShowDoublePay");
		}
		// Views from R.layout.winner are bound here; the request views are bound later, just
		// before they are sized.
		mainFrame=(FrameLayout)findViewById(R.id.main_frame);
		titleBg=(FrameLayout)findViewById(R.id.title_bg);
		titleText=(TextView) findViewById(R.id.title);
		winnerText=(TextView) findViewById(R.id.winner_text);
		losserText=(TextView) findViewById(R.id.losser_text);
		titleScore=(TextView) findViewById(R.id.title_score);
		titleBid=(TextView) findViewById(R.id.title_Bid);
		titleHands=(TextView) findViewById(R.id.title_Hands);
		continueButton=(Button) findViewById(R.id.continu);
		lineBreak=(ImageView) findViewById(R.id.line_break);
		winnerHathCount=(TextView) findViewById(R.id.winner_hath_count);
		winnerMindiCount=(TextView) findViewById(R.id.winner_mindi_count);
		losserHathCount=(TextView) findViewById(R.id.losser_hath_count);
		losserMindiCount=(TextView) findViewById(R.id.losser_mindi_count);
		winnerLinear=(LinearLayout)findViewById(R.id.winner_linear);
		losserLinear=(LinearLayout)findViewById(R.id.losser_linear);
		timerText=(TextView) findViewById(R.id.timer_text);
		exitButton=(Button) findViewById(R.id.exit);
		shadow1=(ImageView) findViewById(R.id.winner_shadow1);
		shadow2=(ImageView) findViewById(R.id.winner_shadow2);
		shadow3=(ImageView) findViewById(R.id.winner_shadow3);
		winnerAnim1=(ImageView) findViewById(R.id.winner_anim1);
		winnerAnim2=(ImageView) findViewById(R.id.winner_anim2);
		winnerAnim3=(ImageView) findViewById(R.id.winner_anim3);

		bottomFrame=(LinearLayout)findViewById(R.id.bottom_frame);
		doublePayIcon=(ImageView)findViewById(R.id.doublepay);

		line1 = (ImageView)findViewById(R.id.line1);
		line2 = (ImageView)findViewById(R.id.line2);
		line3 = (ImageView)findViewById(R.id.line3);
		line4 = (ImageView)findViewById(R.id.line4);
		line5 = (ImageView)findViewById(R.id.line5);
		line6 = (ImageView)findViewById(R.id.line6);
		line7 = (ImageView)findViewById(R.id.line7);

		try
		{
			// Depends on showDoublePay having been read from the extras above.
			if(showDoublePay)
				doublePayIcon.setVisibility(View.VISIBLE);
			else
				doublePayIcon.setVisibility(View.GONE);
		}
		catch(Exception error)
		{
			error.printStackTrace();
		}

		try
		{
			mainBackground=(FrameLayout)findViewById(R.id.mainbgfrm);
		}
		catch(Exception error){
			error.printStackTrace();
		}
		cap1=(ImageView)findViewById(R.id.cap1);
		cap2=(ImageView)findViewById(R.id.cap2);
		cap3=(ImageView)findViewById(R.id.cap3);
		cameraIcon=(ImageView)findViewById(R.id.camera_icon);
		// Views with numbered ids are looked up by composed name, e.g. "winner_card_"+(i+1) gives
		// winner_card_1 to winner_card_4. Only the first four indexes fill the four-entry arrays,
		// and all six fill the user slot arrays. Each composed id must exist in the layout, since
		// tagYou[i] is used at once.
		for(int i=0;i<6;i++)
		{
			if(i<4)
			{
				winnerHandCounts[i]=(TextView) findViewById(getResources().getIdentifier("hm"+(i+1),"id",getPackageName()));
				dots[i]=(TextView) findViewById(getResources().getIdentifier("dot"+(i+1),"id",getPackageName()));
				winnerFrames[i]=(FrameLayout) findViewById(getResources().getIdentifier("winner_frame_"+(i+1),"id",getPackageName()));
				winnerCards[i]=(ImageView) findViewById(getResources().getIdentifier("winner_card_"+(i+1),"id",getPackageName()));
				winnerCounters[i]=(TextView) findViewById(getResources().getIdentifier("winner_counter_"+(i+1),"id",getPackageName()));
				losserFrames[i]=(FrameLayout) findViewById(getResources().getIdentifier("losser_frame_"+(i+1),"id",getPackageName()));
				losserCards[i]=(ImageView) findViewById(getResources().getIdentifier("losser_card_"+(i+1),"id",getPackageName()));
				losserCounters[i]=(TextView) findViewById(getResources().getIdentifier("losser_counter_"+(i+1),"id",getPackageName()));
			}
			userLinears[i]=(LinearLayout) findViewById(getResources().getIdentifier("user_linear"+(i+1),"id",getPackageName()));
			userImages[i]=(CircularImageView) findViewById(getResources().getIdentifier("user_image"+(i+1),"id",getPackageName()));
			userNames[i]=(TextView) findViewById(getResources().getIdentifier("user_name"+(i+1),"id",getPackageName()));
			tagYou[i]=(ImageView) findViewById(getResources().getIdentifier("tag_you"+(i+1),"id",getPackageName()));
			tagYou[i].setVisibility(View.INVISIBLE);
		}

		// Called only now, after every array entry has been looked up.
		applyTextStyles();


		// Sizes are fractions over 1280 of the width and over 720 of the height. On a 1920-wide
		// screen the base is 1920*84/1280 = 126 px wide and 126*83/84 = 124 px tall after integer
		// division, and each button is 2.5 times that width, 315 px.
		int buttonWidth=GameHelper.screenWidth*84/1280;
		int buttonHeight=buttonWidth*83/84;

		FrameLayout.LayoutParams playImageParams=new FrameLayout.LayoutParams(buttonWidth,buttonHeight,Gravity.TOP|Gravity.RIGHT);
		// The third argument is the layout weight: 19 for exit and 21 for continue.
		LinearLayout.LayoutParams buttonParam=new LinearLayout.LayoutParams((int)(buttonWidth*2.5),buttonHeight,19);
		buttonParam.rightMargin=GameHelper.screenWidth*50/1280;
		exitButton.setLayoutParams(buttonParam);

		LinearLayout.LayoutParams contButtonParms;

		if(isTutorial)
		{
			exitButton.setVisibility(View.VISIBLE);
			contButtonParms=new LinearLayout.LayoutParams((int)(buttonWidth*2.5),buttonHeight,21);
		}
		else
		{
			exitButton.setVisibility(View.VISIBLE);
			contButtonParms=new LinearLayout.LayoutParams((int)(buttonWidth*2.5),buttonHeight,21);
		}
		contButtonParms.leftMargin=GameHelper.screenWidth*50/1280;
		contButtonParms.bottomMargin=GameHelper.screenHeight*14/720;

		continueButton.setLayoutParams(contButtonParms);
		LinearLayout.LayoutParams temPparams=new LinearLayout.LayoutParams((int)(buttonWidth*2.5),buttonHeight,21);
		playImageParams.leftMargin=GameHelper.screenWidth*50/1280;
		continueButton.setLayoutParams(temPparams);


		// A thin vertical divider, with width and height swapped in the params below. On a
		// 1080-high screen lineWidth = 1080*350/720 = 525 and lineHeight = 525*2/350 = 3, so it is
		// 3 px wide and 525 px tall, placed 190/720 of the height from the top.
		int lineWidth=GameHelper.screenHeight*350/720;
		int lineHeight=lineWidth*2/350;

		FrameLayout.LayoutParams wLinearParams=new FrameLayout.LayoutParams(lineHeight,lineWidth,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		wLinearParams.topMargin=GameHelper.screenHeight*190/720;

		lineBreak.setLayoutParams(wLinearParams);

		// The title uses GameHelper.scaleHeight for its height and top offset rather than the
		// ratio arithmetic used elsewhere.
		int titleHeight=GameHelper.scaleHeight(85);
		FrameLayout.LayoutParams textParams=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,titleHeight,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		textParams.topMargin=GameHelper.scaleHeight(20);

		titleText.setLayoutParams(textParams);

		// Five full-width rules at scaled heights 110, 410, 470, 530 and 590; the score, bid and
		// hands captions sit in the rows between them.
		FrameLayout.LayoutParams line1MarginParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		line1MarginParams.topMargin=GameHelper.scaleHeight(110);
		line1.setLayoutParams(line1MarginParams);

		FrameLayout.LayoutParams line2MarginParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		line2MarginParams.topMargin=GameHelper.scaleHeight(410);
		line2.setLayoutParams(line2MarginParams);

		FrameLayout.LayoutParams line3MarginParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		line3MarginParams.topMargin=GameHelper.scaleHeight(470);
		line3.setLayoutParams(line3MarginParams);

		FrameLayout.LayoutParams line4MarginParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		line4MarginParams.topMargin=GameHelper.scaleHeight(530);
		line4.setLayoutParams(line4MarginParams);

		FrameLayout.LayoutParams line5MarginParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		line5MarginParams.topMargin=GameHelper.scaleHeight(590);
		line5.setLayoutParams(line5MarginParams);

		// Two vertical rules, each 2/418 as wide as tall, at scaled x 600 and 730. The top margin
		// is scaleHeight(590) minus their height, so both end exactly at line5's row.
		int w5Size=GameHelper.scaleHeight(418);
		int h5Size=w5Size*2/418;
		FrameLayout.LayoutParams line6MarginParams=new FrameLayout.LayoutParams(h5Size,w5Size);
		line6MarginParams.leftMargin=GameHelper.scaleWidth(600);
		line6MarginParams.topMargin = GameHelper.scaleHeight(590)-GameHelper.scaleHeight(418);

		line6.setLayoutParams(line6MarginParams);

		FrameLayout.LayoutParams line7MarginParams=new FrameLayout.LayoutParams(h5Size,w5Size);
		line7MarginParams.topMargin = GameHelper.scaleHeight(590)-GameHelper.scaleHeight(418);
		line7MarginParams.leftMargin=GameHelper.scaleWidth(730);

		line7.setLayoutParams(line7MarginParams);

		// The score, bid and hands captions share x 615 and step down at 428, 490 and 548, one in
		// each row from line2 to line5.
		FrameLayout.LayoutParams scoreParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		scoreParams.topMargin =GameHelper.scaleHeight(428);
		scoreParams.leftMargin =GameHelper.scaleWidth(615);
		titleScore.setTypeface(typefaces.typeface);
		titleScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(30));
		titleScore.setLayoutParams(scoreParams);

		FrameLayout.LayoutParams bidParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		bidParams.topMargin =GameHelper.scaleHeight(490);
		bidParams.leftMargin =GameHelper.scaleWidth(615);
		titleBid.setTypeface(typefaces.typeface);
		titleBid.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(30));
		titleBid.setLayoutParams(bidParams);

		FrameLayout.LayoutParams handsParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		handsParams.topMargin =GameHelper.scaleHeight(548);
		handsParams.leftMargin =GameHelper.scaleWidth(615);
		titleHands.setTypeface(typefaces.typeface);
		titleHands.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleHeight(30));
		titleHands.setLayoutParams(handsParams);



		FrameLayout.LayoutParams layoutParams;
		FrameLayout.LayoutParams textParams1;
		int tagSize;

		// Only the title band's height comes from w6Size here; its width is MATCH_PARENT. On a
		// 1280-wide screen, playerIndex 4 gives a height of 857*63/857 = 63 px, and any other
		// value gives 940*63/857 = 69 px.
		if(playerIndex==4)
		{
			int w6Size=GameHelper.screenWidth*857/1280;
			int h6Size=w6Size*63/857;

			layoutParams=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,h6Size,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
			layoutParams.topMargin=GameHelper.screenHeight*41/720;
			titleBg.setLayoutParams(layoutParams);

			textParams =new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.LEFT|Gravity.CENTER_VERTICAL);
			textParams.leftMargin=GameHelper.screenWidth*350/1280;
			winnerText.setLayoutParams(textParams);

			textParams1=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			textParams1.rightMargin=GameHelper.screenWidth*341/1280;
			losserText.setLayoutParams(textParams1);
		}
		else
		{
			int w6Size=GameHelper.screenWidth*940/1280;
			int h6Size=w6Size*63/857;

			layoutParams=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,h6Size,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
			layoutParams.topMargin=GameHelper.screenHeight*41/720;
			titleBg.setLayoutParams(layoutParams);

			textParams =new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.LEFT|Gravity.CENTER_VERTICAL);
			textParams.leftMargin=GameHelper.screenWidth*250/1280;
			winnerText.setLayoutParams(textParams);

			textParams1=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			textParams1.rightMargin=GameHelper.screenWidth*265/1280;
			losserText.setLayoutParams(textParams1);
		}

		// Final positions of the two side headings: scaled x 300 and 880, both at y 130.
		FrameLayout.LayoutParams commenTextParams=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		commenTextParams.leftMargin=GameHelper.scaleWidth(300);
		commenTextParams.topMargin=GameHelper.scaleHeight(130);
		winnerText.setLayoutParams(commenTextParams);

		FrameLayout.LayoutParams commenTextParams1=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		commenTextParams1.leftMargin=GameHelper.scaleWidth(880);
		commenTextParams1.topMargin=GameHelper.scaleHeight(130);
		losserText.setLayoutParams(commenTextParams1);

		// Six small user slots across the top, each with its tag stacked on the same spot. The
		// three winner-side slots sit at x 63, 247 and 430 over 1280, at y 193/720. The three
		// loser-side slots sit at x 707, 880 and 1053, at y 203/720.
		FrameLayout.LayoutParams userLParams=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		userLParams.leftMargin=GameHelper.screenWidth*63/1280;
		userLParams.topMargin=GameHelper.screenHeight*193/720;	
		userLinears[0].setLayoutParams(userLParams);
		// The tag is almost square: 118 by 117 px on a 1280-wide screen.
		tagSize=GameHelper.screenWidth*118/1280;
		int tagHeight=tagSize*117/118;

		FrameLayout.LayoutParams tag_params=new FrameLayout.LayoutParams(tagSize,tagHeight,Gravity.TOP|Gravity.LEFT);
		tag_params.leftMargin=GameHelper.screenWidth*63/1280;
		tag_params.topMargin=GameHelper.screenHeight*193/720;	
		tagYou[0].setLayoutParams(tag_params);

		// Each shadow and frame animation sits behind its winner slot; the shadow is a
		// 280/1280-of-width square and the animated frame a 240/1280 one.
		int shadowSize1=GameHelper.screenWidth*280/1280;
		FrameLayout.LayoutParams shadowParam1=new FrameLayout.LayoutParams(shadowSize1,shadowSize1,Gravity.TOP|Gravity.LEFT);
		shadowParam1.leftMargin=GameHelper.screenWidth*24/1280;
		shadowParam1.topMargin=GameHelper.screenHeight*142/720;
		shadow1.setLayoutParams(shadowParam1);

		int  animSize1=GameHelper.screenWidth*240/1280;
		FrameLayout.LayoutParams animParam1=new FrameLayout.LayoutParams(animSize1,animSize1,Gravity.TOP|Gravity.LEFT);
		animParam1.leftMargin=GameHelper.screenWidth*27/1280;
		animParam1.topMargin=GameHelper.screenHeight*162/720;
		winnerAnim1.setLayoutParams(animParam1);

		FrameLayout.LayoutParams userLParams2=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		userLParams2.leftMargin=GameHelper.screenWidth*247/1280;
		userLParams2.topMargin=GameHelper.screenHeight*193/720;	
		userLinears[1].setLayoutParams(userLParams2);
		FrameLayout.LayoutParams tag_params2=new FrameLayout.LayoutParams(tagSize,tagHeight,Gravity.TOP|Gravity.LEFT);
		tag_params2.leftMargin=GameHelper.screenWidth*247/1280;
		tag_params2.topMargin=GameHelper.screenHeight*193/720;	
		tagYou[1].setLayoutParams(tag_params2);
		int shadowSize2=GameHelper.screenWidth*280/1280;
		FrameLayout.LayoutParams shadowParam2=new FrameLayout.LayoutParams(shadowSize2,shadowSize2,Gravity.TOP|Gravity.LEFT);
		shadowParam2.leftMargin=GameHelper.screenWidth*185/1280;
		shadowParam2.topMargin=GameHelper.screenHeight*142/720;
		shadow2.setLayoutParams(shadowParam2);
		int  animSize2=GameHelper.screenWidth*240/1280;
		FrameLayout.LayoutParams animParam2=new FrameLayout.LayoutParams(animSize2,animSize2,Gravity.TOP|Gravity.LEFT);
		animParam2.leftMargin=GameHelper.screenWidth*210/1280;
		animParam2.topMargin=GameHelper.screenHeight*162/720;
		winnerAnim2.setLayoutParams(animParam2);

		FrameLayout.LayoutParams userLParams3=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		userLParams3.leftMargin=GameHelper.screenWidth*430/1280;
		userLParams3.topMargin=GameHelper.screenHeight*193/720;	
		userLinears[2].setLayoutParams(userLParams3);
		FrameLayout.LayoutParams tag_params3=new FrameLayout.LayoutParams(tagSize,tagHeight,Gravity.TOP|Gravity.LEFT);
		tag_params3.leftMargin=GameHelper.screenWidth*430/1280;
		tag_params3.topMargin=GameHelper.screenHeight*193/720;	
		tagYou[2].setLayoutParams(tag_params3);

		int shadowSize3=GameHelper.screenWidth*280/1280;
		FrameLayout.LayoutParams shadowParam3=new FrameLayout.LayoutParams(shadowSize3,shadowSize3,Gravity.TOP|Gravity.LEFT);
		shadowParam3.leftMargin=GameHelper.screenWidth*368/1280;
		shadowParam3.topMargin=GameHelper.screenHeight*142/720;
		shadow3.setLayoutParams(shadowParam3);
		int  animSize3=GameHelper.screenWidth*240/1280;
		FrameLayout.LayoutParams animParam3=new FrameLayout.LayoutParams(animSize3,animSize3,Gravity.TOP|Gravity.LEFT);
		animParam3.leftMargin=GameHelper.screenWidth*393/1280;
		animParam3.topMargin=GameHelper.screenHeight*162/720;
		winnerAnim3.setLayoutParams(animParam3);

		FrameLayout.LayoutParams userLParams4=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		userLParams4.leftMargin=GameHelper.screenWidth*707/1280;
		userLParams4.topMargin=GameHelper.screenHeight*203/720;	
		userLinears[3].setLayoutParams(userLParams4);
		FrameLayout.LayoutParams tag_params4=new FrameLayout.LayoutParams(tagSize,tagHeight,Gravity.TOP|Gravity.LEFT);
		tag_params4.leftMargin=GameHelper.screenWidth*707/1280;
		tag_params4.topMargin=GameHelper.screenHeight*203/720;	
		tagYou[3].setLayoutParams(tag_params4);

		FrameLayout.LayoutParams userLParams5=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		userLParams5.leftMargin=GameHelper.screenWidth*880/1280;
		userLParams5.topMargin=GameHelper.screenHeight*203/720;	
		userLinears[4].setLayoutParams(userLParams5);
		FrameLayout.LayoutParams tag_params5=new FrameLayout.LayoutParams(tagSize,tagHeight,Gravity.TOP|Gravity.LEFT);
		tag_params5.leftMargin=GameHelper.screenWidth*880/1280;
		tag_params5.topMargin=GameHelper.screenHeight*203/720;	
		tagYou[4].setLayoutParams(tag_params5);

		FrameLayout.LayoutParams userLParams6=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		userLParams6.leftMargin=GameHelper.screenWidth*1053/1280;
		userLParams6.topMargin=GameHelper.screenHeight*203/720;	
		userLinears[5].setLayoutParams(userLParams6);
		FrameLayout.LayoutParams tag_params6=new FrameLayout.LayoutParams(tagSize,tagHeight,Gravity.TOP|Gravity.LEFT);
		tag_params6.leftMargin=GameHelper.screenWidth*1053/1280;
		tag_params6.topMargin=GameHelper.screenHeight*203/720;	
		tagYou[5].setLayoutParams(tag_params6);

		// Winner-side avatars are 165/1280 of the width square and loser-side ones 155/1280; the
		// names take the smaller width.
		int userSize=GameHelper.screenWidth*165/1280;
		LinearLayout.LayoutParams userLayoutParams=new LinearLayout.LayoutParams(userSize,userSize);
		userImages[0].setLayoutParams(userLayoutParams);
		userImages[1].setLayoutParams(userLayoutParams);
		userImages[2].setLayoutParams(userLayoutParams);

		int userSize1=GameHelper.screenWidth*155/1280;
		LinearLayout.LayoutParams userLayoutParams1=new LinearLayout.LayoutParams(userSize1,userSize1);
		userImages[3].setLayoutParams(userLayoutParams1);
		userImages[4].setLayoutParams(userLayoutParams1);
		userImages[5].setLayoutParams(userLayoutParams1);

		LinearLayout.LayoutParams userLayoutParams2=new LinearLayout.LayoutParams(userSize1,LayoutParams.WRAP_CONTENT);
		userNames[0].setLayoutParams(userLayoutParams2);
		userNames[1].setLayoutParams(userLayoutParams2);
		userNames[2].setLayoutParams(userLayoutParams2);
		userNames[3].setLayoutParams(userLayoutParams2);
		userNames[5].setLayoutParams(userLayoutParams2);

		// Hand-count texts form two rows at 413/720 and 472/720 of the height, in columns at 237
		// and 686 over 1280; the dots and the hath and mindi counts follow the same rows.
		FrameLayout.LayoutParams wParams=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		wParams.leftMargin=GameHelper.screenWidth*237/1280;
		wParams.topMargin=GameHelper.screenHeight*413/720;
		winnerHandCounts[0].setLayoutParams(wParams);

		FrameLayout.LayoutParams wParams1=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		wParams1.leftMargin=GameHelper.screenWidth*237/1280;
		wParams1.topMargin=GameHelper.screenHeight*472/720;
		winnerHandCounts[1].setLayoutParams(wParams1);

		FrameLayout.LayoutParams wParams2=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		wParams2.leftMargin=GameHelper.screenWidth*686/1280;
		wParams2.topMargin=GameHelper.screenHeight*413/720;
		winnerHandCounts[2].setLayoutParams(wParams2);

		FrameLayout.LayoutParams wParams3=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		wParams3.leftMargin=GameHelper.screenWidth*686/1280;
		wParams3.topMargin=GameHelper.screenHeight*472/720;
		winnerHandCounts[3].setLayoutParams(wParams3);

		FrameLayout.LayoutParams dParams3=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		dParams3.leftMargin=GameHelper.screenWidth*357/1280;
		dParams3.topMargin=GameHelper.screenHeight*413/720;
		dots[0].setLayoutParams(dParams3);

		FrameLayout.LayoutParams dParams4=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		dParams4.leftMargin=GameHelper.screenWidth*357/1280;
		dParams4.topMargin=GameHelper.screenHeight*472/720;
		dots[1].setLayoutParams(dParams4);

		FrameLayout.LayoutParams dParams5=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		dParams5.leftMargin=GameHelper.screenWidth*805/1280;
		dParams5.topMargin=GameHelper.screenHeight*413/720;
		dots[2].setLayoutParams(dParams5);

		FrameLayout.LayoutParams dParams6=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		dParams6.leftMargin=GameHelper.screenWidth*805/1280;
		dParams6.topMargin=GameHelper.screenHeight*472/720;
		dots[3].setLayoutParams(dParams6);

		FrameLayout.LayoutParams winnerHathParams=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		winnerHathParams.leftMargin=GameHelper.screenWidth*393/1280;
		winnerHathParams.topMargin=GameHelper.screenHeight*413/720;
		winnerHathCount.setLayoutParams(winnerHathParams);

		FrameLayout.LayoutParams winnerMindiParams=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		winnerMindiParams.leftMargin=GameHelper.screenWidth*393/1280;
		winnerMindiParams.topMargin=GameHelper.screenHeight*472/720;
		winnerMindiCount.setLayoutParams(winnerMindiParams);

		FrameLayout.LayoutParams losserHathParams=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		losserHathParams.leftMargin=GameHelper.screenWidth*839/1280;
		losserHathParams.topMargin=GameHelper.screenHeight*413/720;
		losserHathCount.setLayoutParams(losserHathParams);

		FrameLayout.LayoutParams losserMindiParams=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		losserMindiParams.leftMargin=GameHelper.screenWidth*839/1280;
		losserMindiParams.topMargin=GameHelper.screenHeight*472/720;
		losserMindiCount.setLayoutParams(losserMindiParams);

		FrameLayout.LayoutParams wiParams=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		wiParams.leftMargin=GameHelper.screenWidth*393/1280;
		wiParams.topMargin=GameHelper.screenHeight*510/720;
		winnerLinear.setLayoutParams(wiParams);

		FrameLayout.LayoutParams lsParams=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.LEFT);
		lsParams.leftMargin=GameHelper.screenWidth*839/1280;
		lsParams.topMargin=GameHelper.screenHeight*510/720;
		losserLinear.setLayoutParams(lsParams);

		// Suit cards are 43/1280 of the width, with a height of 47/43 of that. On a 1920-wide
		// screen that is 64 px by 64*47/43 = 69 px after integer division. The first frame on each
		// side has no left margin, and the rest are spaced by 7/1280.
		int cardSize=GameHelper.screenWidth*43/1280;
		int cardSHeight=cardSize*47/43;
		LinearLayout.LayoutParams wfParams=new LinearLayout.LayoutParams(cardSize,LayoutParams.WRAP_CONTENT);
		winnerFrames[0].setLayoutParams(wfParams);
		losserFrames[0].setLayoutParams(wfParams);

		LinearLayout.LayoutParams wfParams1=new LinearLayout.LayoutParams(cardSize,LayoutParams.WRAP_CONTENT);
		wfParams1.leftMargin=GameHelper.screenWidth*7/1280;
		winnerFrames[1].setLayoutParams(wfParams1);
		winnerFrames[2].setLayoutParams(wfParams1);
		winnerFrames[3].setLayoutParams(wfParams1);

		losserFrames[1].setLayoutParams(wfParams1);
		losserFrames[2].setLayoutParams(wfParams1);
		losserFrames[3].setLayoutParams(wfParams1);

		FrameLayout.LayoutParams hMarginParams=new FrameLayout.LayoutParams(cardSize,cardSHeight,Gravity.TOP);
		winnerCards[0].setLayoutParams(hMarginParams);
		winnerCards[1].setLayoutParams(hMarginParams);
		winnerCards[2].setLayoutParams(hMarginParams);
		winnerCards[3].setLayoutParams(hMarginParams);

		losserCards[0].setLayoutParams(hMarginParams);
		losserCards[1].setLayoutParams(hMarginParams);
		losserCards[2].setLayoutParams(hMarginParams);
		losserCards[3].setLayoutParams(hMarginParams);

		// Each counter's top margin equals the card height, so it sits directly under its card in
		// the same frame.
		FrameLayout.LayoutParams hMarginParams1=new FrameLayout.LayoutParams(cardSize,LayoutParams.WRAP_CONTENT,Gravity.TOP);
		hMarginParams1.topMargin=cardSHeight;
		winnerCounters[0].setLayoutParams(hMarginParams1);
		winnerCounters[1].setLayoutParams(hMarginParams1);
		winnerCounters[2].setLayoutParams(hMarginParams1);
		winnerCounters[3].setLayoutParams(hMarginParams1);

		losserCounters[0].setLayoutParams(hMarginParams1);
		losserCounters[1].setLayoutParams(hMarginParams1);
		losserCounters[2].setLayoutParams(hMarginParams1);
		losserCounters[3].setLayoutParams(hMarginParams1);

		// The timer strip is anchored bottom centre, 941/1280 of the width with a 99:941 aspect.
		int tSize=GameHelper.screenWidth*941/1280;
		int tHeight=tSize*99/941;
		FrameLayout.LayoutParams timerParams=new FrameLayout.LayoutParams(tSize,tHeight,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		timerText.setLayoutParams(timerParams);

		FrameLayout.LayoutParams bottomParams=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.BOTTOM|Gravity.CENTER);
		bottomParams.bottomMargin=GameHelper.screenHeight*20/720;
		bottomFrame.setLayoutParams(bottomParams);

		// The caps sit above the three winner slots at x 106, 289 and 472 over 1280.
		int capSize1=GameHelper.screenWidth*79/1280;
		int		capHeight=capSize1*114/79;

		FrameLayout.LayoutParams capParams1=new FrameLayout.LayoutParams(capSize1,capHeight,Gravity.TOP|Gravity.LEFT);
		capParams1.leftMargin=GameHelper.screenWidth*106/1280;
		capParams1.topMargin=GameHelper.screenHeight*114/720;
		cap1.setLayoutParams(capParams1);

		FrameLayout.LayoutParams capParams2=new FrameLayout.LayoutParams(capSize1,capHeight,Gravity.TOP|Gravity.LEFT);
		capParams2.leftMargin=GameHelper.screenWidth*289/1280;
		capParams2.topMargin=GameHelper.screenHeight*114/720;
		cap2.setLayoutParams(capParams2);

		FrameLayout.LayoutParams capParams3=new FrameLayout.LayoutParams(capSize1,capHeight,Gravity.TOP|Gravity.LEFT);
		capParams3.leftMargin=GameHelper.screenWidth*472/1280;
		capParams3.topMargin=GameHelper.screenHeight*114/720;
		cap3.setLayoutParams(capParams3);

		// The camera icon sits in the top-right corner, 18/1280 of the width from the right edge.
		int cameraSize=GameHelper.screenWidth*88/1280;
		int cameraHeight=cameraSize*89/88;
		FrameLayout.LayoutParams cr=new FrameLayout.LayoutParams(cameraSize,cameraHeight,Gravity.TOP|Gravity.RIGHT);
		cr.rightMargin=GameHelper.screenWidth*18/1280;
		cr.topMargin=GameHelper.screenHeight*14/720;
		cameraIcon.setLayoutParams(cr);

		// The request frame starts hidden; its accept and close icons go to onClick, where they
		// match no branch.
		requestFrame =(LinearLayout)findViewById(R.id.request_frame);
		requestText=(TextView)findViewById(R.id.request_text);
		closeRequest=(ImageView)findViewById(R.id.close_request);
		acceptRequest=(ImageView)findViewById(R.id.accept_request);

		requestFrame.setVisibility(View.GONE);
		slideInRight = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_in_right);
		slideInLeft = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_in_left);
		acceptRequest.setOnClickListener(Winner.this);
		closeRequest.setOnClickListener(Winner.this);

		// The request frame and its icons are drawn at 1.2 times their base size. For example, on
		// a 1280-wide screen the frame's base of 347 by 66 px becomes 416 by 79.
		int requestFrameSize=GameHelper.screenWidth*347/1280;
		int requestFrameHeight=requestFrameSize*66/347;
		FrameLayout.LayoutParams requesFrameParams=new FrameLayout.LayoutParams((int)(requestFrameSize*1.2),(int)(requestFrameHeight*1.2),Gravity.TOP|Gravity.LEFT);
		requesFrameParams.topMargin=GameHelper.screenHeight*103/720;
		requesFrameParams.leftMargin=GameHelper.screenWidth*50/1280;
		requestFrame.setLayoutParams(requesFrameParams);
		//request Close

		int requestCloseImageSize=GameHelper.screenWidth*40/1280;
		int requestCloeseImageHeight=requestCloseImageSize*40/40;


		LinearLayout.LayoutParams closParams=new LinearLayout.LayoutParams((int)(requestCloseImageSize*1.2),(int)(requestCloeseImageHeight*1.2));
		closeRequest.setLayoutParams(closParams);

		LinearLayout.LayoutParams acceParams=new LinearLayout.LayoutParams((int)(requestCloseImageSize*1.2),(int)(requestCloeseImageHeight*1.2));
		// The accept icon is spaced from the close icon by a quarter of the base icon size.
		acceParams.leftMargin=requestCloseImageSize/4;
		acceptRequest.setLayoutParams(acceParams);

		// Listeners and the three frame animations are set up inside one try, so a failure skips
		// the rest of this block but lets onCreate continue.
		try
		{
			userAnimation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.winner_user_animation);
			
			continueButton.setOnClickListener(this);
			exitButton.setOnClickListener(this);

			cameraIcon.setOnClickListener(this);

			winnerAnim1.setBackgroundResource(R.drawable.winner_frame);
			winnerAnim2.setBackgroundResource(R.drawable.winner_frame);
			winnerAnim3.setBackgroundResource(R.drawable.winner_frame);
			winnerAnim1.startAnimation(userAnimation);
			winnerAnim2.startAnimation(userAnimation);
			winnerAnim3.startAnimation(userAnimation);
		}
		catch(Exception e)
		{e.printStackTrace();}

		requestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleTextSize(18));
		requestText.setTypeface(typefaces.typeface);
		requestFrame.bringToFront();
		// isReady is set true here and again on each path that closes the screen.
		GameHelper.isReady=true;
		// The seats are created here, before the tutorial values or populateGameStatus write to
		// their labels.
		seat1=new WinnerCardView(Winner.this);
		seat2=new WinnerCardView(Winner.this);
		seat3=new WinnerCardView(Winner.this);
		seat4=new WinnerCardView(Winner.this);

		// The losing side's card backgrounds are hidden; only seat1 and seat2 show theirs, which
		// populateGameStatus animates.
		seat3.cardBackground.setVisibility(View.INVISIBLE);
		seat4.cardBackground.setVisibility(View.INVISIBLE);
		// Each root is added first and its params read back afterwards, since the cast relies on
		// the params the root holds once it is inside mainBackground. The margins are changed in
		// place: scaled x 150, 362, 748 and 960, all at y 160.
		mainBackground.addView(seat1.getRootLayout());
		FrameLayout.LayoutParams lParams=(FrameLayout.LayoutParams)seat1.getRootLayout().getLayoutParams();
		lParams.leftMargin=GameHelper.scaleWidth(150);
		lParams.topMargin=GameHelper.scaleHeight(160);

		mainBackground.addView(seat2.getRootLayout());
		FrameLayout.LayoutParams lParams1=(FrameLayout.LayoutParams)seat2.getRootLayout().getLayoutParams();
		lParams1.leftMargin=GameHelper.scaleWidth(362);
		lParams1.topMargin=GameHelper.scaleHeight(160);

		mainBackground.addView(seat3.getRootLayout());
		FrameLayout.LayoutParams lParams2=(FrameLayout.LayoutParams)seat3.getRootLayout().getLayoutParams();
		lParams2.leftMargin=GameHelper.scaleWidth(748);
		lParams2.topMargin=GameHelper.scaleHeight(160);

		mainBackground.addView(seat4.getRootLayout());
		FrameLayout.LayoutParams lParams3=(FrameLayout.LayoutParams)seat4.getRootLayout().getLayoutParams();
		lParams3.leftMargin=GameHelper.scaleWidth(960);
		lParams3.topMargin=GameHelper.scaleHeight(160);


		// Clipping is turned off on these frames and on mainBackground, so a child drawn past a
		// frame's bounds is not cut off.
		seat1.rootFrame.setClipChildren(false);
		seat1.rootFrame.setClipToPadding(false);

		seat1.avatarFrame.setClipChildren(false);
		seat1.avatarFrame.setClipToPadding(false);

		seat2.avatarFrame.setClipChildren(false);
		seat2.avatarFrame.setClipToPadding(false);

		mainBackground.setClipChildren(false);
		mainBackground.setClipToPadding(false);


		// WinnerBackgroundResetTask is queued through shadow1, so it runs on the UI thread after
		// onCreate has returned.
		shadow1.post(new WinnerBackgroundResetTask(this));
		
		// A new Handler with WinnerMessageHandler as its callback replaces the static uiHandler.
		WinnerMessageHandler wHandler=new WinnerMessageHandler(Winner.this);
		uiHandler=new Handler(wHandler);

		// Tutorial mode fills in fixed demo names and counts, hides the timer, the camera icon and
		// the first winner slot's frame, and shows the second slot's tag; no game data is parsed.
		if(isTutorial)
		{
			userLinears[0].setVisibility(LinearLayout.INVISIBLE);
			userLinears[5].setVisibility(LinearLayout.INVISIBLE);
			seat1.nameLabel.setText(""+ PreferenceManager.shortenName(PreferenceManager.getUserName()));
			seat2.nameLabel.setText("Uday");
			seat3.nameLabel.setText("RDX");
			seat4.nameLabel.setText("Majnu");

			tagYou[1].setVisibility(LinearLayout.VISIBLE);
			
			winnerHathCount.setText("9");
			losserHathCount.setText("4");
			winnerMindiCount.setText("5");
			losserMindiCount.setText("3");
			
			winnerCounters[0].setText("1");
			winnerCounters[1].setText("1");
			winnerCounters[2].setText("1");
			winnerCounters[3].setText("2");

			losserCounters[0].setText("1");
			losserCounters[1].setText("1");
			losserCounters[2].setText("1");
			losserCounters[3].setText("0");

			timerText.setVisibility(View.GONE);
			userImages[5].setVisibility(LinearLayout.GONE);
			cameraIcon.setVisibility(View.GONE);
			if(winnerAnim1.getAnimation()!=null)
			{
				winnerAnim1.clearAnimation();
			}
			winnerAnim1.setVisibility(View.INVISIBLE);
			winnerAnim2.startAnimation(userAnimation);
			winnerAnim3.startAnimation(userAnimation);
			shadow1.setVisibility(View.GONE);
			cap1.setVisibility(View.GONE);
		}
		else
		{
			// If the intent has no extras, getExtras() returns null and the NullPointerException
			// lands in this catch, as do number and index errors from populateGameStatus; the
			// screen then keeps its partial content.
			try {
				populateGameStatus(getIntent().getExtras().getString("DATA"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}

		new StringBuilder().append("BUY....dashbord...native ad...check before...removeAds = ").append(PreferenceManager.getRemoveAdPurchased()).append(" Restore Clicked =").append(PreferenceManager.getRestoreBtnClicked());
		// Logged under "Game Status", the same label the click tracking uses.
		GameHelper.logScreenView("Game Status");

		DashBoard.showInterstitialAd();
	}

	/**
	 * Clears the static uiHandler and drops the drawables held by most views, all inside one try,
	 * so a failure skips the rest of the release. System.gc() at the end is only a request to the
	 * runtime.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		uiHandler=null;
		try
		{
			mainBackground.setBackgroundResource(0);
			titleBg.setBackgroundResource(0);
			shadow1.setImageResource(0);
			for(int i=0;i<4;i++)
			{
				userImages[i].setImageResource(0);
			}
			winnerAnim1.setBackgroundResource(0);
			winnerAnim2.setBackgroundResource(0);
			winnerAnim3.setBackgroundResource(0);
			shadow2.setImageResource(0);
			shadow3.setImageResource(0);
			requestFrame.setBackgroundResource(0);
			closeRequest.setImageResource(0);
			acceptRequest.setImageResource(0);
			lineBreak.setBackgroundResource(0);


			exitButton.setBackgroundResource(0);
			continueButton.setBackgroundResource(0);
			timerText.setBackgroundResource(0);
			for(int i=0;i<4;i++)
			{
				tagYou[i].setImageResource(0);
			}
			cap1.setImageResource(0);
			cap2.setImageResource(0);

			cameraIcon.setImageResource(0);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		System.gc();
	}



	@Override
	protected void onPause()
	{
		super.onPause();
	}

	/**
	 * Each resume writes the static uiHandler into gameSettings.handler; onCreate has built it
	 * before the first resume.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		try
		{
			gameSettings.handler=uiHandler;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	
}
