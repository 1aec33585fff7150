package com.raltero.twentynine;

final class PlayingRefreshUiRunnable implements Runnable {
    final Playing playing;

    PlayingRefreshUiRunnable(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        // Relays to the UI thread, where refreshTableViews touches views.
        this.playing.runOnUiThread(new PlayingRefreshUiTask(this));
    }
}
