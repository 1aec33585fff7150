/*
 * Timer task that calculateMagicBox schedules once a second. Each run lowers the saved magic box
 * time by one and hands the screen update to a BonusCountdownTask.
 */
package com.raltero.twentynine;

import java.util.TimerTask;

import utils.PreferenceManager;

final class MagicBoxCountdownTask extends TimerTask {
    final Playing playing;

    MagicBoxCountdownTask(Playing paramPlaying) {
        this.playing = paramPlaying;
    }

    public final void run() {
        // Counts down one unit per run and stops at 0, which the 1048 handler treats as
        // collectable.
        if (PreferenceManager.getMagicBoxTime() > 0)
            PreferenceManager.setMagicBoxTime(PreferenceManager.getMagicBoxTime() - 1);
        // Posted on every run, also once the time is 0, until cleanupGame or a new
        // calculateMagicBox cancels the timer.
        this.playing.runOnUiThread(new BonusCountdownTask(this));
    }
}
