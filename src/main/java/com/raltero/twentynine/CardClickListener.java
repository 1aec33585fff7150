package com.raltero.twentynine;

import android.os.SystemClock;
import android.view.View;

final class CardClickListener implements View.OnClickListener {
    private Playing playing;

    CardClickListener(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    public final void onClick(View paramView) {

        // ignore clicks that come too quickly after the previous one
        if (SystemClock.elapsedRealtime()-this.playing.lastClickTime < 750) {
            // Returns before the timestamp update, so ignored taps do not extend the window.
            return;
        }
        // The window restarts here even when the tap is then dropped because the menu is open or
        // it is not the player's turn.
        this.playing.lastClickTime = SystemClock.elapsedRealtime();
        if (this.playing.menuView.getVisibility() == View.VISIBLE)
            return;
        for (int j = 0; j < this.playing.cardButtons.length; j++) {
            if (paramView == this.playing.cardButtons[j]) {
                new StringBuilder(
                        "Button Click not work>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>IsMyTurn---")
                        .append(this.playing.isMyTurn).append("IsBidstart")
                        .append(this.playing.bidStart);

               // Only an enabled card on the player's own turn plays the sound and reaches
               // selectMyCard with its index.
               if(this.playing.isMyTurn){
                   if(this.playing.cardButtons[j].isEnabled()){
                       this.playing.clickSound.playClickSound();
                       new StringBuilder("CLICK...i = ").append(j);
                    this.playing.selectMyCard(j);

                   }
               }

            }
        }
    }
}
