package utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.raltero.twentynine.R;
import com.raltero.twentynine.Splash;

import java.util.Calendar;
import java.util.List;

/**
 * Receives the alarms from OnClearFromRecentService. The "for" extra selects the bonus or quest
 * notification; without it the daily reminder is posted.
 */
public class NotifyUser extends BroadcastReceiver {
	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent data) {
		boolean is_game_on=isAppInForeground(context);
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification=null;

        // Day of month, compared below with PreferenceManager.getDate().
        int date=Calendar.getInstance().get(Calendar.DATE);
        Calendar myCal = Calendar.getInstance();
        myCal.setTimeInMillis(System.currentTimeMillis());
        long daysgap=0;
        Calendar myCal2 = Calendar.getInstance();
        // Overwrites the current time set above with PreferenceManager.getLastDate(). myCal2 alone keeps the
        // current time.
        myCal.setTimeInMillis(PreferenceManager.getLastDate());
        Calendar earlierDate = (Calendar) myCal.clone();
        Calendar laterDate = (Calendar) myCal2.clone();
        // In the same year the gap is the difference in day of year. For example, days 40 and 43
        // give 3.
        if(earlierDate.get(Calendar.YEAR) == laterDate.get(Calendar.YEAR)) {
            daysgap = Math.abs(earlierDate.get(Calendar.DAY_OF_YEAR) - laterDate.get(Calendar.DAY_OF_YEAR));
        }else{
            // After this swap, earlierDate holds the date with the greater year, despite its name.
            if(laterDate.get(Calendar.YEAR)>earlierDate.get(Calendar.YEAR)){
                Calendar tmp=earlierDate;
                earlierDate=laterDate;
                laterDate=tmp;
            }
            long days1 =earlierDate.get(Calendar.DAY_OF_YEAR);
            long days2 = 0;
            // Steps back one year at a time, summing each year's length. For example, day 2 of the
            // later year against day 364 of a 365-day year gives 365 - 364 + 2 = 3.
            while(earlierDate.get(Calendar.YEAR)>laterDate.get(Calendar.YEAR)){
                earlierDate.add(Calendar.YEAR, -1);
                days2=days2+(long)earlierDate.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            daysgap=(days2-(long)laterDate.get(Calendar.DAY_OF_YEAR))+days1;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			notification = new Notification(R.mipmap.ic_launcher, context.getResources().getString(R.string.daily_noti),
					System.currentTimeMillis());
		}
		try{
			assert notification != null;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
		}catch(Exception e){
			e.printStackTrace();
		}


			boolean is_notification_push=PreferenceManager.getPushNoti();
			boolean is_date_ok=PreferenceManager.isDbDateToday();

		// && binds tighter than ||, so every intent with "for" enters. Without it, all four
		// conditions must hold: app not in the foreground, push enabled, date differs from getDate(),
		// and a gap under 3 days.
		if(data.hasExtra("for")||is_game_on==false && is_notification_push==true && date!=PreferenceManager.getDate()&&daysgap<3){
			if (!data.hasExtra("for")){
				// here we set up the content we want to be notified with, such as a simple text message, its icon,
				// the activity to load when clicked, etc:
				Intent i = new Intent(context, Splash.class);
				i.putExtra("msg", context.getResources().getString(R.string.daily_noti));
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Request codes 0, 1 and 2 keep the three launch PendingIntents apart. Intents
				// that differ only in extras would otherwise share one PendingIntent.
				PendingIntent launchNotification = PendingIntent.getActivity(context, 0, i, 0);

				String notiText = context.getResources().getString(R.string.app_name);

				Notification.Builder builder1 = new Notification.Builder(context);
				Bitmap icon = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
				int hr = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

				if(hr!=13&&hr!=21){
					builder1.setSmallIcon(R.mipmap.ic_launcher)
							.setContentTitle(notiText)
							.setContentText(context.getResources().getString(R.string.daily_noti))
							.setContentIntent(launchNotification);
				}
				builder1.setLargeIcon(icon);
				builder1.setSmallIcon(R.mipmap.ic_launcher)
						.setContentTitle(notiText)
						.setContentText(context.getResources().getString(R.string.daily_noti))
						.setContentIntent(launchNotification);
				Notification noti;
				noti = builder1.getNotification();
				noti.defaults |= Notification.DEFAULT_VIBRATE;
				noti.defaults |= Notification.DEFAULT_SOUND;
				assert mNotificationManager != null;
				// Ids 4, 3 and 0 are distinct, so each kind of notification replaces only its own
				// earlier one.
				mNotificationManager.notify(4, noti);

			}else if(isAppInForeground(context)==false && is_notification_push==true&&is_date_ok==true&& data.hasExtra("for")){
				if(data.getStringExtra("for").equals("DailyBonus2hour")){
					// PreferenceManager.setShowHourlyBonus(true) is called before the notification is posted.
					PreferenceManager.setShowHourlyBonus(true);
					notification = new Notification(R.mipmap.ic_launcher, context.getResources().getString(R.string.daily_noti),
							System.currentTimeMillis());
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					// here we set up the content we want to be notified with, such as a simple text message, its icon,
					// the activity to load when clicked, etc:
					Intent i = new Intent(context, Splash.class);
					i.putExtra("msg", "hourly");
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					PendingIntent launchNotification = PendingIntent.getActivity(context, 1, i, 0);

					String notiText = context.getResources().getString(R.string.app_name);

					Notification.Builder builder1 = new Notification.Builder(context);
					Bitmap icon = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);

					builder1.setLargeIcon(icon)
							.setSmallIcon(R.mipmap.ic_launcher)
							.setContentTitle(notiText)
							.setContentText("We Have Bonus for you! Let's collect your bonus")
							.setContentIntent(launchNotification);
					Notification noti;
					noti = builder1.getNotification();
					noti.defaults |= Notification.DEFAULT_VIBRATE;
					noti.defaults |= Notification.DEFAULT_SOUND;
					assert mNotificationManager != null;
					mNotificationManager.notify(3, noti);
				}else if(data.getStringExtra("for").equals("Quest")){
					// here we set up the content we want to be notified with, such as a simple text message, its icon,
					// the activity to load when clicked, etc:
					notification = new Notification(R.mipmap.ic_launcher, context.getResources().getString(R.string.daily_noti),
							System.currentTimeMillis());
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					Intent i = new Intent(context, Splash.class);
					i.putExtra("msg", "Quest");
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					PendingIntent launchNotification = PendingIntent.getActivity(context, 2, i, 0);

					String notiText = context.getResources().getString(R.string.app_name);

					Notification.Builder builder1 = new Notification.Builder(context);
					Bitmap icon = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
					// getQuestNoti() selects the quest text and anything else the achievement text,
					// matching the getQuestNoti() or getAchivementNoti() check that scheduled this alarm.
					if(PreferenceManager.getQuestNoti()){
						builder1.setLargeIcon(icon)
						.setSmallIcon(R.mipmap.ic_launcher)
								.setContentTitle(notiText)
								.setContentText("You have unlocked new Quest. Lets Claim your bonus")
								.setContentIntent(launchNotification);
					}else{
						builder1.setLargeIcon(icon)
								.setSmallIcon(R.mipmap.ic_launcher)
								.setContentTitle(notiText)
								.setContentText("You have unlocked new achivement. Lets Claim your bonus")
								.setContentIntent(launchNotification);
					}
					Notification noti;
					noti = builder1.getNotification();
					noti.defaults |= Notification.DEFAULT_VIBRATE;
					noti.defaults |= Notification.DEFAULT_SOUND;
					assert mNotificationManager != null;
					mNotificationManager.notify(0, noti);
				}
			}
		}
	}

	/**
	 * True if this package's process runs in the foreground. Running tasks are no sign of it: from
	 * Android 5 they list the app's own tasks, in the background too.
	 */
	private static boolean isAppInForeground(Context context) {
		context = context.getApplicationContext();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		assert activityManager != null;
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		for (int i = 0; processes != null && i < processes.size(); i++) {
			if (processes.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& processes.get(i).processName.equalsIgnoreCase(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}
}
