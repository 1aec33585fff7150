package com.raltero.twentynine;

import android.view.View;

final class PlayOnTableAnimationRunnable implements Runnable {
  private PlayOnTable playOnTable;


 PlayOnTableAnimationRunnable(PlayOnTable table) {
    this.playOnTable = table;
  }

  @Override
    public final void run() {
    playOnTable.titleView.setVisibility(View.VISIBLE);

    com.c.a.d set = new com.c.a.d();

    set.a(new com.c.a.a_2[] {
        com.c.a.o.a(this.playOnTable.titleView, "translationY", new float[] {
            -(150 * this.playOnTable.gameState.screenWidth / 1280), 0 }),
        com.c.a.o.a(this.playOnTable.titleView, "alpha",
          new float[] { 0.0F, 0.65F, 1.0F }) });

    
    set.b(1000L).a();

    set.a(new PlayOnTableAnimationListener(this));
  }
}
