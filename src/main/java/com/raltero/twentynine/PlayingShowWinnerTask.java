package com.raltero.twentynine;

final class PlayingShowWinnerTask implements Runnable {
    private PlayingShowWinnerRunnable outer;

    public final void run() {
        try {
            // Shows the turn for the winner stored in boardFlip, skipped while finishing;
            // exceptions are only printed.
            if (!this.outer.playing.isFinishing()) {
                Playing.showSeatTurn(this.outer.playing, this.outer.playing.boardFlip.winner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    PlayingShowWinnerTask(PlayingShowWinnerRunnable outer) {
        this.outer = outer;
    }
}
