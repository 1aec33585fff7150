/*
 * Chooses which card a computer player throws in a trick-taking round, using one shared CardRules
 * object for the hukam suit, the lead suit, the cards on the table and every card query. pickCard
 * counts the cards already on the table and passes the hand to one of four seat strategies, so the
 * same hand can give a different card when leading, second, third or last. Each strategy is a
 * fixed chain of checks that returns at the first match. The second, third and fourth strategies
 * read and clear the static CardRules.isOpenHukamRound flag, and the third also reads four
 * per-suit flags kept on this picker between calls. Whatever a strategy returns, pickCard checks
 * it with canPlay and falls back to the lowest card in the lead suit.
 */
package com.raltero.trick;

import java.util.ArrayList;

/**
 * Implements card picking logic using CardRules class.
 */
public final class CardPicker
{
    // Guaranteed that the ArrayList contains Strings representing cards.
    
    /**
     * Flag of the K suit.
     */
    private boolean kSuitPlayed=false;
    
    /**
     * Flag of the L suit.
     */
    private boolean lSuitPlayed=false;
    
    /**
     * Flag of the F suit.
     */
    private boolean fSuitPlayed=false;
    
    /**
     * Flag of the S suit.
     */
    private boolean sSuitPlayed=false;
    
    /**
     * The instance of CardRules.
     */
    private CardRules rules;
    
    /**
     * Constructor.
     * @param r The rules.
     */
    public CardPicker(final CardRules r)
    {
        // The rules object is stored by reference, not copied, so every pick reads its current
        // hukamSuit, leadSuit and tableCards; the caller must update it before each pickCard call
        // for the choice to match the table.
        this.rules=r;
    }
    
    
    /**
     * 
     * This is when the player has the first hand shot.
     * If you have a hukam card then you can open it.
     * @param cards An ArrayList that depicts my cards.
     * @return The card to be thrown.
     */
    private String getFirstTurnCard(final ArrayList cards)
    {
        // The result is discarded; the call only makes an empty hand fail at once with
        // IndexOutOfBoundsException, before any rule is consulted, so callers must pass at least
        // one card.
        cards.get(0);
        
        // If rules say that Hukam is not set.
        if(this.rules.hukamSuit.equals("N"))
        {
            // If I have a top card.
            if(CardRules.hasTopCard(cards))
            {
                // The top card is thrown.
                final String la = CardRules.getTopCard(cards);
                
                // If the top card is of Hukam.
                if(CardRules.getSuit(la).equals(CardRules.getSuit(this.rules.hukamCard)))
                {
                    // Throw a card outside the Hukam suit instead.
                    return CardRules.getCardOutsideSuit(cards, CardRules.getSuit(this.rules.hukamCard));
                }
                
                // Throw the top card.
                return la;
            }
            
            // Hukam not set yet and I do not have any top cards.
            
            // Get the least valued card in this game.
            final String secondCard = this.rules.getLowestCard(cards);
            
            // If the thrown card is Hukam.
            if(CardRules.getSuit(secondCard).equals(
                    CardRules.getSuit(this.rules.hukamCard)))
            {
                // Throw a card outside the Hukam suit instead.
                return CardRules.getCardOutsideSuit(cards, 
                        CardRules.getSuit(this.rules.hukamCard));
            }
            
            // Throw any card that is not of Hukam suit. 
            return secondCard;
        }
        
        // Now we know that Hukam is set.
        
        // If I have a top card then I throw it.
        if(CardRules.hasTopCard(cards))
        {
            // With hukam set, a top card is led whatever its suit, including the hukam suit; only
            // the unset branch above steers away from the suit of rules.hukamCard.
            return CardRules.getTopCard(cards);
        }
        
        // If I have a high card in the Hukam suit then I throw it.
        if(CardRules.hasHighCardInSuit(cards, this.rules.hukamSuit))
        {
            // Reached only when no top card is held, so once hukam is set the lead without a top
            // card is always asked for in rules.hukamSuit: high card first, then lowest.
            return this.rules.getHighCardInSuit(cards, this.rules.hukamSuit);
        }
        
        // Throw the lowest Hukam card.
        return this.rules.getLowestCardInSuit(cards, this.rules.hukamSuit);
    }
    
