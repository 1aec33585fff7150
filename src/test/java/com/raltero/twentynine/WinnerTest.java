/*
 * Drives the Winner result screen under Robolectric from a round result built as JSON and checks
 * what Continue and Exit send. setUp swaps the static Playing.playingHandler and
 * DashBoard.uiHandler for recorders, and tearDown clears them, so messages land in the two lists
 * and reach no table. showResult lets the screen's first second pass and then empties both lists,
 * so each test counts only what its own tap sends.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import utils.GameHelper;
import utils.PreferenceManager;

/** The round's result as the table sends it; Continue and Exit answer the table. */
@RunWith(RobolectricTestRunner.class)
public class WinnerTest {
    private final List<Message> toTable = new ArrayList<>();
    private final List<Message> toDashBoard = new ArrayList<>();
    private Winner winner;

    @Before
    public void setUp() {
        GameHelper.screenWidth = 1280;
        GameHelper.screenHeight = 720;
        // Kept as a string; the chips each test sets against it decide Continue: 500 asks for the
        // next round, 499 leaves the table.
        GameHelper.getInstance().bootValueKey = "500";
        PreferenceManager.setUserName("Ann Lee");
        Playing.playingHandler = recorder(toTable);
        DashBoard.uiHandler = recorder(toDashBoard);
    }

    @After
    public void tearDown() {
        Playing.playingHandler = null;
        DashBoard.uiHandler = null;
    }

    /** Keeps what is sent from the main thread (a table another test left running ticks from its timers). */
    private static Handler recorder(final List<Message> sent) {
        // sendMessage, sendEmptyMessage, their delayed forms and post all reach sendMessageAtTime,
        // so this override catches them.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    sent.add(msg);
                }
                // Reports the message queued though it never is, so no handleMessage runs;
                // messages from other threads are dropped the same way.
                return true;
            }
        };
    }

    private static JSONObject user(int seat, boolean me, String chips, int hands) throws Exception {
        // Only the player's own entry gets a name; the others show as Comp. Chips and hand count
        // go in as strings.
        JSONObject user = new JSONObject().put("s_no", seat).put("pp", 0).put("isRobot", !me)
                .put("chips", chips).put("cnt", "" + hands);
        return me ? user.put("name", PreferenceManager.getUserName()) : user;
    }

    /** My team (seats 1 and 3) made seat 3's bid of 18. A tap counts after a second; only what it sends is kept. */
    private void showResult() throws Exception {
        // Winners come before losers in array order, which fixes result seats 0 to 3 as seats 1,
        // 3, 2, 4. Only the bidder, seat 3, shows the bid 18; the rest show 0.
        JSONObject data = new JSONObject().put("time", 15000).put("bidder", 3).put("bid", 18)
                .put("W", new JSONObject().put("users", new JSONArray().put(user(1, true, "500", 5)).put(user(3, false, "500", 2))))
                .put("L", new JSONObject().put("users", new JSONArray().put(user(2, false, "-500", 1)).put(user(4, false, "-500", 0))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Winner.class)
                .putExtra("DATA", new JSONObject().put("data", data).toString())
                .putExtra("Player", 4).putExtra("GameOn", true).putExtra("isShowDoublePay", false);
        winner = Robolectric.buildActivity(Winner.class, intent).setup().get();
        // Advances the paused main looper's clock by 1.5 s and runs what falls due, past the
        // second in which taps do not count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        toTable.clear();
        toDashBoard.clear();
    }

    /** The name, chips, bid and hands shown on the result's seat 0..3 (winners first). */
    private String seat(int i) {
        ViewGroup seats = (ViewGroup) winner.findViewById(R.id.mainbgfrm);
        // The seat cards are the last four children of mainbgfrm in result order, and each card's
        // second child holds its labels; a child added after them shifts every index.
        ViewGroup labels = (ViewGroup) ((ViewGroup) seats.getChildAt(seats.getChildCount() - 4 + i)).getChildAt(1);
        List<String> texts = new ArrayList<>();
        for (int j = 0; j < labels.getChildCount(); j++) {
            texts.add(((TextView) labels.getChildAt(j)).getText().toString());
        }
        return String.join(" ", texts);
    }

    @Test
    public void theResultIsShownAndContinueAsksTheTableForTheNextRound() throws Exception {
        PreferenceManager.setChips(500);
        showResult();
        assertEquals(Arrays.asList("Ann L. 500 0 5", "Comp 500 18 2", "Comp -500 0 1", "Comp -500 0 0"),
                Arrays.asList(seat(0), seat(1), seat(2), seat(3)));

        winner.findViewById(R.id.continu).performClick();
        assertEquals(1, toTable.size());
        assertEquals(1017, toTable.get(0).what);
        assertEquals("GS", ((JSONObject) toTable.get(0).obj).getString("en"));
        assertTrue(winner.isFinishing());
    }

    @Test
    public void theSeatsAreFilledWhenMySavedPictureIsGone() throws Exception {
        // A picture file that is gone decodes to nothing, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        PreferenceManager.setUserPicture(RuntimeEnvironment.getApplication().getFilesDir() + "/gone.jpg");
        showResult();
        // The last seat filled shows the null picture did not stop the seats being set.
        assertEquals("Comp -500 0 0", seat(3));
    }

    @Test
    public void continueWithoutTheBootLeavesTheTableAndTellsTheDashBoard() throws Exception {
        PreferenceManager.setChips(499);
        showResult();
        winner.findViewById(R.id.continu).performClick();
        assertEquals(1, toTable.size());
        assertEquals(2009, toTable.get(0).what);
        assertEquals(1, toDashBoard.size());
        assertEquals(30083, toDashBoard.get(0).what);
        assertTrue(winner.isFinishing());
    }

    @Test
    public void exitLeavesTheTable() throws Exception {
        PreferenceManager.setChips(10000);
        showResult();
        winner.findViewById(R.id.exit).performClick();
        assertEquals(1, toTable.size());
        assertEquals(2009, toTable.get(0).what);
        assertTrue(winner.isFinishing());
    }
}
