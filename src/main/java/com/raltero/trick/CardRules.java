/*
 * Holds the state of one deal of a trick game and answers lookups over lists of card strings. The
 * state is the opened hukam suit, the hidden hukam card, the cards of the current round and the
 * cards of the whole deal. Every lookup rests on three parsers: getSuit takes the first suit
 * letter, getRank joins all digits, and getStrength places the rank in ORDER, so a jack is
 * strongest and a 7 weakest. pick and find scan lists with these, and isHigherThan and
 * getTrickWinner settle a round from tableCards. playCard feeds tableCards and playedCards,
 * newTrick clears the round and newDeal the whole deal; isOpenHukamRound is static, so every
 * instance shares it.
 */
package com.raltero.trick;

import java.util.ArrayList;

/**
 * The rules of a deal and the card lookups used by CardPicker.
 * A card is a String of a suit letter (K, L, F or S) and a rank number
 * (7 to 14; 11 jack, 12 queen, 13 king, 14 ace), in either order.
 */
public class CardRules
{
    /**
     * The ranks of a suit from the weakest to the strongest.
     */
    private static final int[] ORDER = {7, 8, 12, 13, 10, 14, 9, 11};
    
    /**
     * The suits, in the order of CardPicker's flags.
     */
    private static final String[] SUITS = {"K", "L", "F", "S"};
    
    /**
     * Set when the player to play asked for the Hukam to be opened.
     */
    public static boolean isOpenHukamRound;
    
    /**
     * Set by the table once the cards are played.
     */
    public static boolean rulesEnabled;
    
    /**
     * The Hukam suit, "N" while it is not opened.
     */
    public String hukamSuit="N";
    
    /**
     * The hidden Hukam card set aside by the bid winner.
     */
    public String hukamCard;
    
    /**
     * The suit of the first card of the round.
     */
    public String leadSuit;
    
    /**
     * The cards of the round, in play order.
     */
    public ArrayList<String> tableCards=new ArrayList<String>();
    
    /**
     * The cards played in this deal.
     */
    ArrayList<String> playedCards=new ArrayList<String>();
    
    /**
     * @param card A card.
     * @return Its suit letter, "N" for none.
     */
    public static String getSuit(final String card)
    {
        // A null card has no suit and yields "N".
        if(card!=null)
        {
            // Upper-casing lets lower-case letters count, and the first suit letter found wins, so
            // "k10" and "10K" both give "K".
            for(final char c : card.toUpperCase().toCharArray())
            {
                if("KLFS".indexOf(c)>=0)
                {
                    return String.valueOf(c);
                }
            }
        }
        return "N";
    }
    