    /**
     * Resets the suit flags.
     */
    private void resetSuitFlags()
    {
        // All four flags take the one value returned by CardRules.initialSuitFlag, so after a
        // reset they agree and updateSuitFlags starts merging from that value.
        final boolean flag = CardRules.initialSuitFlag();
        
        this.kSuitPlayed=flag;
        
        this.lSuitPlayed=flag;
        
        this.fSuitPlayed=flag;
        
        this.sSuitPlayed=flag;
    }
    
    /**
     * Updates the suit flags with what was thrown before.
     * @param flags The flags of the K, L, F and S suits.
     * @return Always false.
     */
    private boolean updateSuitFlags(final boolean[] flags)
    {
        // Each flag is copied from the array only while it is false, so a flag that turns true
        // stays true until resetSuitFlags; for example kSuitPlayed false with flags[0] true sets
        // it, and a later flags[0] false leaves it set. The array is read in K, L, F, S order.
        if(!kSuitPlayed)
        {
            this.kSuitPlayed=flags[0];
        }
        if(!lSuitPlayed)
        {
            this.lSuitPlayed=flags[1];
        }
        if(!fSuitPlayed)
        {
            this.fSuitPlayed=flags[2];
        }
        if(!sSuitPlayed)
        {
            this.sSuitPlayed=flags[3];
        }
        
        return false;
    }
    
    /**
     * When first player is a fall guy.
     * @param cards My cards.
     * @return Card to be thrown.
     */
    private String getSecondTurnCard(final ArrayList cards)
    {
        // As in the other seats, this discarded get(0) makes an empty hand throw before the
        // open-hukam flag below is read or cleared, so a failing call leaves that flag as it was.
        cards.get(0);
        
        // Debug message, built but not printed.
        new StringBuilder("IIIIIIIIIIIII getSecondTurnCard::" +
                "isOpenHukamRound ").append(CardRules.isOpenHukamRound);
        // If I have to open the hukam card then I have to do that.
        if(CardRules.isOpenHukamRound)
        {
            // We are no more in the hukam open round.
            CardRules.isOpenHukamRound=false;
            
            // I have a Hukam card.
            if(CardRules.hasSuit(cards, this.rules.hukamSuit))
            {
                // If I have an 11 then 
                // I will opt for that to open the HUKAM.
                if(CardRules.hasCardOfRank(cards, this.rules.hukamSuit, "11"))
                {
                    // In the open round this seat tries only the hukam 11 before falling back to
                    // its lowest hukam card; the flag is already cleared, so returning here still
                    // ends the open round.
                    return CardRules.getCardOfRank(cards, this.rules.hukamSuit, "11");
                }
                
                // Otherwise I will go 
                // with the lowest Hukam card.
                
                return this.rules.getLowestCardInSuit(cards, this.rules.hukamSuit);
            }
            
            // I have no Hukam card.
            
            final String wastedCard=this.rules.getLowestCard(cards);
            // A hand with no hukam still ends the open round, because the flag was cleared before
            // the suit test; as the flag is static on CardRules, every picker sharing it skips
            // this branch on its next call.
            return wastedCard;
            
        }
        
        // The one who played the first turn card was it of same suit as me.
        if(CardRules.hasSuit(cards, this.rules.leadSuit))
        {
            // If I have the top card of the same suit.
            if(CardRules.hasTopCardInSuit(cards, this.rules.leadSuit))
            {
                // A top card of the lead suit is played without comparing it to the table; the
                // isHigherThan test below applies only to the highest card that is not a top card.
                return CardRules.getTopCardInSuit(cards,this.rules.leadSuit);
            }
            else
            {
                // My highest card of the same suit.
                final String highestCard = this.rules.getHighestCardInSuit(cards,this.rules.leadSuit);
                
                // If it is higher than the card 
                // on the table.
                if(this.rules.isHigherThan(highestCard, this.rules.tableCards.get(0)))
                {
                    // I will throw it and take the round.
                    return highestCard;
                }
                
                // Throw the lowest card of the same suit.
                final String secondCard = this.rules.getLowestCardInSuit(cards, this.rules.leadSuit);
                // When even my highest lead-suit card does not beat rules.tableCards.get(0), the
                // lowest one is thrown so the stronger cards stay in hand.
                return secondCard;
            }
        }
        
        // The one who played the first turn card was not of same suit as me.
        
        // If the Hukam is NOT set.
        if(this.rules.hukamSuit.equals("N"))
        {
            // Then I have to throw a Hukam card.
            final String thirdCard = CardRules.pickSuit(cards);
            // With hukam unset and no lead-suit card, the value from CardRules.pickSuit is passed
            // where a suit is expected, and the lowest card of that suit is thrown.
            return this.rules.getLowestCardInSuit(cards, thirdCard);
        }
        
        // Hukam is set.
        
        
        // If the first turn card was of the Hukam suit.
        if(this.rules.leadSuit.equals(this.rules.hukamSuit))
        {
            // I throw the smallest card.
            return this.rules.getLowestCard(cards);
        }
        
        // I have a Hukam card.
        if(CardRules.hasSuit(cards, this.rules.hukamSuit))
        {
            // Card thrown by first player was 10, 11, 14, 9.
            if(this.rules.tableCards.get(0).contains("11")
                    || this.rules.tableCards.get(0).contains("9")
                    || this.rules.tableCards.get(0).contains("14")
                    || this.rules.tableCards.get(0).contains("10"))
            {
                // The rank test is a substring match on the first table card's text for "11", "9",
                // "14" and "10"; any match makes this seat play its highest hukam card rather than
                // the 11 chosen below.
                return this.rules.getHighestCardInSuit(cards,this.rules.hukamSuit);
            }
            
            // I do not have an 11 in the Hukam suit.
            if(!CardRules.hasCardOfRank(cards, this.rules.hukamSuit, "11"))
            {
                // Without the hukam 11 the highest hukam card is thrown as well, so only a hand
                // that holds the hukam 11, facing a first card that matches none of the four
                // ranks, plays that 11.
                final String fourthCard = this.rules.getHighestCardInSuit(cards,this.rules.hukamSuit);
                return fourthCard;
            }
            
            // Throw the 11 of the Hukam suit.
            return CardRules.getCardOfRank(cards, this.rules.hukamSuit, "11");
        }
        
        // No lead-suit card and no hukam card is held, so the cheapest card overall is given up.
        return this.rules.getLowestCard(cards);
        
    }
    
