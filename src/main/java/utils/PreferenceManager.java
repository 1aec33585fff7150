/*
 * Acts as the Android application class and the app's single store for saved settings, game
 * statistics, bonus timers and quest counters, plus helpers for formatting chip counts and for
 * showing or closing dialogs. onCreate opens one private SharedPreferences file and one shared
 * editor, and every static getter and setter goes through those two fields, so onCreate must run
 * before any of them is called. Getters return a fixed default when a key was never written. Most
 * setters call commit, which writes to disk synchronously on the calling thread. The formatting
 * and dialog helpers use no stored state.
 */
package utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The static accessors lean on the fields below being filled by onCreate. A call made before the
 * application object is created reaches a null field and throws NullPointerException.
 */
@SuppressWarnings("ALL")
public class PreferenceManager extends MultiDexApplication {

    /**
     * Assigned once in onCreate and read by every getter. Because it is static, all screens see
     * the same stored values.
     */
    private static SharedPreferences prefs;
    /**
     * One editor is shared by all setters. Each commit writes every change still pending in it,
     * including puts made by earlier calls that did not commit.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Public and static, and not assigned anywhere in this class.
     */
    public static SoundManager soundManager;

    static {
        // Runs once, when the class is first loaded, which comes before onCreate.
        GameHelper.getInstance();
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate() {
        super.onCreate();

        // MODE_PRIVATE limits the file to this app. Every key below lives in this one file.
        prefs = getSharedPreferences("29 card game", Context.MODE_PRIVATE);
        // Created once and reused by every setter instead of calling edit() each time.
        editor = prefs.edit();
        try {
            // A failure here only prints a stack trace, so startup carries on without the
            // lifecycle listener.
            registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    public static void setFirstTime(int val) {
        editor.putInt("FIRST_TIME", 1).commit();
    }

    public static int getFirstTime() {
        return prefs.getInt("FIRST_TIME", 0);
    }

    public static void setChips(long val) {
        try {
            // Any exception is swallowed, so a failed write leaves the old value with no sign of
            // the error.
            editor.putLong("CHIPS", val).commit();
        } catch (Exception e) {
        }
    }

    public static long getChips() {
        // Before any value is stored, the player starts with 10000 chips.
        return prefs.getLong("CHIPS", 10000);
    }

    public static void setLooseCount(int val) {
        editor.putInt("looseCount", val).commit();
    }

    public static int getLooseCount() {
        return prefs.getInt("looseCount", 0);
    }

    public static void setChallenge(boolean val) {
        editor.putBoolean("CHALLENGE", val).commit();
    }

    public static boolean getChallenge() {
        // Defaults to true until a value is saved.
        return prefs.getBoolean("CHALLENGE", true);
    }

    public static void setLevelProgress(int val) {
        editor.putInt("LEVEL_PROGRESS", val).commit();
    }

    public static int getLevelProgress() {
        return prefs.getInt("LEVEL_PROGRESS", 0);
    }

    public static void setId(String val) {
        editor.putString("ID", val).commit();
    }

    public static String getId() {
        return prefs.getString("ID", "");
    }

    public static String getLoginType() {
        return prefs.getString("LOGIN_TYPE", "");
    }

    public static int getDate() {
        return prefs.getInt("DATE", 0);
    }

    public static void setDate(int val) {
        editor.putInt("DATE", val).commit();
    }

    public static void setDailyBonusShow(boolean val) {
        editor.putBoolean("DAILY_BONUS_SHOW", true).commit();
    }

    public static String getUserName() {
        return prefs.getString("USER_NAME", "Guest");
    }

    public static String getUserPicture() {
        return prefs.getString("USER_PICTURE", "");
    }

    public static void setUserName(String val) {
        editor.putString("USER_NAME", val).commit();
    }


    public static void setUserPicture(String val) {
        editor.putString("USER_PICTURE", val).commit();
    }

    public static void setMac(String val) {
        editor.putString("MAC", val).commit();
    }

    public static String getMac() {
        return prefs.getString("MAC", "");
    }


    public static void setInstallDay(int val) {
        editor.putInt("INSTALL_DAY", val).commit();
    }

    public static int getInstallDay() {
        return prefs.getInt("INSTALL_DAY", 0);
    }

    public static void setInstallYear(int val) {
        editor.putInt("INSTALL_YEAR", val).commit();
    }

    public static int getInstallYear() {
        return prefs.getInt("INSTALL_YEAR", 0);
    }

    public static void setFaceBook(boolean val) {
        editor.putBoolean("FaceBook", false);
    }


    public static void setWhatsApp(boolean val) {
        editor.putBoolean("WhatsApp", false);
    }


    public static void setDbCount(int val) {
        editor.putInt("DB_COUNT", val).commit();
    }

    public static int getDbCount() {
        return prefs.getInt("DB_COUNT", 0);
    }

    public static void setDbDate(int val) {
        editor.putInt("DB_DATE", val).commit();
    }

    public static int getDbDate() {
        return prefs.getInt("DB_DATE", 0);
    }

    public static boolean isDbDateToday() {
        // Compares only the day of the month, not the month or year. A stored 5 therefore counts
        // as today on the 5th of any month.
        Calendar rightNow = Calendar.getInstance();
        int today = rightNow.get(Calendar.DAY_OF_MONTH);
        if (getDbDate() == today) {
            return true;
        } else
            return false;
    }


    public static void setDbDateStamp(int val) {
        editor.putInt("DBDATE", val).commit();
    }

    public static void setDbCollectDay(int val) {
        editor.putInt("DB_COLLECT_DAY", val).commit();
    }

    public static int getDbCollectDay() {
        return prefs.getInt("DB_COLLECT_DAY", 0);
    }

    public static void markDailyBonusCollected(boolean val) {
        editor.putBoolean("SetDBcollected", true).commit();
    }

    /**
     * Unlike the other setters, this returns commit's result, which is true only when the write
     * reached storage.
     */
    public static boolean setConnected(boolean val) {
        return editor.putBoolean("Connected", val).commit();
    }

    public static boolean getConnected() {
        // Defaults to true until a value is saved.
        return prefs.getBoolean("Connected", true);
    }

    public static void setGameLaunchCount(long val) {
        editor.putLong("GameLaunchCount", val).commit();
    }

    public static long getGameLaunchCount() {
        return prefs.getLong("GameLaunchCount", 0);
    }

    public static void setGameWon(int val) {
        editor.putInt("GameWon", val).commit();
    }

    public static int getGameWon() {
        return prefs.getInt("GameWon", 0);
    }

    public static void setGamePlayed(int val) {
        editor.putInt("GamePlayed", val).commit();
    }

    public static int getGamePlayed() {
        return prefs.getInt("GamePlayed", 0);
    }

    public static void setBiggestChipWon(int val) {
        editor.putInt("BiggestChipWon", val).commit();
    }

    public static int getBiggestChipWon() {
        return prefs.getInt("BiggestChipWon", 0);
    }

    // Turns "First Last" into "First L."
    public static String shortenName(String in) {
        // Splits on runs of whitespace, so "Ann  Marie Lee" gives "Ann M." and any words after the
        // second are dropped. A single word comes back unchanged, and a null input throws
        // NullPointerException. Leading whitespace yields an empty first element, so " Ann Lee"
        // gives " A.".
        String arr[] = in.split("\\s+");
        String ret = arr[0];

        if (arr.length >= 2)
            ret = ret + " " + arr[1].charAt(0) + ".";

        return ret;
    }

    public static String formatWithCommas(String value) {
        try {
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            // Long.valueOf parses the text, and Locale.US groups the digits with commas: "1234567"
            // becomes "1,234,567". Text that is not a whole number throws NumberFormatException,
            // and the catch then returns the input unchanged.
            String moneyString = formatter.format(Long.valueOf(value));

            return moneyString;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String formatChips(long chips) {
        try {
            String formatChips = String.valueOf(chips);
            double value = 0;

            String suffix = "";

            // Values below one million, negative ones included, get plain comma grouping: 999999
            // becomes "999,999". Larger values are divided down to millions, billions or trillions
            // with a matching suffix.
            if (chips < 1000000) {
                return formatWithCommas(String.valueOf(chips));

            } else if (chips < 1000000000L) {
                value = chips / 1000000d;
                suffix = "M";
            } else if (chips < 1000000000000L) {
                value = chips / 1000000000d;
                suffix = "B";
            } else {
                value = chips / 1000000000000d;
                suffix = "T";
            }
            // Shifting one decimal place and testing mod 10 checks whether the scaled value is
            // whole. For 2,000,000 the value is 2.0 and scaled is 20, so the whole branch runs.
            // Because scaled/10 is a double, the result is "2.0 M".
            double scaled = value * 10; // Move decimal place by one
            boolean isWhole = (scaled % 10 == 0); // Divible by 10

            if (isWhole)
                formatChips = (scaled / 10) + " " + suffix;
            else {
                // The pattern keeps at most two decimals. 1,234,567 gives 1.234567, formatted as
                // "1.23", so the result is "1.23 M". US symbols keep the separator a dot, so
                // Double.valueOf can parse the text back. Going through a double also drops
                // trailing zeros: 1,500,000 gives "1.5 M".
                DecimalFormat df = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
                formatChips = Double.valueOf(df.format(value)) + " " + suffix;
            }

            return formatChips;

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure falls back to the bare digits, for example "1500000".
            return String.valueOf(chips);
        }
    }

    public static long getLastDate() {
        // Stored as a long under "ldate" and reads 0 until set.
        return prefs.getLong("ldate", 0);
    }

    public static void setLastDate(long val) {
        editor.putLong("ldate", val).commit();
    }

    // Shows the dialog only while its activity is still alive.
    public static final void showDialogSafely(Dialog dialogFragment) {
        try {
            // Looks at the base context under the dialog's wrapper context to find the owning
            // activity. If the dialog's context is not a ContextWrapper, the cast throws, the
            // outer catch prints the trace, and nothing is shown.
            if (((ContextWrapper) dialogFragment.getContext()).getBaseContext() instanceof Activity) {
                // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1) on, so older
                // devices check isFinishing alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Shows the dialog only while the activity is neither finishing nor destroyed
                    // and the dialog is not already open. Calling it twice therefore does not show
                    // it twice.
                    if (!((Activity) ((ContextWrapper) dialogFragment.getContext()).getBaseContext()).isFinishing() && !((Activity) ((ContextWrapper) dialogFragment.getContext()).getBaseContext()).isDestroyed() && !dialogFragment.isShowing()) {
                        try {
                            dialogFragment.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (!((Activity) ((ContextWrapper) dialogFragment.getContext()).getBaseContext()).isFinishing() && !dialogFragment.isShowing()) {
                    try {
                        dialogFragment.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // When the base context is not an activity, the only check is whether the dialog
                // is already showing.
                try {
                    if (!dialogFragment.isShowing()) {
                        dialogFragment.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Dismisses the dialog only while its activity is still alive.
    public static final void dismissDialogSafely(Dialog dialogFragment) {
        try {
            // Mirrors showDialogSafely: the activity is found through the wrapper's base context,
            // and a context that is not a ContextWrapper ends in the outer catch.
            if (((ContextWrapper) dialogFragment.getContext()).getBaseContext() instanceof Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Dismisses only while the dialog is showing and its activity is neither
                    // finishing nor destroyed. Otherwise the call does nothing.
                    if (!((Activity) ((ContextWrapper) dialogFragment.getContext()).getBaseContext()).isFinishing() && !((Activity) ((ContextWrapper) dialogFragment.getContext()).getBaseContext()).isDestroyed() && dialogFragment.isShowing()) {
                        try {
                            dialogFragment.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (!((Activity) ((ContextWrapper) dialogFragment.getContext()).getBaseContext()).isFinishing() && dialogFragment.isShowing()) {
                    try {
                        dialogFragment.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // For a non-activity context, the dialog is dismissed whenever it is showing.
                    if (dialogFragment.isShowing()) {
                        dialogFragment.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setMagicBoxTime(int timer) {
        // Stored as a plain int under "magicBoxTime" and reads 0 until set.
        editor.putInt("magicBoxTime", timer).commit();
    }

    public static int getMagicBoxTime() {
        return prefs.getInt("magicBoxTime", 0);
    }

    public static void setShowHourlyBonus(boolean isShow) {
        editor.putBoolean("isShowHourlyBonus", true).commit();
    }


    public static void setFirstTimeMagicCall(boolean firstTimeMagicCall) {
        editor.putBoolean("FirstTimeMagicCall", false).commit();
    }

    public static boolean getFirstTimeMagicCall() {
        // Reads true until something is written under this key.
        return prefs.getBoolean("FirstTimeMagicCall", true);
    }

    public static void setQuestMindicourtToday(int mindicourtToday) {
        editor.putInt("quest_mindicourt_today", mindicourtToday).commit();
    }

    public static void setQuestWonToday(int wonToday) {
        editor.putInt("quest_won_today", wonToday).commit();
    }

    public static void setQuestWatchvideoToday(int videoToday) {
        editor.putInt("quest_watchvideo_today", videoToday).commit();
    }

    public static void setQuestOfferwallToday(int offerwallToday) {
        editor.putInt("quest_offerwall_today", offerwallToday).commit();
    }

    public static void setQuestShareToday(int shareToday) {
        editor.putInt("quest_share_today", shareToday).commit();
    }

    public static int getQuestMindicourt() {
        return prefs.getInt("quest_mindicourt", 0);
    }

    public static void setQuestWongame(int qWongame) {
        editor.putInt("quest_wongame", qWongame).commit();
    }

    public static int getQuestWongame() {
        return prefs.getInt("quest_wongame", 0);
    }

    public static int getQuestOfferwall() {
        return prefs.getInt("quest_offerwall", 0);
    }

    public static void setQuestWatchvideo(int qWatchvideo) {
        editor.putInt("quest_watchvideo", qWatchvideo).commit();
    }

    public static int getQuestWatchvideo() {
        return prefs.getInt("quest_watchvideo", 0);
    }

    public static int getQuestShare() {
        return prefs.getInt("quest_share", 0);
    }

    public static void clearQuestMindicourtClaimToday(int qMindicourt) {
        editor.putInt("quest_mindicourt_calim_today", 0).commit();
    }

    public static void clearQuestWonClaimToday(int qWongame) {
        editor.putInt("quest_won_calim_today", 0).commit();
    }

    public static void clearQuestVideoClaimToday(int watchvideo) {
        editor.putInt("quest_video_calim_today", 0).commit();
    }

    public static void clearQuestOfferClaimToday(int offerwall) {
        editor.putInt("quest_offer_calim_today", 0).commit();
    }

    public static void clearQuestShareClaimToday(int share) {
        editor.putInt("quest_share_calim_today", 0).commit();
    }


    public static void setQuestRemoveAdsClaimLife(int v) {
        editor.putInt("quest_removeads_calim_life", 1).commit();
    }

    public static void resetDailyNotiCount(int v) {
        editor.putInt("daily_noti_count", 0).commit();

    }

    public static void resetQuestRemoveAds(int v) {
    editor.putInt("quest_RemoveAds",0).commit();
    }

    public static void setPushNoti(boolean val) {
        editor.putBoolean("PUSH_NOTI", val).commit();
    }

    public static boolean getPushNoti() {
        // Push notifications default to on.
        return prefs.getBoolean("PUSH_NOTI", true);
    }

    public static boolean getQuestNoti() {
        // Both notification flags read false until written, and no setter in this class writes
        // them.
        return prefs.getBoolean("QUEST_NOTI", false);
    }

    public static boolean getAchivementNoti() {
        return prefs.getBoolean("ACHIVEMENT_NOTI", false);
    }

    public static void setSound(boolean val) {
        editor.putBoolean("SOUND", val).commit();
    }

    public static boolean getSound() {
        // Sound and vibration both default to on.
        return prefs.getBoolean("SOUND", true);
    }

    public static void setVibrate(boolean val) {
        editor.putBoolean("VIBRATE", val).commit();
    }

    public static boolean getVibrate() {
        return prefs.getBoolean("VIBRATE", true);
    }

    public static void setRemoveAdPurchased(boolean rAds) {
        editor.putBoolean("removeAdPurchased", true).commit();
    }
    public static boolean getRemoveAdPurchased() {
        // Reads false until a value has been stored under "removeAdPurchased".
        return prefs.getBoolean("removeAdPurchased", false);
    }

    public static void resetPlayingBonusCollectCount(int i) {

        editor.putInt("playing_bonus_collect_count", 0).commit();
    }

    public static void resetPendingChips(int i) {
        editor.putInt("PendingChips", 0).commit();
    }

    public static void setRestoreBtnClicked(boolean restoreBtnClicked) {
        editor.putBoolean("GetRestoreBtnClicked", true).commit();
    }

    public static boolean getRestoreBtnClicked() {
        // Reads false until a value has been stored under "GetRestoreBtnClicked".
        return prefs.getBoolean("GetRestoreBtnClicked", false);
    }

}
