package com.raltero.twentynine;

final class NextTurnRunnable implements Runnable {
    private Playing playing;
    private int playerIndex;

    NextTurnRunnable(Playing paramPlaying, int paramInt) {

        this.playing = paramPlaying;
        this.playerIndex = paramInt;
    }

    public final void run() {

        // When allPlayersPassed is false, playerIndex + 1 is passed as it is, so index 3 yields 4.
        if(!this.playing.allPlayersPassed())
        {
            int j = this.playerIndex + 1;

            this.playing.passTurnTo(j);
        }
        else{
            this.playing.finishBidding();

        }

    }
}
