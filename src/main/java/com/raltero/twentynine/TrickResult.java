/*
 * Mutable two-field record: a new one starts with winner at seat 0 and revealed false.
 */
package com.raltero.twentynine;

/**
 * The result of the last trick: the seat that won it, and whether it has been shown.
 * PlayingRoundEndRunnable fills it; PlayingShowWinnerTask gives that seat the lead.
 */
final class TrickResult {
    int winner;
    boolean revealed;
}
