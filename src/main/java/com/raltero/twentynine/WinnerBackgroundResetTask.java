/*
 * Sets each of the winner screen's three shadow images back to the winner_bg drawable; it touches
 * views, so it has to run on the UI thread.
 */
package com.raltero.twentynine;

final class WinnerBackgroundResetTask implements Runnable {
    private Winner winner;

    WinnerBackgroundResetTask(Winner winner) {
        this.winner = winner;
    }

    @Override
    public final void run() {
        winner.shadow1.setImageResource(R.drawable.winner_bg);
        winner.shadow2.setImageResource(R.drawable.winner_bg);
        winner.shadow3.setImageResource(R.drawable.winner_bg);
    }
}
