/*
 * Animates a card for the right player by passing the from and to pairs, the right seat index and
 * seatCardViews[3] to moveCard.
 */
package com.raltero.twentynine;

final class RightPlayerMoveTask implements Runnable {
    private Playing playing;
    private int[] from;
    private int[] to;

    RightPlayerMoveTask(Playing paramPlaying, int[] paramArrayOfInt1,
                        int[] paramArrayOfInt2) {
        this.playing = paramPlaying;
        this.from = paramArrayOfInt1;
        this.to = paramArrayOfInt2;
    }

    public final void run() {
        // Each array needs at least two entries; elements 0 and 1 of from and then of to are
        // passed in that order.
        this.playing.moveCard(this.from[0], this.from[1], this.to[0], this.to[1],
                this.playing.rightSeatIndex, this.playing.seatCardViews[3]);
    }
}
