/*
 * Handles winner screen messages: code 1017 clears winner.busy, and code 1022 finishes the screen
 * unless it is already finishing and clears gameSettings.winnerShown. Returning false lets the
 * Handler's own handleMessage run as well.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.os.Message;

final class WinnerMessageHandler implements Handler.Callback {
    private Winner winner;

    WinnerMessageHandler(Winner winner) {
        this.winner = winner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1017) {
            winner.busy = false;
        } else if (message.what == 1022) {
            if (!winner.isFinishing()) {
                winner.finish();
            }
            winner.gameSettings.winnerShown = false;
        }
        return false;
    }
}
