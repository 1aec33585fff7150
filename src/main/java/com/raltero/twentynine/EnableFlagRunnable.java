package com.raltero.twentynine;

final class EnableFlagRunnable implements Runnable {
    private Playing playing;

    EnableFlagRunnable(Playing paramPlaying) {

        this.playing = paramPlaying;
    }

    public final void run() {

        // Only ever sets actionsEnabled to true and never clears it.
        this.playing.actionsEnabled = true;
    }
}
