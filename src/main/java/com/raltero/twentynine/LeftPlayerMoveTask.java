/*
 * Animates a card for the left player by passing the from and to pairs, the left seat index and
 * seatCardViews[1] to moveCard.
 */
package com.raltero.twentynine;

final class LeftPlayerMoveTask implements Runnable {
    private Playing playing;
    private int[] from;
    private int[] to;

    LeftPlayerMoveTask(Playing paramPlaying, int[] paramArrayOfInt1,
                       int[] paramArrayOfInt2) {
        this.playing = paramPlaying;
        this.from = paramArrayOfInt1;
        this.to = paramArrayOfInt2;
    }

    public final void run() {
        // Each array needs at least two entries; elements 0 and 1 of from and then of to are
        // passed in that order.
        this.playing.moveCard(this.from[0], this.from[1], this.to[0], this.to[1],
                this.playing.leftSeatIndex, this.playing.seatCardViews[1]);
    }
}
