/*
 * Holds only the lists: Playing.handOf maps seats 2, 3 and 4 to leftCards, topCards and
 * rightCards, and every other seat to myCards.
 */
package com.raltero.twentynine;

import java.util.ArrayList;

/**
 * The four hands of the table's deal, one list of card strings per seat. PlayingMessageHandler
 * fills and trims myCards from the dealt and thrown cards; Playing keeps the other three.
 */
final class CardState {
    final ArrayList<String> myCards = new ArrayList<String>();
    final ArrayList<String> leftCards = new ArrayList<String>();
    final ArrayList<String> topCards = new ArrayList<String>();
    final ArrayList<String> rightCards = new ArrayList<String>();
}
