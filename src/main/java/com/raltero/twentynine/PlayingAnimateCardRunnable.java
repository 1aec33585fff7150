/*
 * Starts the card-play animation chain by running a PlayingCardMoveRunnable on the Playing UI
 * thread.
 */
package com.raltero.twentynine;

final class PlayingAnimateCardRunnable implements Runnable {
    final Playing playing;

    PlayingAnimateCardRunnable(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        this.playing.runOnUiThread(new PlayingCardMoveRunnable(this));
    }
}
