/*
 * Message callback bound to a Dailybonus that handles nothing: it returns false, so the owning
 * Handler's own handleMessage still runs for every message.
 */
package com.raltero.twentynine;

import android.os.Handler;
import android.os.Message;

final class DailybonusHandler implements Handler.Callback {
  private Dailybonus dailybonus;

  DailybonusHandler(Dailybonus bonus) {
    this.dailybonus = bonus;
  }

  @Override
  public final boolean handleMessage(final Message message) {
    return false;
  }
}
