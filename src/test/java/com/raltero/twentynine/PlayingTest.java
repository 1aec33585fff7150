/*
 * Exercises the Playing activity by reading and writing its fields directly. setUp gives 10,000
 * chips and a boot of "500", and tearDown cancels the dashboard timer and destroys the table.
 * advance idles the main looper for a slice of simulated time. quietTable builds a table and calls
 * cleanupGame, so a test can deal fixed hands and set the phase itself. playUntilWinner loops over
 * looper slices, answering the bidding, the hukum choice and the tricks by clicks until a Winner
 * intent appears. The tests cover a full round from the dashboard with Continue dealing the next,
 * bidding ending after three passes, the trick winner leading, and the chip transfer for a made or
 * failed bid.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import utils.GameHelper;
import utils.PreferenceManager;

/** The game table: a round played by taps from the dashboard, and the rules the round rests on. */
@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
    private Playing table;
    private ActivityController<Playing> tableController;
    private DashBoard board;

    @Before
    public void setUp() {
        PreferenceManager.setChips(10000);
        // The boot is kept as a string; the result test expects its chip entries to be ±500 from
        // this value.
        GameHelper.getInstance().bootValueKey = "500";
    }

    /** The table's timers and the dashboard's countdown run on threads that would outlive the test. */
    @After
    public void tearDown() {
        // Only the round test sets board, so the null checks let the other tests skip this step.
        if (board != null && board.timer != null) {
            board.timer.cancel();
        }
        if (tableController != null) {
            // Ends the lifecycle of whichever table the test built, so it does not stay alive into
            // the next test.
            tableController.destroy();
        }
    }

    /** Advances the table's clock; the first round's countdown runs on a Timer thread of its own. */
    private void advance(long ms) {
        try {
            // The brief real sleep gives the Timer thread a chance to post its work before the
            // main looper is idled for this step.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A table whose first round is stopped before it starts, so a test can lay out its own. */
    private Playing quietTable() {
        tableController = Robolectric.buildActivity(Playing.class).setup();
        table = tableController.get();
        // Lets the setup work posted at start run first, so cleanupGame stops a round that has
        // already begun, not one still pending.
        advance(100);
        table.cleanupGame();
        return table;
    }

    private static void hand(ArrayList<String> hand, String... cards) {
        // Cleared first so the hand holds exactly the given cards, in the given order.
        hand.clear();
        hand.addAll(Arrays.asList(cards));
    }

    private Intent nextWinner() {
        Intent next = shadowOf(table).getNextStartedActivity();
        // Returns only a started Winner. getNextStartedActivity consumes the intent either way, so
        // any other screen started here is dropped and yields null.
        return next != null && next.getComponent().getClassName().equals(Winner.class.getName()) ? next : null;
    }

    /** Taps my way through the round: Pass or one raise, a hukum card, one allowed card a turn. */
    private Intent playUntilWinner() {
        int myCards = 0;
        // 3000 slices of 100 ms bound the round at five minutes of simulated time; with no Winner
        // by then the test fails instead of looping forever.
        for (int i = 0; i < 3000; i++) {
            advance(100);
            Intent winner = nextWinner();
            if (winner != null) {
                // Each tap of an allowed card counts one, so the round must have taken eight of my
                // cards before the Winner appears.
                assertEquals(8, myCards);
                return winner;
            }
            if (table.bidPopup.getVisibility() == View.VISIBLE && table.actionsEnabled
                    && table.gamePhase == Playing.PHASE_BIDDING && table.currentTurn == table.mySeatIndex) {
                (table.highestBid < 17 ? table.bidOption1 : table.actionButton1).performClick();
            } else if (table.isMyTurn && table.gamePhase == Playing.PHASE_HUKUM) {
                // The first card in my hand is chosen as the hukum.
                table.cardButtons[0].performClick();
            } else if (table.isMyTurn && table.gamePhase == Playing.PHASE_TRICKS) {
                if (table.cardState.myCards.isEmpty()) {
                    // My last card is the hidden hukum: I open it.
                    table.actionButton2.performClick();
                    continue;
                }
                ImageView allowed = null;
                for (int j = 0; j < table.cardState.myCards.size(); j++) {
                    ImageView card = table.cardButtons[j];
                    // Every card's enabled state must match rules.canPlay for that card, so the
                    // screen never offers a forbidden card or blocks an allowed one.
                    assertEquals(table.rules.canPlay(table.cardState.myCards, table.cardState.myCards.get(j)), card.isEnabled());
                    if (allowed == null && card.getVisibility() == View.VISIBLE && card.isEnabled()) {
                        allowed = card;
                    }
                }
                // Plays the first visible, enabled card, which is always legal by the check above.
                allowed.performClick();
                myCards++;
            }
        }
        throw new AssertionError("no result");
    }

    @Test
    public void aRoundFromPlayNowIsPlayedByTapsAndContinueDealsTheNext() throws Exception {
        board = Robolectric.buildActivity(DashBoard.class).setup().get();
        advance(100);
        board.findViewById(R.id.play_now).performClick();
        Intent start = shadowOf(board).getNextStartedActivity();
        // Play Now may start other screens first, so started intents are drained until the Playing
        // one.
        while (!start.getComponent().getClassName().equals(Playing.class.getName())) {
            start = shadowOf(board).getNextStartedActivity();
        }
        // The table is built from the dashboard's own intent, so it receives whatever extras Play
        // Now put on it.
        tableController = Robolectric.buildActivity(Playing.class, start).setup();
        table = tableController.get();
        // Read after Play Now rather than taken from setUp, since the chosen boot is whatever
        // GameHelper holds now.
        long boot = Long.parseLong(GameHelper.getInstance().bootValueKey);

        table.playButton.performClick();
        table.findViewById(R.id.menu_info).performClick();
        Intent info = shadowOf(table).getNextStartedActivity();
        assertEquals(HelpInfo.class.getName(), info.getComponent().getClassName());
        // Info opens HelpInfo with DATA true and the current boot; rules opens the same screen
        // with DATA false.
        assertTrue(info.getBooleanExtra("DATA", false));
        assertEquals(boot, info.getIntExtra("Boot", 0));
        table.findViewById(R.id.menu_rules).performClick();
        assertFalse(shadowOf(table).getNextStartedActivity().getBooleanExtra("DATA", true));
        // Back opens the exit dialog. Cancle keeps the game going, while button1 at the end of the
        // test leaves.
        table.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.Cancle).performClick();
        assertFalse(exit.isShowing());

        Intent winner = playUntilWinner();
        JSONObject data = new JSONObject(winner.getStringExtra("DATA")).getJSONObject("data");
        JSONArray won = data.getJSONObject("W").getJSONArray("users");
        boolean iWon = won.getJSONObject(0).getInt("s_no") == 1 || won.getJSONObject(1).getInt("s_no") == 1;
        // Chips move by exactly one boot: 10,000 plus the boot when my team wins, minus the boot
        // when it loses.
        assertEquals(10000 + (iWon ? boot : -boot), PreferenceManager.getChips());
        int hands = 0;
        for (String side : new String[]{"W", "L"}) {
            for (int i = 0; i < 2; i++) {
                hands += data.getJSONObject(side).getJSONArray("users").getJSONObject(i).getInt("cnt");
            }
        }
        // Hands won by the four players add up to the eight tricks of a round.
        assertEquals(8, hands);

        int dealer = table.dealerSeat;
        Winner result = Robolectric.buildActivity(Winner.class, winner).setup().get();
        advance(1500);
        result.findViewById(R.id.continu).performClick();
        // Waits up to ten seconds of simulated time for the next deal to reach bidding.
        for (int i = 0; i < 100 && table.gamePhase != Playing.PHASE_BIDDING; i++) {
            advance(100);
        }
        // The dealer moves to the next seat and wraps from 4 back to 1: 1 % 4 + 1 = 2, and 4 % 4 +
        // 1 = 1.
        assertEquals(dealer % 4 + 1, table.dealerSeat);
        // The next round opens with four cards in my hand.
        assertEquals(4, table.cardState.myCards.size());

        table.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertTrue(table.isFinishing());
    }

    @Test
    public void biddingEndsWhenTheOthersPass() {
        Playing t = quietTable();
        hand(t.cardState.myCards, "K11", "K9", "K14", "K10");
        hand(t.cardState.leftCards, "K7", "L8", "F12", "S13");
        hand(t.cardState.topCards, "K8", "L7", "F13", "S12");
        hand(t.cardState.rightCards, "K12", "L13", "F7", "S7");
        t.setGamePhase(Playing.PHASE_FIRST_DEAL);
        // Left bids first once DealerSeatRunnable starts the bidding from this fixed state, run
        // synchronously on the test thread.
        t.appData.firstSeatIndex = t.leftSeatIndex;
        new DealerSeatRunnable(t).run();
        // Loops until the phase leaves bidding. Each time my popup is up, it checks that the
        // minimum raise offered is 17 and then passes.
        for (int i = 0; i < 100 && t.gamePhase == Playing.PHASE_BIDDING; i++) {
            advance(100);
            if (t.bidPopup.getVisibility() == View.VISIBLE && t.actionsEnabled) {
                assertEquals("17", t.bidOption1.getText().toString());
                t.actionButton1.performClick();
            }
        }
        // Left opens at 16; top, right and I pass, so left is the bidder and sets the hukum.
        assertEquals(Playing.PHASE_HUKUM, t.gamePhase);
        assertEquals(t.leftSeatIndex, t.highestBidder);
        assertEquals(16, t.highestBid);
        // Three passes from four players end the bidding.
        assertEquals(3, t.totalPassCounter);
    }

    @Test
    public void theTricksWinnerLeadsTheNext() {
        Playing t = quietTable();
        hand(t.cardState.myCards, "L9", "K8", "F8");
        hand(t.cardState.leftCards, "L7", "L12");
        hand(t.cardState.topCards, "L11", "F7");
        hand(t.cardState.rightCards, "L8", "S8");
        // The hukum and the seat holding it are set directly instead of through a bidding round.
        t.rules.hukamCard = "S7";
        t.hukumSeat = t.rightSeatIndex;
        t.setGamePhase(Playing.PHASE_TRICKS);
        t.trickLeader = t.leftSeatIndex;
        // Gives left the lead; the loop then advances until the turn comes round to me.
        Playing.showSeatTurn(t, t.leftSeatIndex);
        for (int i = 0; i < 100 && !t.isMyTurn; i++) {
            advance(100);
        }
        // Only my card of the lead suit may be played: a tap on another does nothing.
        assertFalse(t.cardButtons[1].isEnabled());
        t.cardButtons[1].performClick();
        advance(800);
        // After 800 ms only the other three seats' cards are on the table, so the disabled card
        // was not played.
        assertEquals(3, t.rules.tableCards.size());
        t.cardButtons[0].performClick();
        // Polls until the finished trick is cleared and the next lead is down, which leaves
        // exactly one card on the table.
        for (int i = 0; i < 100 && t.rules.tableCards.size() != 1; i++) {
            advance(100);
        }
        // Top's jack won; top leads the next trick with its last card.
        assertEquals(t.topSeatIndex, t.trickLeader);
        assertEquals(1, t.handsWon[t.topSeatIndex]);
        // handsWon and pointsWon are indexed by seat: top gets one hand and the trick's 5 points.
        assertEquals(5, t.pointsWon[t.topSeatIndex]);
        assertEquals(Arrays.asList("F7"), t.rules.tableCards);
    }

    @Test
    public void theRoundsResultMovesChipsByTheBoot() throws Exception {
        Playing t = quietTable();
        t.setGamePhase(Playing.PHASE_TRICKS);
        t.highestBidder = t.leftSeatIndex;
        t.highestBid = 18;
        // Indexed by seat, with index 0 unused. Left is seat 2 and its partner is seat 4, so they
        // take 10 + 7 = 17 against the bid of 18; my team, seats 1 and 3, takes 6 + 5 = 11.
        t.pointsWon = new int[]{0, 6, 10, 5, 7};
        t.handsWon = new int[]{0, 3, 2, 2, 1};
        // Eight tricks played marks the round as over for the finish check.
        t.tricksPlayed = 8;
        // The check runs synchronously; the Winner intent appears only after the looper is
        // advanced.
        new PlayingFinishCheckRunnable(t).run();
        Intent winner = null;
        for (int i = 0; i < 100 && winner == null; i++) {
            advance(100);
            winner = nextWinner();
        }
        // Left's team took 17 of its bid of 18: my team wins and I gain the boot.
        JSONObject data = new JSONObject(winner.getStringExtra("DATA")).getJSONObject("data");
        assertEquals(2, data.getInt("bidder"));
        assertEquals(18, data.getInt("bid"));
        JSONObject me = data.getJSONObject("W").getJSONArray("users").getJSONObject(0);
        assertEquals(1, me.getInt("s_no"));
        assertFalse(me.getBoolean("isRobot"));
        // chips is a signed string: +500 (the boot) for winners and -500 for losers.
        assertEquals("500", me.getString("chips"));
        // cnt is the hands won, here my 3 from handsWon[1].
        assertEquals("3", me.getString("cnt"));
        JSONObject left = data.getJSONObject("L").getJSONArray("users").getJSONObject(0);
        assertEquals(2, left.getInt("s_no"));
        // Robot entries carry no name.
        assertFalse(left.has("name"));
        assertTrue(left.getBoolean("isRobot"));
        assertEquals("-500", left.getString("chips"));
        // 10,000 + 500 for my team's win.
        assertEquals(10500, PreferenceManager.getChips());

        // With 18 points the bid is made: left's team wins and I pay the boot.
        t.pointsWon = new int[]{0, 6, 11, 3, 7};
        // The same table is checked again, with the trick count set back to eight.
        t.tricksPlayed = 8;
        new PlayingFinishCheckRunnable(t).run();
        winner = null;
        for (int i = 0; i < 100 && winner == null; i++) {
            advance(100);
            winner = nextWinner();
        }
        data = new JSONObject(winner.getStringExtra("DATA")).getJSONObject("data");
        assertEquals(2, data.getJSONObject("W").getJSONArray("users").getJSONObject(0).getInt("s_no"));
        // Paying the 500 boot brings 10,500 back to 10,000.
        assertEquals(10000, PreferenceManager.getChips());
    }
}
