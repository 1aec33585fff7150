/*
 * Unit tests of CardRules and CardPicker, with each card written as a suit letter and a rank from
 * 7 to 14, where 11 is the J and 14 the A. setUp starts a fresh deal before every test. table()
 * begins a new trick and plays the given cards in order. pickAllowed asks the picker for a card
 * and asserts that the rules allow it from that hand.
 */
package com.raltero.trick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * The card rules and the computer players' card choice.
 */
public class CardPickerTest
{
    private CardRules rules;
    private CardPicker picker;

    @Before
    public void setUp()
    {
        rules = new CardRules();
        rules.newDeal();
        picker = new CardPicker(rules);
    }

    private static ArrayList<String> cards(String... c)
    {
        return new ArrayList<String>(Arrays.asList(c));
    }

    private void table(String... c)
    {
        rules.newTrick();
        for (String card : c)
        {
            rules.playCard(card);
        }
    }

    private String pickAllowed(ArrayList<String> hand)
    {
        String card = picker.pickCard(hand);
        // The message lists the hand and the table, so a failing pick shows the whole position.
        assertTrue(card + " from " + hand + " on " + rules.tableCards, rules.canPlay(hand, card));
        return card;
    }

    @Test
    public void followsTheLeadSuitWhenAble()
    {
        table("K7");
        assertFalse(rules.canPlay(cards("K8", "L11"), "L11"));
        assertTrue(rules.canPlay(cards("K8", "L11"), "K8"));
        assertTrue(rules.canPlay(cards("F8", "L11"), "L11"));
        assertFalse(rules.canPlay(cards("F8"), "L11"));
        // Who has just asked for the hukam plays one when the hand holds it.
        rules.hukamSuit = "S";
        // isOpenHukamRound is static and outlives the test, so it is set back to false below.
        CardRules.isOpenHukamRound = true;
        assertFalse(rules.canPlay(cards("F8", "S7"), "F8"));
        assertTrue(rules.canPlay(cards("F8", "S7"), "S7"));
        // L11 is allowed because the hand holds neither the lead suit nor any S card.
        assertTrue(rules.canPlay(cards("F8", "L11"), "L11"));
        CardRules.isOpenHukamRound = false;
        // The order of the two parts does not matter.
        assertEquals("K", CardRules.getSuit("13K"));
        assertEquals(13, CardRules.getRank("13K"));
    }

    @Test
    public void trickWinnerWithAndWithoutHukam()
    {
        // J > 9 > A > 10 > K > Q > 8 > 7 within a suit.
        table("K14", "K9", "K10", "K13");
        // The ranks played are A, 9, 10, K; the 9 at index 1 wins.
        assertEquals(1, rules.getTrickWinner());
        table("K12", "K8", "K11", "K7");
        // The cards are Q, 8, J, 7, so the J at index 2 wins.
        assertEquals(2, rules.getTrickWinner());
        // A hidden hukam does not win; another suit never does.
        rules.hukamCard = "L7";
        table("K7", "L11", "K8", "F9");
        // Only hukamCard is set, so L11 counts as an off suit and K8, the best lead-suit card,
        // wins.
        assertEquals(2, rules.getTrickWinner());
        // Once open, the highest hukam wins.
        rules.hukamSuit = "L";
        // The same trick is judged again with L open, and now L11 at index 1 wins.
        assertEquals(1, rules.getTrickWinner());
        table("K11", "L7", "L14", "K9");
        // There are two hukams, L7 and L14; the ace outranks the 7, so index 2 wins.
        assertEquals(2, rules.getTrickWinner());
    }

    @Test
    public void pointsOfADeckAre28()
    {
        int points = 0;
        for (String suit : new String[] {"K", "L", "F", "S"})
        {
            for (int rank = 7; rank <= 14; rank++)
            {
                points += CardRules.getPoints(suit + rank);
            }
        }
        // Four suits with ranks 7 to 14 make 32 cards, totalling 28 points.
        assertEquals(28, points);
        assertEquals(3, CardRules.getPoints("S11"));
        assertEquals(2, CardRules.getPoints("S9"));
    }

    @Test
    public void eachTurnReturnsAnAllowedCardOfTheHand()
    {
        rules.hukamCard = "S8";
        // First turn, hukam hidden: no hukam is led.
        assertFalse(pickAllowed(cards("S11", "K7", "L8")).startsWith("S"));
        // Second turn, holding the lead suit.
        table("K10");
        // The hand must follow K, and K9 is chosen because a 9 outranks the 10 on the table.
        assertEquals("K9", pickAllowed(cards("K9", "K7", "L11")));
        // Third turn, lacking the lead suit, hukam hidden.
        table("F10", "F7");
        pickAllowed(cards("K9", "S7", "L11"));
        // Third turn, lacking the lead suit, the hukam just opened: a hukam is played.
        rules.hukamSuit = "S";
        CardRules.isOpenHukamRound = true;
        assertEquals("S7", pickAllowed(cards("K9", "S7", "L11")));
        // After the pick and its check the flag is false again.
        assertFalse(CardRules.isOpenHukamRound);
        // Fourth turn, lacking the lead suit and the hukam, with it open.
        table("K10", "K7", "S9");
        pickAllowed(cards("F9", "L7", "L11"));
        // Fourth turn holding the lead suit, an opponent winning: the cheapest winner.
        table("K10", "K7", "K8");
        // The K10 is winning; both A and J beat it and A ranks lower, so A is played and J is
        // kept.
        assertEquals("K14", pickAllowed(cards("K11", "K14", "K12", "S11")));
        // The partner winning: the lowest.
        table("K7", "K9", "K8");
        // Q is the lowest of J, A and Q in the winning order.
        assertEquals("K12", pickAllowed(cards("K11", "K14", "K12", "S11")));
        // Fourth turn opening the hukam: the 9 on the table beats my ace, so my lowest hukam.
        rules.hukamSuit = "N";
        table("K7", "S9", "K8");
        rules.hukamSuit = "S";
        CardRules.isOpenHukamRound = true;
        assertEquals("S7", pickAllowed(cards("S14", "S7", "F11")));
    }
}
