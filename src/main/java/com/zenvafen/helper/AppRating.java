/*
 * Tracks when to offer a rating prompt, using a launch counter and a first-launch timestamp in the
 * "apprater" preferences. init must run on each start: it adds one to the count, stores the
 * first-launch time once, and replaces the instance getInstance returns, which is null before
 * that. isRateMyAppDisabled reads both values on every call, and disableShowAppRate sets a flag
 * that keeps the prompt off from then on.
 */
package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * When to offer rating the app: after a number of launches or of days since the first one, until
 * the user has dealt with the offer.
 */
public class AppRating {

    private static final String PREFS = "apprater";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String FIRST_LAUNCH = "date_firstlaunch";
    private static final String DONT_SHOW_AGAIN = "dontshowagain";

    private static AppRating instance;

    private final SharedPreferences prefs;
    private final int daysUntilPrompt;
    private final int launchesUntilPrompt;

    private AppRating(SharedPreferences prefs, int daysUntilPrompt, int launchesUntilPrompt) {
        this.prefs = prefs;
        this.daysUntilPrompt = daysUntilPrompt;
        this.launchesUntilPrompt = launchesUntilPrompt;
    }

    /** Called once per start: counts this launch and remembers the first one. */
    public static void init(Context context, int daysUntilPrompt, int launchesUntilPrompt) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit().putLong(LAUNCH_COUNT, prefs.getLong(LAUNCH_COUNT, 0) + 1);
        // Zero means no first launch is stored yet, so only the very first init writes the time.
        if (prefs.getLong(FIRST_LAUNCH, 0) == 0) {
            editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.apply();
        instance = new AppRating(prefs, daysUntilPrompt, launchesUntilPrompt);
    }

    public static AppRating getInstance() {
        return instance;
    }

    public boolean isRateMyAppDisabled() {
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return true;
        }
        boolean launches = prefs.getLong(LAUNCH_COUNT, 0) >= launchesUntilPrompt;
        boolean days = System.currentTimeMillis()
                >= prefs.getLong(FIRST_LAUNCH, 0) + TimeUnit.DAYS.toMillis(daysUntilPrompt);
        // Either threshold is enough: with launchesUntilPrompt 5 and a count of 3, the prompt
        // stays disabled until the count reaches 5 or daysUntilPrompt days have passed.
        return !(launches || days);
    }

    public void disableShowAppRate() {
        prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
    }
}
