/*
 * A Handler callback that returns false for every message. This lets the Handler go on to its own
 * handleMessage.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.os.Message;

final class NoOpMessageCallback implements Handler.Callback {
    private Profile profile;

    NoOpMessageCallback(Profile paramProfile) {
        this.profile = paramProfile;
    }

    public final boolean handleMessage(Message message) {
        return false;
    }

}
