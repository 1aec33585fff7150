/*
 * Dispatches messages posted to the dashboard handler by their what code. Each branch updates
 * dashboard views, stored preferences or dialogs, or starts another screen. The branches for 1073,
 * 1054, 1024, 1061, 1032 and 1031 parse the string form of msg.obj as JSON and catch every
 * exception; some only print the trace and others also show a short toast. handleMessage always
 * returns false, so the Handler's own handleMessage still runs after this callback.
 */
package com.raltero.twentynine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

import org.json.JSONObject;

import utils.PreferenceManager;

final class DashBoardMessageHandler implements Handler.Callback {
    private DashBoard dashBoard;

    DashBoardMessageHandler(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 10220) {
            DashBoard.showInterstitialAd();
        } else if (msg.what == 7777) {
            // A new SaveTodayDateTask is created and executed each time this code arrives.
            new SaveTodayDateTask(dashBoard).execute();
        } else if (msg.what == 1053) {
            // Resets the buddies count to 0 and hides it, then reloads the chip label and level
            // progress from preferences.
            dashBoard.buddiesCountText.setText("" + 0);
            dashBoard.chipsText.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
            dashBoard.profileProgress.setProgress(PreferenceManager.getLevelProgress());
            dashBoard.buddiesCountText.setVisibility(View.GONE);
        } else if (msg.what == 30083) {
            DashBoard.appData.showMessageDialog(dashBoard, true, true,
                    "You have not enough chips to play in this table.", "Out of Chips");
        } else if (msg.what == 1073) {
            // userId receives the whole payload string. The JSON parse that follows only reads the
            // err boolean, and a failure there is just printed.
            DashBoard.appData.userId = msg.obj.toString();
            try {
                JSONObject obj = new JSONObject(msg.obj.toString());
                obj.getBoolean("err");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1054) {
            try {
                JSONObject object = new JSONObject(msg.obj.toString());
                boolean value = object.getBoolean("err");
                // An error reply titled Out of Chips, in any letter case, shows nothing here,
                // while other error replies show their own title and msg. A non-error reply, a
                // missing field or an unparsable payload shows a short toast instead.
                if (value) {
                    if (!object.getString("title").equalsIgnoreCase("Out of Chips")) {
                        String msg1 = object.getString("msg");
                        String title = object.getString("title");
                        DashBoard.showMessageDialog(dashBoard, title, msg1, "OK");
                    }
                } else {
                    Toast.makeText(dashBoard.getApplicationContext(), "Something problem", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(dashBoard.getApplicationContext(), "Something problem", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (msg.what == 1024) {
            try {
                JSONObject object = new JSONObject(msg.obj.toString());
                boolean value = object.getBoolean("err");
                // On success the dialog text comes from data.msg but the title comes from the top
                // level, and an err reply shows a fixed not-sent notice. Parse failures and
                // missing fields are only printed.
                if (!value) {
                    JSONObject jsonObject = object.getJSONObject("data");
                    String msg1 = jsonObject.getString("msg");
                    String title = object.getString("title");
                    DashBoard.showMessageDialog(dashBoard, title, msg1, "OK");
                } else {
                    DashBoard.showMessageDialog(dashBoard, "Message",
                            "Feedback not send", "OK");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1061) {
            try {
                JSONObject object = new JSONObject(msg.obj.toString());
                JSONObject jsonObject = object.getJSONObject("data");
                // A missing l_p stores nothing. A missing lc throws after the progress is already
                // stored, so the chip label and profile image are then not refreshed.
                int level = jsonObject.getInt("l_p");
                PreferenceManager.setLevelProgress(level);
                jsonObject = new JSONObject(msg.obj.toString()).getJSONObject("data");
                int lc = jsonObject.getInt("lc");
                dashBoard.chipsText.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
                dashBoard.updateProfileImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1018) {
            // Opens the Playing screen with the raw payload string as the DATA extra and the
            // actanim enter transition.
            Intent i2 = new Intent(dashBoard.getApplicationContext(), Playing.class);
            i2.putExtra("DATA", msg.obj.toString());
            dashBoard.startActivity(i2);
            dashBoard.overridePendingTransition(R.anim.actanim, R.anim.none);
        } else if (msg.what == 1011) {
            // A fresh Message is built because the Looper recycles the incoming one once this
            // callback returns. DelayedMessageTask forwards the copy to Playing.playingHandler
            // after 2000 ms.
            Message playMessage = new Message();
            playMessage.what = 1011;
            playMessage.obj = msg.obj.toString();
            new Handler().postDelayed(new DelayedMessageTask(this, playMessage), 2000);
        } else if (msg.what == 1032) {
            // The daily bonus flag is set before parsing, so it stays set even when the reply is
            // an error or cannot be parsed. On success, the current day of month becomes the date
            // stamp, for example 17 on the 17th. If data.chips is missing, no stamp is stored and
            // the toast shows.
            PreferenceManager.setDailyBonusShow(true);
            try {
                JSONObject object = new JSONObject(msg.obj.toString());
                boolean value = object.getBoolean("err");
                if (!value) {
                    JSONObject jsonObject = object.getJSONObject("data");
                    long chips = jsonObject.getLong("chips");
                    PreferenceManager.setDbDateStamp(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                } else {
                    Toast.makeText(dashBoard.getApplicationContext(),
                            "Some Problem Occur", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(dashBoard.getApplicationContext(),
                        "Some Problem Occur", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (msg.what == 1031) {
            try {
                JSONObject object = new JSONObject(msg.obj.toString());
                boolean value = object.getBoolean("err");
                // Only a non-error reply opens Dailybonus, passing on the raw payload. An err
                // reply or a parse failure opens nothing and shows no message.
                if (!value) {
                    Intent dailyBonusIntent = new Intent(dashBoard.getApplicationContext(), Dailybonus.class);
                    dailyBonusIntent.putExtra("DATA", msg.obj.toString());
                    dashBoard.startActivity(dailyBonusIntent);
                    dashBoard.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1111) {
            // Codes 1111 and 2049 both pass arg1 to refreshChipsAndProfile.
            dashBoard.refreshChipsAndProfile(msg.arg1);
        } else if (msg.what == 2049) {
            dashBoard.refreshChipsAndProfile(msg.arg1);
        }
        return false;
    }
}
