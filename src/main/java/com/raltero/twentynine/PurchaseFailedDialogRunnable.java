/*
 * Each run builds a new purchase-failed dialog on the Store screen from alert_small, with the game
 * typeface and width-scaled sizes. Only the Free Chips button and the close icon can be used, and
 * the dialog is shown unless Store is finishing. Both buttons lead to listeners that play a click,
 * log the choice and dismiss.
 */
package com.raltero.twentynine;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.GameFont;
import utils.GameHelper;
import utils.PreferenceManager;
import utils.SoundManager;

final class PurchaseFailedDialogRunnable implements Runnable {
   /**
    * Store serves as the dialog's context and as the source of assets, and it is checked for
    * finishing before the dialog is shown.
    */
   final Store parent;

   PurchaseFailedDialogRunnable(Store parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      Dialog dialog = new Dialog(this.parent, R.style.Theme_Transparent);
      // No window title, so the layout supplies its own title view.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.alert_small);
      // Not cancelable, so Back and outside touches leave the dialog open; the two listeners wired
      // below close it.
      dialog.setCancelable(false);
      dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
      // One SoundManager from getInstance is shared by both click listeners.
      SoundManager soundManager = SoundManager.getInstance(this.parent.getApplicationContext());
      GameFont fontHelper = new GameFont(this.parent.getAssets());
      FrameLayout frame = (FrameLayout)dialog.findViewById(R.id.main_frame);
      LinearLayout mainLinear = (LinearLayout)dialog.findViewById(R.id.main_linear);
      TextView title = (TextView)dialog.findViewById(R.id.title);
      ImageView line = (ImageView)dialog.findViewById(R.id.line);
      TextView messageText = (TextView)dialog.findViewById(R.id.message);
      Button buttonYes = (Button)dialog.findViewById(R.id.button1);
      Button buttonNo = (Button)dialog.findViewById(R.id.button2);
      Button buttonFree = (Button)dialog.findViewById(R.id.button4);
      ImageView close = (ImageView)dialog.findViewById(R.id.close);
      // Text sizes are raw pixels scaled from screen width.
      title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(40.0F));
      messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30.0F));
      buttonYes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30.0F));
      buttonNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30.0F));
      buttonFree.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30.0F));
      title.setTypeface(fontHelper.typeface);
      messageText.setTypeface(fontHelper.typeface);
      buttonYes.setTypeface(fontHelper.typeface);
      buttonNo.setTypeface(fontHelper.typeface);
      buttonFree.setTypeface(fontHelper.typeface);
      buttonFree.setText("Free Chips");
      buttonNo.setVisibility(View.GONE);
      buttonYes.setVisibility(View.GONE);
      title.setText(" Purchased Failed");
      messageText.setText("There is some problem for purchasing this pack");
      // Sizes are set against a 1280x720 reference screen. At 1920x1080 the frame is 1125x450.
      FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(750 * GameHelper.screenWidth / 1280, 300 * GameHelper.screenHeight / 720, Gravity.CENTER);
      frame.setLayoutParams(layout);
      FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams)close.getLayoutParams();
      closeParams.height = closeParams.width = GameHelper.scaleWidth(70);
      closeParams.rightMargin = GameHelper.scaleWidth(10);
      // layout now points at the title's own params, so these sizes apply without a
      // setLayoutParams call.
      layout = (FrameLayout.LayoutParams)title.getLayoutParams();
      layout.height = GameHelper.scaleWidth(70);
      layout.width = GameHelper.scaleWidth(600);
      // The panel is 650/1280 of screen width and as tall as its content.
      layout = new FrameLayout.LayoutParams(650 * GameHelper.screenWidth / 1280, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
      mainLinear.setLayoutParams(layout);
      // The line is 330/1280 of screen width at a 5:160 ratio: at 1280 wide that is 330 by
      // 5*330/160 = 10 pixels with integer division.
      int width = 330 * GameHelper.screenWidth / 1280;
      int height = 5 * width / 160;
      android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(width, height);
      // These margins are fixed pixel counts and do not scale with the screen.
      params.bottomMargin = 15;
      params.topMargin = 15;
      line.setLayoutParams(params);
      params = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.topMargin = 45 * GameHelper.screenHeight / 720;
      messageText.setLayoutParams(params);
      // At 1280 wide the buttons are 177 by 77, giving a left margin of 77/5 = 15 and a top margin
      // of 77/3 = 25 with integer division.
      width = 177 * GameHelper.screenWidth / 1280;
      height = 77 * width / 177;
      params = new android.widget.LinearLayout.LayoutParams(width, height);
      int buttonMargin = params.leftMargin = height / 5;
      params.topMargin = height / 3;
      buttonYes.setLayoutParams(params);
      // buttonYes and buttonFree share this params object, so a later edit to it changes both.
      buttonFree.setLayoutParams(params);
      params = new android.widget.LinearLayout.LayoutParams(width, height);
      // buttonNo takes height/5 as its top margin and width/10 as its left margin, which is 17 at
      // 1280 wide.
      params.topMargin = buttonMargin;
      params.leftMargin = width / 10;
      buttonNo.setLayoutParams(params);
      // Visibility is set after sizing; buttonYes was hidden earlier, so only Free Chips and the
      // close icon can be pressed.
      buttonNo.setVisibility(View.GONE);
      buttonFree.setVisibility(View.VISIBLE);
      buttonFree.setOnClickListener(new FreeChipsListener(this, soundManager, dialog));
      close.setOnClickListener(new CloseDialogListener(this, soundManager, dialog));
      // Once Store is finishing, the dialog is not shown and the built dialog is dropped.
      if(!this.parent.isFinishing()) {
         PreferenceManager.showDialogSafely(dialog);
      }

   }
}
