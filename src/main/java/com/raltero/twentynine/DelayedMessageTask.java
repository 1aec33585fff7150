package com.raltero.twentynine;

import android.os.Message;

final class DelayedMessageTask implements Runnable {
    private DashBoardMessageHandler handler;
    private Message message;

    DelayedMessageTask(DashBoardMessageHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        // If playingHandler is null when the delay ends, the message is dropped without retry.
        if (Playing.playingHandler != null) {
            Playing.playingHandler.sendMessage(message);
        }
    }
}