    /**
     * Tells whether the flag of the first turn suit is set.
     * @param flags The flags of the K, L, F and S suits.
     * @return The flag of the first turn suit, false for any other suit.
     */
    private boolean isSuitFlagSet(final boolean[] flags)
    {
        // Suits map to indexes in the same K, L, F, S order that updateSuitFlags uses; for example
        // a lead suit of "F" returns flags[2].
        if(this.rules.leadSuit.equals("K"))
        {
            return flags[0];
        }
        else
        {
            if(this.rules.leadSuit.equals("L"))
            {
                return flags[1];
            }
            else
            {
                if(this.rules.leadSuit.equals("F"))
                {
                    return flags[2];
                }
                else
                {
                    if(this.rules.leadSuit.equals("S"))
                    {
                        return flags[3];
                    }
                }
            }
        }
        
        // Any lead suit outside K, L, F and S, for example "N", returns false without reading the
        // array.
        return false;
    }
    
    /**
     * If I am the one who plays the third card of the round.
     * @param cards My cards.
     * @return The card to be thrown.
     */
    private String getThirdTurnCard(final ArrayList cards)
    {
        cards.get(0);
        // Debug message, built but not printed.
        new StringBuilder("IIIIIIIIIIIII getThirdTurnCard::" +
                "isOpenHukamRound ").append(CardRules.isOpenHukamRound);
        // In the open round this seat tries hukam ranks in the fixed order 11, 9, 14, 10 before
        // its lowest hukam card, a longer list than the second seat, which tries only the 11.
        if(CardRules.isOpenHukamRound)
        {
            
            // Cleared before any return, so whichever seat reaches the open round first ends it
            // for every picker sharing CardRules, whatever card is then chosen.
            CardRules.isOpenHukamRound = false;
            
            if(CardRules.hasSuit(cards, this.rules.hukamSuit))
            {
                if(CardRules.hasCardOfRank(cards, this.rules.hukamSuit, "11"))
                {
                    return CardRules.getCardOfRank(cards, this.rules.hukamSuit, "11") ;
                }
                
                if(CardRules.hasCardOfRank(cards, this.rules.hukamSuit, "9"))
                {
                    return CardRules.getCardOfRank(cards, this.rules.hukamSuit, "9") ;
                }
                
                if(CardRules.hasCardOfRank(cards, this.rules.hukamSuit, "14"))
                {
                    return CardRules.getCardOfRank(cards, this.rules.hukamSuit, "14") ;
                }
                
                if(CardRules.hasCardOfRank(cards, this.rules.hukamSuit, "10"))
                {
                    return CardRules.getCardOfRank(cards, this.rules.hukamSuit, "10") ;
                }
                
                return this.rules.getLowestCardInSuit(cards, this.rules.hukamSuit);
            }
            // Without any hukam card the open round is answered with the lowest card overall, and
            // the flag stays cleared.
            return this.rules.getLowestCard(cards);
        }
        
        // If I have a card of the first turn suit.
        if(CardRules.hasSuit(cards, this.rules.leadSuit))
        {
            // First turn card suit was hukam
            if(this.rules.leadSuit.equals(this.rules.hukamSuit))
            {
                if(this.rules.isHukamInPlay())
                {
                    // Play higher hukam card.
                    return this.rules.getHighestCardInSuit(cards,this.rules.hukamSuit);
                }
                
                else
                {
                    if(this.rules.isHukamInPlay())
                    {
                        // The opponent who played a card before
                        // me used a 10.
                        if(this.rules.tableCards.get(0).contains("10"))
                        {
                            // Throw an 11 and hope that
                            // this guy hurt himself.
                            if(CardRules.hasCardOfRank(cards, this.rules.leadSuit, "11"))
                            {
                                return CardRules.getCardOfRank(cards, 
                                        this.rules.leadSuit, "11") ;
                            }
                            // Try to take this round by a higher card.
                            return this.rules.getHighestCardInSuit(cards,this.rules.leadSuit);
                            
                        }
                        // Throw the lowest card.
                        return this.rules.getLowestCardInSuit(cards,
                                this.rules.leadSuit);
                    }
                    
                    // Following a hukam lead whose first table card contains "10", the highest
                    // lead-suit card is thrown to try to take the round; any other first card gets
                    // the lowest lead-suit card.
                    if(this.rules.tableCards.get(0).contains("10"))
                    {
                        return this.rules.getHighestCardInSuit(cards,
                                this.rules.leadSuit);
                    }
                    return this.rules.getLowestCardInSuit(cards,this.rules.leadSuit);
                }
            }
            // First turn card suit wasn't hukam.
            else
            {
                //TODO: Consider scenario where I still
                // have some hukam cards.
                if(CardRules.hasCardOfRank(cards, this.rules.leadSuit, "11"))
                {
                    // In a non-hukam lead, holding the 11 of that suit ends the search at once,
                    // before hukam play, partner or winning rank is looked at.
                    return CardRules.getCardOfRank(cards, this.rules.leadSuit, "11");
                }
                // With hukam in play the choice rests only on the first table card: "10" calls for
                // the 14 or else the highest lead card, "11" for the highest lead card, and any
                // other card for the lowest.
                if(this.rules.isHukamInPlay())
                {
                    if(this.rules.tableCards.get(0).contains("10"))
                    {
                        if(CardRules.hasCardOfRank(cards, this.rules.leadSuit, "14"))
                        {
                            return CardRules.getCardOfRank(cards, 
                                    this.rules.leadSuit, "14");
                        }
                        return this.rules.getHighestCardInSuit(cards,this.rules.leadSuit);
                    }
                    else
                    {
                        if(this.rules.tableCards.get(0).contains("11"))
                        {
                            return this.rules.getHighestCardInSuit(cards,this.rules.leadSuit);
                        }
                        return this.rules.getLowestCardInSuit(cards,this.rules.leadSuit);
                    }
                }
                else
                {
                    // With no hukam in play, a true isPartnerWinning gets the lowest lead-suit
                    // card so no strength is spent on a round the partner holds.
                    if(this.rules.isPartnerWinning())
                    {
                        return this.rules.getLowestCardInSuit(cards,this.rules.leadSuit);
                    }
                    else
                    {
                        // getWinningRank gives an int that "" + turns into text for
                        // hasCardAboveRank; for example a winning rank of 10 becomes "10". Holding
                        // a card above it throws the highest lead card, else the lowest.
                        final int myHukamCard = this.rules.getWinningRank();
                        // I have a card above the winning rank.
                        if(this.rules.hasCardAboveRank(cards, this.rules.leadSuit,
                                ""+myHukamCard))
                        {
                            return this.rules.getHighestCardInSuit(cards,this.rules.leadSuit);
                        }
                        else
                        {
                            return this.rules.getLowestCardInSuit(cards,this.rules.leadSuit);
                        }
                    }
                }
            }
        }
        // I have no card of the first turn suit.
        else
        {
            // Hukam is not set.
            if(this.rules.hukamSuit.equals("N"))
            {
                // With hukam unset, pickSuit supplies a suit from the hand and its lowest card is
                // thrown, the same step the second and fourth seats take.
                final String hukamHukum = CardRules.pickSuit(cards);
                return this.rules.getLowestCardInSuit(cards, hukamHukum);
            }
            else
            {
                // First turn player played in the Hukam suit.
                if(this.rules.leadSuit.equals(this.rules.hukamSuit))
                {
                    // The first table card is matched in the order "11", "10", "14", and only the
                    // first match is handled; a card matching none of them goes straight to the
                    // high hukam card at the end.
                    if(this.rules.tableCards.get(0).contains("11"))
                    {
                        // Against a first card containing "11", hukam cards are tried in rank
                        // order 11, 10, 14, 9 through the int-based hasHukamOfRank, unlike the
                        // text ranks given to hasCardOfRank elsewhere.
                        if(this.rules.hasHukamOfRank(cards, 11))
                        {
                            return this.rules.getHukamOfRank(cards, 11);
                        }
                        
                        if(this.rules.hasHukamOfRank(cards, 10))
                        {
                            return this.rules.getHukamOfRank(cards, 10);
                        }
                        
                        if(this.rules.hasHukamOfRank(cards, 14))
                        {
                            return this.rules.getHukamOfRank(cards, 14);
                        }
                        
                        if(this.rules.hasHukamOfRank(cards, 9))
                        {
                            return this.rules.getHukamOfRank(cards, 9);
                        }
                        
                        // Sigh!
                        return this.rules.getLowestCardInSuit(cards, 
                                this.rules.leadSuit);
                    }
                    
                    // Against a first card containing "10", the per-suit checks run only if
                    // isCardPlayed reports the lead suit's 11 as played; otherwise the high hukam
                    // card is thrown at once.
                    if(this.rules.tableCards.get(0).contains("10"))
                    {
                        if(this.rules.isCardPlayed(this.rules.leadSuit, "11"))
                        {
                            // Only the block whose letter equals rules.leadSuit can match, and
                            // only while that suit's flag on this picker is still false and
                            // isHukamInPlay is true; it then tries the hukam 14, then the 9, then
                            // the lowest lead-suit card. Example: lead "K", kSuitPlayed false,
                            // hukam in play and no 14 held gives the 9 if held.
                            if(this.rules.leadSuit.equals("K")
                                    && (!kSuitPlayed))
                            {
                                if(this.rules.isHukamInPlay())
                                {
                                    if(this.rules.hasHukamOfRank(cards, 14))
                                    {
                                        return this.rules.getHukamOfRank(cards, 14);
                                    }
                                    
                                    if(this.rules.hasHukamOfRank(cards, 9))
                                    {
                                        return this.rules.getHukamOfRank(cards, 9);
                                    }
                                    
                                    return this.rules.getLowestCardInSuit(cards,
                                            this.rules.leadSuit);
                                }
                            }
                            
                            // Same rule as the K block, keyed on lSuitPlayed; a set flag or a
                            // false isHukamInPlay falls through to the high hukam card below.
                            if(this.rules.leadSuit.equals("L")
                                    && (!lSuitPlayed))
                            {
                                if(this.rules.isHukamInPlay())
                                {
                                    
                                    if(this.rules.hasHukamOfRank(cards, 14))
                                    {
                                        
                                        return this.rules.getHukamOfRank(cards, 14);
                                        
                                    }
                                    
                                    if(this.rules.hasHukamOfRank(cards, 9))
                                    {
                                        
                                        return this.rules.getHukamOfRank(cards, 9);
                                        
                                    }
                                    
                                    return this.rules.getLowestCardInSuit(cards,
                                            this.rules.leadSuit);
                                }
                            }
                            
                            // Same rule again for "F", keyed on fSuitPlayed.
                            if(this.rules.leadSuit.equals("F")
                                    && (!fSuitPlayed))
                            {
                                if(this.rules.isHukamInPlay())
                                {
                                    if(this.rules.hasHukamOfRank(cards, 14))
                                    {
                                        
                                        return this.rules.getHukamOfRank(cards, 14);
                                        
                                    }
                                    
                                    if(this.rules.hasHukamOfRank(cards, 9))
                                    {
                                        
                                        return this.rules.getHukamOfRank(cards, 9);
                                        
                                    }
                                    
                                    return this.rules.getLowestCardInSuit(cards,
                                            this.rules.leadSuit);
                                }
                            }
                            
                            // Same rule for "S", keyed on sSuitPlayed; after these four blocks the
                            // only remaining choice is the high hukam card.
                            if(this.rules.leadSuit.equals("S")
                                    && (!sSuitPlayed))
                            {
                                if(this.rules.isHukamInPlay())
                                {
                                    if(this.rules.hasHukamOfRank(cards, 14))
                                    {
                                        
                                        return this.rules.getHukamOfRank(cards, 14);
                                        
                                    }
                                    
                                    if(this.rules.hasHukamOfRank(cards, 9))
                                    {
                                        
                                        return this.rules.getHukamOfRank(cards, 9);
                                        
                                    }
                                    
                                    return this.rules.getLowestCardInSuit(cards,
                                            this.rules.leadSuit);
                                }
                            }
                            
                            // Reached when the matching flag is already set, isHukamInPlay is
                            // false, or the lead suit is none of the four letters.
                            return this.rules.getHighCardInSuit(cards,
                                    this.rules.hukamSuit);
                            
                        }
                        
                        // The lead suit's 11 is not reported as played, so the high hukam card is
                        // thrown without consulting the suit flags.
                        return this.rules.getHighCardInSuit(cards,
                                this.rules.hukamSuit);
                    }
                    
                    // Against a first card containing "14", the flag checks apply only when both
                    // the 11 and the 10 of the lead suit are reported as played, and they try only
                    // the hukam 9.
                    if(this.rules.tableCards.get(0).contains("14"))
                    {
                        if(this.rules.isCardPlayed(this.rules.leadSuit, "11")
                                && this.rules.isCardPlayed(this.rules.leadSuit, "10"))
                        {
                            // Unlike the "10" case, these blocks do not end in the lowest
                            // lead-suit card; a missing 9 falls through to the high hukam card at
                            // the end.
                            if(this.rules.leadSuit.equals("K")
                                    && (!kSuitPlayed))
                            {
                                if(this.rules.isHukamInPlay())
                                {
                                    if(this.rules.hasHukamOfRank(cards, 9))
                                    {
                                        return this.rules.getHukamOfRank(cards, 9);
                                    }
                                }
                            }
                            
                            if(this.rules.leadSuit.equals("L")
                                    && (!lSuitPlayed))
                            {
                                if(this.rules.isHukamInPlay())
                                {
                                    if(this.rules.hasHukamOfRank(cards, 9))
                                    {
                                        return this.rules.getHukamOfRank(cards, 9);
                                    }
                                }
                            }
                            
                            if(this.rules.leadSuit.equals("F")
                                    && (!fSuitPlayed))
                            {
                                if(this.rules.isHukamInPlay())
                                {
                                    if(this.rules.hasHukamOfRank(cards, 9))
                                    {
                                        return this.rules.getHukamOfRank(cards, 9);
                                    }
                                }
                            }
                            
                            if(this.rules.leadSuit.equals("S")
                                    && (!sSuitPlayed))
                            {
                                if(this.rules.isHukamInPlay())
                                {
                                    if(this.rules.hasHukamOfRank(cards, 9))
                                    {
                                        return this.rules.getHukamOfRank(cards, 9);
                                    }
                                }
                            }
                            
                            return this.rules.getHighCardInSuit(cards,
                                    this.rules.hukamSuit);
                        }
                        return this.rules.getHighCardInSuit(cards,
                                this.rules.hukamSuit);
                    }
                    
                    // Any other first table card also ends with the high hukam card.
                    return this.rules.getHighCardInSuit(cards,
                            this.rules.hukamSuit);
                }
                
                // First turn was played in a suit other than Hukam.
                else
                {
                    // Non-hukam lead with hukam already in play: the lead suit's 11 comes first,
                    // then the lowest hukam card when any hukam is held.
                    if(this.rules.isHukamInPlay())
                    {
                        // Just in case I have a 11.
                        if(CardRules.hasCardOfRank(cards, 
                                this.rules.leadSuit, "11"))
                        {
                            return CardRules.getCardOfRank(cards,this.rules.leadSuit, "11");
                        }
                        
                        // I have a Hukam card.
                        if(CardRules.hasSuit(cards, 
                                this.rules.hukamSuit))
                        {
                            // Throw the least valued Hukam card.
                            return this.rules.getLowestCardInSuit(cards, 
                                    this.rules.hukamSuit);
                        }
                        
                        if(CardRules.hasHighCardInSuit(cards, 
                                this.rules.hukamSuit))
                        {
                            final String highCard=
                                    this.rules.getHighCardInSuit(cards, 
                                            this.rules.hukamSuit);
                            
                            // getRank is compared as a number here, while ranks elsewhere in this
                            // file are passed as text such as "11"; a high hukam card of rank 10
                            // gives way to the lowest hukam card, any other high card is thrown.
                            if(CardRules.getRank(highCard) == 10)
                            {
                                // Let's not get greedy.
                                return this.rules.getLowestCardInSuit(cards, 
                                        this.rules.hukamSuit);
                            }
                            
                            return highCard;
                        }
                        
                        return this.rules.getLowestCardInSuit(cards, 
                                this.rules.hukamSuit);
                        
                    }
                    
                    // Without hukam in play, a held hukam card is used by situation: a winning
                    // partner is topped only with a hukam above the winning rank, a true
                    // isOpponentWinning draws the highest hukam, anything else the lowest hukam.
                    if(CardRules.hasSuit(cards, this.rules.hukamSuit))
                    {
                        if(this.rules.isPartnerWinning())
                        {
                            // I have a card in hukam to win.
                            if(this.rules.hasCardAboveRank(cards, this.rules.hukamSuit,
                                    ""+this.rules.getWinningRank()))
                            {
                                // The winning rank goes in as text, for example 9 becomes "9";
                                // without such a card the lowest card overall is thrown rather
                                // than a hukam card.
                                return this.rules.getCardAboveRank(cards, 
                                        this.rules.hukamSuit,
                                        ""+this.rules.getWinningRank());
                            }
                            // Throw the least valued card.
                            return this.rules.getLowestCard(cards);
                        }
                        else
                        {
                            if(this.rules.isOpponentWinning())
                            {
                                return this.rules.getHighestCardInSuit(cards,this.rules.hukamSuit);
                            }
                            else
                            {
                                return this.rules.getLowestCardInSuit(cards, 
                                        this.rules.hukamSuit);
                            }
                        }
                    }
                    
                    // I have a Hukam card above the rank of my best card.
                    if(CardRules.hasSuit(cards, this.rules.hukamSuit)
                            && this.rules.hasCardAboveRank(cards,
                            this.rules.hukamSuit, ""+CardRules.getRank(
                            this.rules.getBestCard(cards))))
                    {
                        return this.rules.getHighestCardInSuit(cards,this.rules.hukamSuit);
                    }
                    
                    // Without any hukam card only discards remain: a winning partner receives my
                    // highest card, otherwise the lowest card is given up.
                    if(this.rules.isPartnerWinning())
                    {
                        // Throw my highest card.
                        return this.rules.getHighestCard(cards);
                    }
                    else
                    {
                        // Throw my least valued card.
                        return this.rules.getLowestCard(cards);
                    }
                }
            }

        }
    }
    
