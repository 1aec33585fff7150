/*
 * Runs one tick of the magic box countdown. The stored time is read from PreferenceManager as
 * seconds. At zero or below, the stored time is clamped to 0 and the box is marked expired and
 * ready. The timer is cancelled, the label shows "Collect Chips" and the icon animation starts
 * once. Otherwise the label shows the time remaining as mm:ss.
 */
package com.raltero.twentynine;

import utils.PreferenceManager;

final class BonusCountdownTask implements Runnable {
    private MagicBoxCountdownTask holder;

    BonusCountdownTask(MagicBoxCountdownTask paramMagicBoxCountdownTask) {

        this.holder = paramMagicBoxCountdownTask;
    }

    public final void run() {
        // Testing for <= 0, not == 0, means a negative stored value also ends the countdown. It is
        // then reset to 0.
        if(PreferenceManager.getMagicBoxTime()<= 0)
            {
     new StringBuilder(">>>>>>>KKKKKKKKKKKKKKKwww11111").append(PreferenceManager.getMagicBoxTime());
            PreferenceManager.setMagicBoxTime(0);

            this.holder.playing.magicBoxExpired=true;
            this.holder.playing.magicBoxTimer.cancel();

            this.holder.playing.magicBoxReady =true;
            this.holder.playing.magicBoxText.setText("Collect Chips");
            // collectAnimationStarted keeps later ticks from starting the animation again.
            // Checking getAnimation() also avoids replacing one that is already attached.
            if(!this.holder.playing.collectAnimationStarted){
                this.holder.playing.collectAnimationStarted=true;
                this.holder.playing.magicBoxReady =true;

                // start the collect animation only if none is running yet
                if (this.holder.playing.magicBoxIcon.getAnimation() == null) {
                    this.holder.playing.magicBoxIcon.startAnimation(this.holder.playing.magicBoxAnimation);

                }

            }
            }

        else{
                // For example, 125 gives 125 / 60 = 2 and 125 % 60 = 5, so the label reads
                // "02:05".
                int minutes = PreferenceManager.getMagicBoxTime() / 60;
                int seconds = PreferenceManager.getMagicBoxTime() % 60;
                String disp = String.format("%02d:%02d", minutes, seconds);
                this.holder.playing.magicBoxText.setText(disp);
            }
    }
}
