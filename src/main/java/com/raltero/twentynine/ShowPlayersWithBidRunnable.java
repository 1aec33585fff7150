package com.raltero.twentynine;

import android.view.View;

final class ShowPlayersWithBidRunnable implements Runnable {
    private Playing playing;

    ShowPlayersWithBidRunnable(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    /**
     * Same steps as ShowPlayersRunnable, so change both together. All panels and score views are
     * shown before startGame runs.
     */
    public final void run() {
        this.playing.firstPlayerPanel.setVisibility(View.VISIBLE);
        this.playing.thirdPlayerPanel.setVisibility(View.VISIBLE);
        this.playing.secondPlayerPanel.setVisibility(View.VISIBLE);
        this.playing.fourthPlayerPanel.setVisibility(View.VISIBLE);

        this.playing.firstTeamScoreView.setVisibility(View.VISIBLE);
        this.playing.secondTeamScoreView.setVisibility(View.VISIBLE);
        this.playing.startGame(this.playing.mySeatIndex, 1);
    }
}
