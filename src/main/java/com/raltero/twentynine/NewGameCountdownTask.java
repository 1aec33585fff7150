/*
 * Timer task that startGame schedules every second, the first run after one second. It counts
 * countdownSeconds down and posts CountdownUpdateRunnable to the UI thread.
 */
package com.raltero.twentynine;

import java.util.TimerTask;

final class NewGameCountdownTask extends TimerTask {
    final Playing playing;

    NewGameCountdownTask(Playing p) {
        this.playing = p;
    }

    public final void run() {
        // Decremented on the timer thread; the UI runnable reads the new value afterwards.
        this.playing.countdownSeconds--;
        this.playing.runOnUiThread(new CountdownUpdateRunnable(this));
    }
}
