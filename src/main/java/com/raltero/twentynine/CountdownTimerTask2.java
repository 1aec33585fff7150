package com.raltero.twentynine;

import java.util.TimerTask;

import utils.PreferenceManager;

final class CountdownTimerTask2 extends TimerTask {
    final Playing playing;

    CountdownTimerTask2(Playing paramPlaying) {
        this.playing = paramPlaying;
    }

    public final void run() {
        // Counts down one unit per run and stops at 0, which the 1048 handler treats as
        // collectable.
        if (PreferenceManager.getMagicBoxTime() > 0)
            PreferenceManager.setMagicBoxTime(-1 + PreferenceManager
                    .getMagicBoxTime());
        this.playing.runOnUiThread(new BonusCountdownTask(this));
    }
}
