package com.raltero.twentynine;

final class PlayingUpdateCardImagesRunnable implements Runnable {
    private Playing playing;

    PlayingUpdateCardImagesRunnable(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        // cardNames and cardImageIds are parallel arrays; every id found in handCards sets both
        // images, so the last match wins.
        for (int i = 0; i < this.playing.cardNames.length; i++) {
            if (this.playing.handCards.contains(this.playing.cardNames[i])) {
                this.playing.cardBoard.setBackDrawable(this.playing.getResources().getDrawable(this.playing.cardImageIds[i]));
                this.playing.cardImage.setImageResource(this.playing.cardImageIds[i]);
            }
        }
    }
}