    /**
     * If I am the one to play the last card of the round.
     * @param cards My cards.
     * @return The card to be thrown.
     */
    private String getFourthTurnCard(final ArrayList cards)
    {
        // The cast needs the first entry to be a String, as the field note above states; another
        // type throws ClassCastException, and an empty hand throws IndexOutOfBoundsException.
        final String lastThrownCard = (String) cards.get(0);
        // Debug message, built but not printed.
        new StringBuilder("IIIIIIIIIII getFourthTurnCard::" +
                "isOpenHukamRound ").append(CardRules.isOpenHukamRound);
        // As the last seat, the open round is answered with the hukam 11 if held, else with the
        // highest hukam card when it beats the best hukam on the table, else with the lowest hukam
        // card.
        if(CardRules.isOpenHukamRound)
        {
            CardRules.isOpenHukamRound = false;
            if(CardRules.hasSuit(cards, this.rules.hukamSuit))
            {
                if(CardRules.hasCardOfRank(cards, this.rules.hukamSuit, "11"))
                {
                    return CardRules.getCardOfRank(cards, this.rules.hukamSuit, "11") ;
                }
                
                // rules.tableCards is passed in the hand position, so getHighestCardInSuit returns
                // the highest hukam card already thrown this round and isHigherThan compares mine
                // against it.
                if(this.rules.isHigherThan(this.rules.getHighestCardInSuit(cards,this.rules.hukamSuit),
                        this.rules.getHighestCardInSuit(this.rules.tableCards,this.rules.hukamSuit)))
                {
                    return this.rules.getHighestCardInSuit(cards,this.rules.hukamSuit);
                }
                //Sigh!
                return this.rules.getLowestCardInSuit(cards, this.rules.hukamSuit);
            }
            // No hukam in hand: the lowest card overall answers the open round, with the static
            // flag already cleared.
            return this.rules.getLowestCard(cards);
        }
        
        // If I have a card of the first turn suit.
        if(this.rules.hasLeadSuit(cards))
        {
            // An opponent wins with a card of the first turn suit:
            // take this round with my cheapest card above it.
            if(this.rules.isOpponentWinning()
                    && (!this.rules.isHukamInPlay()
                    || this.rules.leadSuit.equals(this.rules.hukamSuit))
                    && this.rules.hasCardAboveRank(cards, this.rules.leadSuit,
                    ""+this.rules.getWinningRank()))
            {
                // Example: an opponent wins on rank 10 with no hukam in play, so "10" is passed
                // and my card above that rank in the lead suit is thrown. If hukam is in play on a
                // different lead suit, the condition fails and the lowest lead card is thrown
                // instead.
                return this.rules.getCardAboveRank(cards, this.rules.leadSuit,
                        ""+this.rules.getWinningRank());
            }
            // Throw the lowest card of the same suit.
            return this.rules.getLowestCardInSuit(cards, this.rules.leadSuit);
        }
        
        // I have no card of the first turn suit.
        
        // Hukam is not set.
        if(this.rules.hukamSuit.equals("N"))
        {
            final String hukamHukum = CardRules.pickSuit(cards);
            return this.rules.getLowestCardInSuit(cards, hukamHukum);
        }
        
        // I have a Hukam card.
        if(CardRules.hasSuit(cards, this.rules.hukamSuit))
        {
            // No seat plays after the fourth, so when isPartnerWinning is true no hukam card is
            // spent and the lowest card overall goes.
            if(this.rules.isPartnerWinning())
            {
                // Throw the least valued card.
                return this.rules.getLowestCard(cards);
            }
            
            // An opponent wins with a Hukam card.
            if(this.rules.isHukamInPlay())
            {
                // With isHukamInPlay true, a hukam card is thrown only if it ranks above
                // getWinningRank, passed as text such as "11"; without one, the lowest card
                // overall is discarded instead of a losing hukam.
                if(this.rules.hasCardAboveRank(cards, this.rules.hukamSuit,
                        ""+this.rules.getWinningRank()))
                {
                    return this.rules.getCardAboveRank(cards, 
                            this.rules.hukamSuit,
                            ""+this.rules.getWinningRank());
                }
                return this.rules.getLowestCard(cards);
            }
            
            // Any Hukam card takes this round.
            return this.rules.getLowestCardInSuit(cards, this.rules.hukamSuit);
        }
        
        // No lead-suit card and no hukam card: a winning partner is given my highest card, anyone
        // else my lowest.
        if(this.rules.isPartnerWinning())
        {
            // Throw my highest card.
            return this.rules.getHighestCard(cards);
        }
        
        // Throw my least valued card.
        return this.rules.getLowestCard(cards);
    }
    
    /**
     * Chooses a computer player's card for the round on the table.
     * @param cards The player's cards.
     * @return A card of the hand that the rules allow.
     */
    public String pickCard(final ArrayList cards)
    {
        // The number of cards already on the table gives the seat: 0 leads, 1 is second, 2 is
        // third, and 3 or more all go to the fourth-seat strategy. Example: two cards on the table
        // call getThirdTurnCard.
        final int turn = this.rules.tableCards.size();
        String card;
        if(turn==0)
        {
            card = getFirstTurnCard(cards);
        }
        else if(turn==1)
        {
            card = getSecondTurnCard(cards);
        }
        else if(turn==2)
        {
            card = getThirdTurnCard(cards);
        }
        else
        {
            card = getFourthTurnCard(cards);
        }
        
        // Otherwise the lowest card that may be played.
        if(card==null || !this.rules.canPlay(cards, card))
        {
            // A null choice or one that canPlay rejects is replaced by the lowest card in the lead
            // suit; on an empty table null is passed as the suit instead of rules.leadSuit.
            card = this.rules.getLowestCardInSuit(cards, 
                    this.rules.tableCards.isEmpty() ? null : this.rules.leadSuit);
        }
        return card;
    }
}
