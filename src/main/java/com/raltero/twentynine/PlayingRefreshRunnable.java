package com.raltero.twentynine;

final class PlayingRefreshRunnable implements Runnable {
    private Playing playing;

    /**
     * Touches the cardBoard view directly, so it must run on the UI thread.
     */
    public final void run() {
        this.playing.cardBoard.flip();
    }

    PlayingRefreshRunnable(Playing playing) {
        this.playing = playing;
    }
}
