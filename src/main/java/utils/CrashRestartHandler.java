/*
 * Uncaught-exception handler that chains to the default handler in place when it was built. On a
 * crash it asks AlarmManager to fire a one-shot PendingIntent one second later, launching Splash
 * in a new, cleared task. It then passes the error to the previous handler, or prints it if there
 * was none. Because the previous handler is read in the constructor, the object must be built
 * before it is installed as the default, or it would capture itself.
 */
package utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.raltero.twentynine.Splash;

/**
 * On a crash, schedules the app to start again from the splash screen one second later, then
 * lets the previous handler end the process.
 */
public class CrashRestartHandler implements Thread.UncaughtExceptionHandler {

    private Context appContext;
    private Thread.UncaughtExceptionHandler previousHandler;

    public CrashRestartHandler(Activity activity) {
        // Keeping the application context means this long-lived handler does not hold on to the
        // activity.
        this.appContext = activity.getApplicationContext();
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // Scheduling sits inside its own try, so a failure there still lets the error reach the
        // previous handler.
        try {
            Intent intent = new Intent(appContext, Splash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent restart = PendingIntent.getActivity(appContext, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            // RTC does not wake a sleeping device, so in that case the restart happens when the
            // device next wakes.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, error);
        } else {
            error.printStackTrace();
        }
    }
}
