package com.raltero.twentynine;

final class PlayingRefreshUiSecondRunnable implements Runnable {
    final Playing playing;

    PlayingRefreshUiSecondRunnable(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        // Relays to the UI thread, where refreshTableViews touches views.
        this.playing.runOnUiThread(new PlayingRefreshUiSecondTask(this));
    }
}
