/*
 * Wraps cardBoard.flip() as a Runnable; onCardRevealed runs it directly, right after the board is
 * shown with the hukum card.
 */
package com.raltero.twentynine;

final class FlipCardBoardRunnable implements Runnable {
    private Playing playing;

    /**
     * Touches the cardBoard view directly, so it must run on the UI thread.
     */
    public final void run() {
        this.playing.cardBoard.flip();
    }

    FlipCardBoardRunnable(Playing playing) {
        this.playing = playing;
    }
}
