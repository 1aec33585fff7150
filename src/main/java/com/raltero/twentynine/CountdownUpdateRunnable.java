package com.raltero.twentynine;

import android.view.View;

final class CountdownUpdateRunnable implements Runnable {
    private NewGameCountdownTask task;

    CountdownUpdateRunnable(NewGameCountdownTask t) {
        this.task = t;
    }

    public final void run() {
        // At zero or below, stops the timer, hides the status text and calls newRound;
        // otherwise shows the seconds left.
        if (this.task.playing.countdownSeconds <= 0) {
            if (this.task.playing.countdownTimer != null) {
                this.task.playing.countdownTimer.cancel();
                // Nulled after cancel so the null check skips it on any later tick.
                this.task.playing.countdownTimer = null;
            }
            this.task.playing.statusText.setVisibility(View.GONE);
            this.task.playing.newRound();
            return;
        }
        this.task.playing.statusText.setText(new StringBuilder("New game starts in ").append(this.task.playing.countdownSeconds).append(" sec").toString());
    }
}
