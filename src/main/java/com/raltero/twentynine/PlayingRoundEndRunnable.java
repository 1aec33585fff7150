/*
 * Runs after a seat plays a card. A finished trick resets the turn counter, finds the winner and
 * records it in trickResult; an unfinished trick passes the turn to the next seat. Exceptions are
 * printed and swallowed.
 */
package com.raltero.twentynine;

final class PlayingRoundEndRunnable implements Runnable {
    private Playing playing;
    private int playedSeat;

    PlayingRoundEndRunnable(Playing playing, int playedSeat) {
        this.playing = playing;
        this.playedSeat = playedSeat;
    }

    public final void run() {
        try {
            if (Playing.isTrickComplete(this.playing)) {
                // The counter is reset before the winner is computed, and again even while the
                // activity is finishing.
                Playing.setTurnCounter(this.playing, 0);
                int winner = Playing.getWinnerIndex(this.playing);
                new StringBuilder("WWWWWWWWW WINNER USER:: ").append(winner);
                // The winner is stored on trickResult even when the activity is finishing; only
                // showing it is skipped.
                if (!this.playing.isFinishing()) {
                    Playing.showWinner(this.playing, winner);
                }
                this.playing.trickResult.winner = winner;
                this.playing.trickResult.revealed = true;
            } else if (!this.playing.isFinishing()) {
                // Turns go my, left, top, right, then back to my: a playedSeat equal to
                // topSeatIndex shows rightSeatIndex next.
                int next = playedSeat;
                if (next == this.playing.mySeatIndex) {
                    Playing.showSeatTurn(this.playing, this.playing.leftSeatIndex);
                    return;
                } else if (next == this.playing.leftSeatIndex) {
                    Playing.showSeatTurn(this.playing, this.playing.topSeatIndex);
                    return;
                } else if (next == this.playing.topSeatIndex) {
                    Playing.showSeatTurn(this.playing, this.playing.rightSeatIndex);
                    return;
                } else if (next != this.playing.rightSeatIndex) {
                    return;
                } else {
                    Playing.showSeatTurn(this.playing, this.playing.mySeatIndex);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
