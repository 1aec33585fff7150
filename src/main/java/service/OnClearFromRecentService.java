/*
 * Runs as a started service whose work happens when the user removes the app's task: it stops
 * itself and books wake-up alarms that broadcast to NotifyUser. One alarm, with request code 14
 * and extra "for"="DailyBonus2hour", is set two hours ahead. A second, with code 15 and
 * "for"="Quest", is set one hour ahead only when PreferenceManager reports quest or achievement
 * notifications on. Each alarm is looked up, cancelled and rebuilt, so one alarm per code stays
 * booked.
 */
package service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Calendar;

import utils.NotifyUser;
import utils.PreferenceManager;

public class OnClearFromRecentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means that if the process is killed, the system does not recreate the
        // service, so it exists only while started.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopSelf();
        AlarmManager alaratManger=null;
        Calendar calendar=null;
        PendingIntent pendingIntent=null;
        Intent alarmIntent;
		/*for Daily Bonus in next 2 hours*/
        alaratManger = (AlarmManager)getSystemService(ALARM_SERVICE);
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Example: at 23:10 the hour becomes 23+2-24=1 and a day is added, giving 01:10 tomorrow;
        // at 15:40 the else branch sets 17:40 today.
        if(calendar.get(Calendar.HOUR_OF_DAY)>22){
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY)+2-24);
            calendar.add(Calendar.DATE, 1);
        }else{
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY)+2);
        }

        alarmIntent= new Intent(OnClearFromRecentService.this, NotifyUser.class);
        alarmIntent.putExtra("for", "DailyBonus2hour");
        // A PendingIntent is matched by request code and intent target, not by extras;
        // FLAG_UPDATE_CURRENT writes the new "for" extra into any match.
        pendingIntent = PendingIntent.getBroadcast(this, 14, alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        pendingIntent=PendingIntent.getBroadcast(OnClearFromRecentService.this, 14, alarmIntent, PendingIntent.FLAG_NO_CREATE);
        if(pendingIntent!=null){
            alaratManger.cancel(pendingIntent);
        }
        // cancel any scheduled alarm before setting it again
        pendingIntent = PendingIntent.getBroadcast(OnClearFromRecentService.this, 14, alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        alaratManger.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 0, pendingIntent);
		/*for Daily quest in next 1 hours*/

        if(PreferenceManager.getQuestNoti()||PreferenceManager.getAchivementNoti()){
            alaratManger = (AlarmManager)getSystemService(ALARM_SERVICE);
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());

            if(calendar.get(Calendar.HOUR_OF_DAY)>23){
                calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY)+1-24);
            }else{
                calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY)+1);
            }

            alarmIntent= new Intent(OnClearFromRecentService.this, NotifyUser.class);
            alarmIntent.putExtra("for", "Quest");
            pendingIntent = PendingIntent.getBroadcast(this, 15, alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
            pendingIntent=PendingIntent.getBroadcast(OnClearFromRecentService.this, 15, alarmIntent, PendingIntent.FLAG_NO_CREATE);
            if(pendingIntent!=null){
                alaratManger.cancel(pendingIntent);
            }
            // cancel any scheduled alarm before setting it again
            pendingIntent = PendingIntent.getBroadcast(OnClearFromRecentService.this, 15, alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
            alaratManger.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),0, pendingIntent);
        }
    }
}
