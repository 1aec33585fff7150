/*
 * Touch listener that consumes every touch by returning true, so the touch handling of the view it
 * is set on never runs for those events.
 */
package com.raltero.twentynine;

import android.view.MotionEvent;
import android.view.View;

final class DashBoardTouchBlocker implements View.OnTouchListener {
    private DashBoard dashBoard;

    DashBoardTouchBlocker(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
