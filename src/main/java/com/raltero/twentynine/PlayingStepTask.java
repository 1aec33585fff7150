/*
 * A Runnable that moves the game on by calling performNextStep on its Playing instance.
 */
package com.raltero.twentynine;

final class PlayingStepTask implements Runnable {
    private Playing playing;

    PlayingStepTask(Playing paramPlaying) {
        this.playing = paramPlaying;
    }

    public final void run() {

            this.playing.performNextStep();
    }
}
