package com.raltero.twentynine;

/**
 * After a card is played, either settles the round or passes the turn to the next seat.
 */
final class PlayingRoundEndRunnable implements Runnable {
    private Playing playing;
    private int cardIndex;

    PlayingRoundEndRunnable(Playing playing, int cardIndex) {
        this.playing = playing;
        this.cardIndex = cardIndex;
    }

    public final void run() {
        try {
            if (Playing.isRoundOver(this.playing)) {
                Playing.playCard(this.playing, 0);
                int winner = Playing.getWinnerIndex(this.playing);
                new StringBuilder("WWWWWWWWW WINNER USER:: ").append(winner);
                // The winner is stored on boardFlip even when the activity is finishing; only
                // showing it is skipped.
                if (!this.playing.isFinishing()) {
                    Playing.showWinner(this.playing, winner);
                }
                this.playing.boardFlip.winner = winner;
                this.playing.boardFlip.revealed = true;
            } else if (!this.playing.isFinishing()) {
                // Turn order is A, B, C, D, then back to A; an index matching no seat leaves the
                // turn unchanged.
                int next = cardIndex;
                if (next == this.playing.seatA) {
                    Playing.showSeatTurn(this.playing, this.playing.seatB);
                    return;
                } else if (next == this.playing.seatB) {
                    Playing.showSeatTurn(this.playing, this.playing.seatC);
                    return;
                } else if (next == this.playing.seatC) {
                    Playing.showSeatTurn(this.playing, this.playing.seatD);
                    return;
                } else if (next != this.playing.seatD) {
                    return;
                } else {
                    Playing.showSeatTurn(this.playing, this.playing.seatA);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
