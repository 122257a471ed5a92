/*
 * Keeps launch counters in a private SharedPreferences file behind one process-wide instance,
 * which init creates and getInstance returns; getInstance gives null before the first init.
 * increaseLaunchCount adds one per call, while increaseLaunchDay formats today as yyyyMMdd and
 * compares it with the stored day, so only its first call on a new calendar day raises the day
 * count and turns the panel flag back on. The advertisementUpdated flag lives only in memory: it
 * starts false with each new instance, and once increaseLaunchDay sets it, canUpdateAdvertisement
 * is false for that instance.
 */
package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the app's launches and the days it was used on, for timing the premium panels.
 */
public class AppLaunchCount {

    private static final String PREFS = "app_launch_count";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String LAUNCH_DAYS = "launch_days";
    private static final String LAST_LAUNCH_DAY = "last_launch_day";
    private static final String FIRST_INIT = "first_init";
    private static final String CAN_SHOW_PANEL = "can_show_panel";

    private static AppLaunchCount instance;

    private final Context application;
    private final SharedPreferences prefs;
    /** The panels are timed once per run of the app. */
    private boolean advertisementUpdated;

    private AppLaunchCount(Context context) {
        application = context.getApplicationContext();
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the instance of this run of the app, so its state outlives the activity. */
    public static void init(Context context) {
        // A new instance is built only on the first call or when the application context differs,
        // so repeated calls keep the in-memory flag.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new AppLaunchCount(context);
        }
    }

    public static AppLaunchCount getInstance() {
        return instance;
    }

    public int getLaunchCount() {
        return prefs.getInt(LAUNCH_COUNT, 0);
    }

    public void increaseLaunchCount() {
        prefs.edit().putInt(LAUNCH_COUNT, getLaunchCount() + 1).apply();
    }

    public boolean canUpdateAdvertisement() {
        return !advertisementUpdated;
    }

    /** Marks this run as timed; the first run of a new day counts the day and allows a panel again. */
    public void increaseLaunchDay() {
        advertisementUpdated = true;
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // The stored day is null before the first call, so that call always counts; with three
        // days stored, a call on a new day writes four.
        if (!today.equals(prefs.getString(LAST_LAUNCH_DAY, null))) {
            prefs.edit().putInt(LAUNCH_DAYS, getLaunchDaysCount() + 1)
                    .putString(LAST_LAUNCH_DAY, today)
                    .putBoolean(CAN_SHOW_PANEL, true)
                    .apply();
        }
    }

    public int getLaunchDaysCount() {
        return prefs.getInt(LAUNCH_DAYS, 0);
    }

    public void resetLaunchDays() {
        prefs.edit().putInt(LAUNCH_DAYS, 0).apply();
    }

    public boolean isFirstInit() {
        return prefs.getBoolean(FIRST_INIT, true);
    }

    public void setIsFirstInitKey(boolean firstInit) {
        prefs.edit().putBoolean(FIRST_INIT, firstInit).apply();
    }

    public boolean canShowPanel() {
        return prefs.getBoolean(CAN_SHOW_PANEL, true);
    }

    public void setCanShowPanelKey(boolean canShowPanel) {
        prefs.edit().putBoolean(CAN_SHOW_PANEL, canShowPanel).apply();
    }
}
