/*
 * Debug tracer for activity lifecycles. Each callback passes the activity and a step word to log,
 * which writes the activity's simple class name followed by the step at debug level under the tag
 * Lifecycle, for example "DashBoard resumed".
 */
package utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Registered by the application: writes each screen's lifecycle steps to the Android log.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "Lifecycle";

    /**
     * The application argument is not kept, and the constructor does not register anything, so the
     * caller must register the instance itself.
     */
    public ActivityLifecycleListener(Application application) {
    }

    /**
     * Only the simple class name is written, so two activities with the same name in different
     * packages produce identical lines.
     */
    private static void log(Activity activity, String step) {
        Log.d(TAG, activity.getClass().getSimpleName() + " " + step);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
