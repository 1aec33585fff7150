package com.raltero.twentynine;

import org.json.JSONObject;

final class JsonResultRunnable implements Runnable {
    final Playing playing;
    final JSONObject result;
    final boolean doublePay;

    JsonResultRunnable(Playing paramPlaying, JSONObject paramJSONObject, boolean paramBoolean) {

        this.playing = paramPlaying;
        this.result = paramJSONObject;
        // the passed flag is ignored; double pay is never shown from here
        this.doublePay = false;
    }

    /**
     * ResultDelayRunnable changes views and creates a Handler, so it goes through runOnUiThread.
     */
    public final void run() {

        this.playing.runOnUiThread(new ResultDelayRunnable(this));
    }
}
