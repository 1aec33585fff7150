/*
 * Plays two short tones through one ToneGenerator owned by a single shared instance kept in
 * PreferenceManager.soundManager. getInstance creates that instance on first use, release frees
 * its generator and clears the slot, and play builds a new generator whenever the field is null,
 * so an instance held past release keeps working.
 */
package utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The game's sounds, shared by every screen. The app ships no sound files, so the sounds are
 * short generated tones. Nothing plays while the sound setting is off.
 */
public class SoundManager {

    private ToneGenerator toneGenerator;

    private SoundManager() {
        toneGenerator = newToneGenerator();
    }

    private static ToneGenerator newToneGenerator() {
        try {
            // Uses the music stream at volume 80 on ToneGenerator's 0 to 100 scale.
            return new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        } catch (RuntimeException e) {
            // No audio output: the game stays silent.
            e.printStackTrace();
            // A null generator is tried again on each later play.
            return null;
        }
    }

    // The shared instance lives in PreferenceManager.soundManager; release() drops it, and the screens
    // that still hold it take a fresh generator the next time they play.
    public static synchronized SoundManager getInstance(Context context) {
        if (PreferenceManager.soundManager == null) {
            PreferenceManager.soundManager = new SoundManager();
        }
        return PreferenceManager.soundManager;
    }

    public static synchronized void release() {
        if (PreferenceManager.soundManager != null && PreferenceManager.soundManager.toneGenerator != null) {
            PreferenceManager.soundManager.toneGenerator.release();
            // Nulling the field, and not only releasing it, lets a screen that still holds this
            // instance rebuild its generator in play instead of using a released one.
            PreferenceManager.soundManager.toneGenerator = null;
        }
        PreferenceManager.soundManager = null;
    }

    // Stops whatever sound is still playing.
    public static synchronized void stopSound() {
        if (PreferenceManager.soundManager != null && PreferenceManager.soundManager.toneGenerator != null) {
            PreferenceManager.soundManager.toneGenerator.stopTone();
        }
    }

    public void playClickSound() {
        play(ToneGenerator.TONE_PROP_BEEP, 60);
    }

    public void playChipsSound() {
        play(ToneGenerator.TONE_PROP_ACK, 300);
    }

    private void play(int tone, int durationMs) {
        // With sound off nothing is created, so a generator dropped by release stays null until
        // sound is back on.
        if (PreferenceManager.getSound()) {
            if (toneGenerator == null) {
                toneGenerator = newToneGenerator();
            }
            if (toneGenerator != null) {
                // The tone stops by itself after durationMs; stopSound can cut it short.
                toneGenerator.startTone(tone, durationMs);
            }
        }
    }
}