    /**
     * @param card A card.
     * @return Its rank number, 0 for none.
     */
    public static int getRank(final String card)
    {
        // Every digit is kept wherever it stands, so "K10" and "10K" both give 10; a null card or
        // one without digits gives 0.
        final String digits = card==null ? "" : card.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
    
    /**
     * @param card A card or a rank.
     * @return Its strength within its suit, 0 for a 7 up to 7 for a jack.
     */
    private static int getStrength(final String card)
    {
        final int rank = getRank(card);
        // Linear search of ORDER: for rank 10 the index is 4, so a 10 beats a king (3) but loses
        // to an ace (5).
        for(int i=0; i<ORDER.length; i++)
        {
            if(ORDER[i]==rank)
            {
                return i;
            }
        }
        // Any rank outside ORDER, including the 0 of a card without digits, gets -1 and so ranks
        // below a 7.
        return -1;
    }
    
    /**
     * @param card A card.
     * @return Its points: jack 3, 9 2, ace 1, 10 1, others 0.
     */
    public static int getPoints(final String card)
    {
        // A card without digits has rank 0 and falls to the default. Over the 32 cards the points
        // add up to 4 × (3 + 2 + 1 + 1) = 28.
        switch(getRank(card))
        {
            case 11: return 3;
            case 9: return 2;
            case 14:
            case 10: return 1;
            default: return 0;
        }
    }
    
    /**
     * The lowest or highest card of a suit, where cards of the heavy suit
     * count above all others.
     * @param cards The cards.
     * @param suit The suit, null for any.
     * @param heavySuit The suit that counts above the others, or null.
     * @param highest Whether the highest card is wanted.
     * @return The card, null if there is none.
     */
    private static String pick(final ArrayList cards, final String suit,
            final String heavySuit, final boolean highest)
    {
        // The first card that passes the suit filter becomes best; later cards replace it only on
        // a strict difference, so of two equal cards the earlier one stays.
        String best = null;
        for(final Object o : cards)
        {
            final String card = (String) o;
            if(suit!=null && !getSuit(card).equals(suit))
            {
                continue;
            }
            // The heavy-suit bonus of 8 outweighs any strength gap between two ranks of ORDER,
            // which is at most 7. Example with heavySuit "S": best "K14" has strength 5 and card
            // "S7" strength 0, so diff = 0 − 5 + 8 × (1 − 0) = 3 and the seven counts higher. A
            // null heavySuit never equals a suit, so then only strength counts, whatever the suits
            // of the cards.
            final int diff = best==null ? 0 : getStrength(card)-getStrength(best)
                    + 8*((getSuit(card).equals(heavySuit) ? 1 : 0)-(getSuit(best).equals(heavySuit) ? 1 : 0));
            if(best==null || (highest ? diff>0 : diff<0))
            {
                best = card;
            }
        }
        // Null when the list is empty or holds no card of the suit asked for.
        return best;
    }
    
    /**
     * @param cards The cards.
     * @param suit The suit, null for any.
     * @param rank The rank.
     * @return The card of that suit and rank, null if there is none.
     */
    private static String find(final ArrayList cards, final String suit, final int rank)
    {
        // Returns the first match in list order; a null suit lets any suit match.
        for(final Object o : cards)
        {
            final String card = (String) o;
            // The rank is compared as a number, so a rank of 0 matches a card without digits.
            if((suit==null || getSuit(card).equals(suit)) && getRank(card)==rank)
            {
                return card;
            }
        }
        return null;
    }
    
    /**
     * @return The initial value of the suit flags.
     */
    public static boolean initialSuitFlag()
    {
        // Always false.
        return false;
    }
    
    /**
     * Compares getSuit of each card with equals, so a null suit never matches and an empty list
     * gives false. Every element must be a String, or the cast throws.
     */
    public static boolean hasSuit(final ArrayList cards, final String suit)
    {
        for(final Object o : cards)
        {
            if(getSuit((String) o).equals(suit))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * The rank String goes through getRank, so "11", "K11" and "11K" all ask for a jack.
     */
    public static boolean hasCardOfRank(final ArrayList cards, final String suit, final String rank)
    {
        return getCardOfRank(cards, suit, rank)!=null;
    }
    
    public static String getCardOfRank(final ArrayList cards, final String suit, final String rank)
    {
        return find(cards, suit, getRank(rank));
    }
    
    /**
     * A top card is a jack, the strongest card of its suit.
     */
    public static boolean hasTopCard(final ArrayList cards)
    {
        // True when the list holds any jack, of whatever suit.
        return getTopCard(cards)!=null;
    }
    
    public static String getTopCard(final ArrayList cards)
    {
        // Returns the first jack in list order.
        return find(cards, null, 11);
    }
    
    public static boolean hasTopCardInSuit(final ArrayList cards, final String suit)
    {
        return getTopCardInSuit(cards, suit)!=null;
    }
    
    public static String getTopCardInSuit(final ArrayList cards, final String suit)
    {
        // Same as getTopCard, limited to one suit.
        return find(cards, suit, 11);
    }
    
    /**
     * A high card is a card of points: jack, 9, ace or 10.
     */
    public static boolean hasHighCardInSuit(final ArrayList cards, final String suit)
    {
        // The four point ranks (10, ace, 9, jack) are exactly the top four places of ORDER, so the
        // strongest card of the suit scores points only if some card of it does. With no card of
        // the suit pick returns null, getRank gives 0 and the answer is false.
        return getPoints(pick(cards, suit, null, true))>0;
    }
    
    /**
     * @return The lowest card outside the suit, else the lowest card.
     */
    public static String getCardOutsideSuit(final ArrayList cards, final String suit)
    {
        // The suit is passed as the heavy suit while the lowest card is wanted, so its cards are
        // pushed 8 up and any card of another suit wins. Only a list holding that suit alone gets
        // the lowest card of it; an empty list gives null.
        return pick(cards, null, suit, false);
    }
    
    /**
     * @return The suit of which the cards hold the most.
     */
    public static String pickSuit(final ArrayList cards)
    {
        // The strict count>most keeps the earlier suit of SUITS on a tie, and an empty list
        // returns "N".
        String suit = "N";
        int most = 0;
        for(final String s : SUITS)
        {
            int count = 0;
            for(final Object o : cards)
            {
                if(getSuit((String) o).equals(s))
                {
                    count++;
                }
            }
            if(count>most)
            {
                most = count;
                suit = s;
            }
        }
        return suit;
    }
    
    /**
     * @return The least valued card, an opened Hukam counting above the other suits.
     */
    public String getLowestCard(final ArrayList cards)
    {
        // While hukamSuit is "N" no real suit gets the bonus, so this is simply the weakest card
        // by strength.
        return pick(cards, null, this.hukamSuit, false);
    }
    
    /**
     * @return The highest valued card, an opened Hukam counting above the other suits.
     */
    public String getHighestCard(final ArrayList cards)
    {
        return pick(cards, null, this.hukamSuit, true);
    }
    
    public String getBestCard(final ArrayList cards)
    {
        // Gives exactly getHighestCard.
        return getHighestCard(cards);
    }
    
    /**
     * @return The lowest card of the suit, else the lowest card.
     */
    public String getLowestCardInSuit(final ArrayList cards, final String suit)
    {
        // A null suit lets pick consider every card, so then the lowest card of any suit comes
        // back.
        final String card = pick(cards, suit, null, false);
        return card!=null ? card : getLowestCard(cards);
    }
    
    /**
     * @return The highest card of the suit, null if there is none.
     */
    public String getHighestCardInSuit(final ArrayList cards, final String suit)
    {
        // No bonus suit here: the cards of one suit compare by strength alone.
        return pick(cards, suit, null, true);
    }
    
    /**
     * @return The highest card of the suit, else the lowest card.
     */
    public String getHighCardInSuit(final ArrayList cards, final String suit)
    {
        final String card = getHighestCardInSuit(cards, suit);
        return card!=null ? card : getLowestCard(cards);
    }
    
    public boolean hasHukamOfRank(final ArrayList cards, final int rank)
    {
        return getHukamOfRank(cards, rank)!=null;
    }
    
    public String getHukamOfRank(final ArrayList cards, final int rank)
    {
        // Before the hukam is opened hukamSuit is "N", which no card carrying a suit letter
        // matches, so nothing is found until then.
        return find(cards, this.hukamSuit, rank);
    }
    
    /**
     * @return Whether the Hukam is opened and a Hukam card is on the table.
     */
    public boolean isHukamInPlay()
    {
        // Also false while hukamSuit is "N", as no card carrying a suit letter has that suit.
        return hasSuit(this.tableCards, this.hukamSuit);
    }
    
    /**
     * @return Whether the card beats the other: higher in the same suit,
     * or an opened Hukam over another suit.
     */
    public boolean isHigherThan(final String card, final String other)
    {
        // A card beats null, null beats nothing, and two nulls give false.
        if(card==null || other==null)
        {
            return other==null && card!=null;
        }
        if(getSuit(card).equals(getSuit(other)))
        {
            // Equal strength in one suit is not higher, so the earlier card keeps the round.
            return getStrength(card)>getStrength(other);
        }
        // Across suits only an opened hukam wins; a card that neither follows nor is hukam never
        // beats the card it is compared with.
        return getSuit(card).equals(this.hukamSuit);
    }
    
    /**
     * @return The index in tableCards of the card that wins the round.
     */
    public int getTrickWinner()
    {
        // Index 0 is the lead. Example with hukam "S" and table [K9, K11, S7]: K11 (strength 7)
        // beats K9 (6), then S7 beats K11 as hukam, so the winner is 2. An empty table gives 0.
        int winner = 0;
        for(int i=1; i<this.tableCards.size(); i++)
        {
            if(isHigherThan(this.tableCards.get(i), this.tableCards.get(winner)))
            {
                winner = i;
            }
        }
        return winner;
    }
    
    /**
     * @return Whether the winning card was played by the partner of the player to play.
     */
    public boolean isPartnerWinning()
    {
        // With n cards down the player to play is next at index n, so the partner played at n − 2;
        // with three cards down the partner's card is index 1.
        return this.tableCards.size()>=2 && getTrickWinner()==this.tableCards.size()-2;
    }
    
    public boolean isOpponentWinning()
    {
        // With an empty table neither side is winning.
        return !this.tableCards.isEmpty() && !isPartnerWinning();
    }
    
    /**
     * @return The rank of the winning card, 0 with an empty table.
     */
    public int getWinningRank()
    {
        // Only the rank is returned, so a winning hukam 7 gives 7 like any other 7.
        return this.tableCards.isEmpty() ? 0 : getRank(this.tableCards.get(getTrickWinner()));
    }
    
    public boolean hasCardAboveRank(final ArrayList cards, final String suit, final String rank)
    {
        return getCardAboveRank(cards, suit, rank)!=null;
    }
    
    /**
     * @return The lowest card of the suit stronger than the rank, null if there is none.
     */
    public String getCardAboveRank(final ArrayList cards, final String suit, final String rank)
    {
        // The rank may be any card string and is compared by strength. Example: suit "K", rank
        // "13" (strength 3): K10 (4), K14 (5), K9 (6) and K11 (7) qualify, and K10, the weakest of
        // them, is returned.
        String best = null;
        for(final Object o : cards)
        {
            final String card = (String) o;
            if(getSuit(card).equals(suit) && getStrength(card)>getStrength(rank)
                    && (best==null || getStrength(card)<getStrength(best)))
            {
                best = card;
            }
        }
        return best;
    }
    
    /**
     * @return Whether that card was played in this deal.
     */
    public boolean isCardPlayed(final String suit, final String rank)
    {
        // playedCards is cleared only by newDeal, so every round of the deal counts.
        return find(this.playedCards, suit, getRank(rank))!=null;
    }
    
    /**
     * @return Whether the cards hold the suit of the round.
     */
    public boolean hasLeadSuit(final ArrayList cards)
    {
        // Before the first card of a round leadSuit is null and this gives false.
        return hasSuit(cards, this.leadSuit);
    }
    
    /**
     * @return Whether this card of the hand may be played now: the suit of
     * the round must be followed when the hand holds it, and the player who
     * has just asked for the hukam plays a hukam when the hand holds one.
     */
    public boolean canPlay(final ArrayList hand, final String card)
    {
        // The flag and both suit checks must hold, so a hand that can follow the lead still
        // follows it.
        if(isOpenHukamRound && !hasSuit(hand, this.leadSuit) && hasSuit(hand, this.hukamSuit))
        {
            // The player who asked for the hukam plays one in that trick.
            return hand.contains(card) && getSuit(card).equals(this.hukamSuit);
        }
        // A card not in the hand is never playable. On an empty table any card of the hand may
        // lead; after that a card must follow the lead suit unless the hand holds none of it.
        return hand.contains(card) && (this.tableCards.isEmpty()
                || getSuit(card).equals(this.leadSuit) || !hasSuit(hand, this.leadSuit));
    }
    
    /**
     * Puts a card on the table; the first one sets the suit of the round.
     */
    public void playCard(final String card)
    {
        if(this.tableCards.isEmpty())
        {
            // The lead suit comes from the first card only; later cards do not change it.
            this.leadSuit = getSuit(card);
        }
        // The card goes into both lists: tableCards is cleared each round, playedCards only by
        // newDeal.
        this.tableCards.add(card);
        this.playedCards.add(card);
    }
    
    /**
     * Clears the table for the next round.
     */
    public void newTrick()
    {
        // Clearing leadSuit makes hasLeadSuit false and lets the next playCard set a new one.
        this.tableCards.clear();
        this.leadSuit = null;
    }
    
    /**
     * Clears the state of the deal for the next one.
     */
    public void newDeal()
    {
        // Resets the hukam to unopened ("N"), so hukam lookups find nothing in the new deal.
        this.hukamSuit = "N";
        this.hukamCard = null;
        this.playedCards.clear();
        // The flag is static, so this clears it for every instance.
        isOpenHukamRound = false;
        newTrick();
    }
}
