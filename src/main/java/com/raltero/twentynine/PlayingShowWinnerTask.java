package com.raltero.twentynine;

final class PlayingShowWinnerTask implements Runnable {
    private PlayingShowWinnerRunnable outer;

    public final void run() {
        try {
            // Shows the turn for the winner stored in trickResult, skipped while finishing;
            // exceptions are only printed.
            if (!this.outer.playing.isFinishing()) {
                Playing.showSeatTurn(this.outer.playing, this.outer.playing.trickResult.winner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    PlayingShowWinnerTask(PlayingShowWinnerRunnable outer) {
        this.outer = outer;
    }
}
