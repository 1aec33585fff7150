/*
 * Checks the reminder notifications from alarm to notification under Robolectric. The test builds
 * DashBoard and fakes a background task and a service-level process through the ActivityManager
 * shadow. It then reads the daily alarm's time and interval, fires it, and checks that the
 * notification opens Splash with the daily message. Next it builds the service DashBoard started,
 * sets the quest flag, calls onTaskRemoved and fires the bonus and quest alarms that result. fire
 * triggers an alarm and reads where the posted notification leads, while alarmFor finds a
 * scheduled alarm by its "for" extra.
 */
package com.raltero.twentynine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Calendar;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import service.OnClearFromRecentService;
import utils.PreferenceManager;

/** The reminders: the dashboard's daily alarm and the alarms set when the task is swiped away. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private DashBoard board;

    @After
    public void stopTheDashBoardTimer() {
        // Its magic-box countdown runs on a Timer thread that would outlive the test.
        if (board != null && board.timer != null) {
            board.timer.cancel();
        }
    }

    /** Fires the alarm and returns the screen its notification opens, with its "msg". */
    private static String fire(ShadowAlarmManager alarms, ShadowAlarmManager.ScheduledAlarm alarm,
            NotificationManager notifications, int id) {
        alarms.fireAlarm(alarm);
        // Idling runs whatever the fired alarm posted to the main looper, so the notification
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf(notifications).getNotification(id);
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        // The short class name starts with a dot for classes in the app's package, which gives the
        // ".Splash" prefix.
        return open.getComponent().getShortClassName() + " " + open.getStringExtra("msg");
    }

    @Test
    public void theDailyAlarmAndTheAlarmsAfterTheTaskIsRemovedPostNotificationsOpeningSplash() {
        PreferenceManager.setFirstTime(1);
        board = Robolectric.buildActivity(DashBoard.class).setup().get();
        // The game's task waits in the background, and its process runs only the alarm's receiver.
        ActivityManager activities = (ActivityManager) board.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(board, DashBoard.class);
        shadowOf(activities).setTasks(Collections.singletonList(task));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(board.getPackageName(), 1, null);
        // Service importance, not foreground, marks the process as running without a screen in
        // view.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
        shadowOf(activities).setProcesses(Collections.singletonList(process));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) board.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) board.getSystemService(Context.NOTIFICATION_SERVICE);

        // 13:00, every day; it reminds a player who played lately but not yet today.
        ShadowAlarmManager.ScheduledAlarm daily = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(daily.triggerAtTime);
        assertEquals(13, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Only the day of the month is stored as the last played date; yesterday's day marks a
        // recent player who has not played today.
        PreferenceManager.setDate(yesterday.get(Calendar.DAY_OF_MONTH));
        // Each reminder posts under its own id: 4 here, then 3 for the bonus and 0 for the quest.
        assertEquals(".Splash " + board.getString(R.string.daily_noti), fire(alarms, daily, notifications, 4));

        // The service the dashboard started sets the bonus alarm, and the quest alarm while a new
        // quest waits, when the task is removed.
        Intent started = shadowOf(board.getApplication()).getNextStartedService();
        OnClearFromRecentService service = Robolectric.buildService(OnClearFromRecentService.class, started)
                .create().startCommand(0, 1).get();
        // The quest flag is written straight into the preferences file the game reads, so the
        // quest alarm is scheduled too.
        board.getSharedPreferences("29 card game", Context.MODE_PRIVATE).edit().putBoolean("QUEST_NOTI", true).commit();
        service.onTaskRemoved(new Intent(board, Splash.class));
        assertEquals(".Splash hourly", fire(alarms, alarmFor(alarms, "DailyBonus2hour"), notifications, 3));
        assertEquals(".Splash Quest", fire(alarms, alarmFor(alarms, "Quest"), notifications, 0));
    }

    private static ShadowAlarmManager.ScheduledAlarm alarmFor(ShadowAlarmManager alarms, String extra) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Alarms are told apart only by the "for" extra of their pending intent.
            if (extra.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("for"))) {
                return alarm;
            }
        }
        // Fails with the extra that no scheduled alarm carries.
        throw new AssertionError("no alarm for " + extra);
    }
}
