/*
 * Keeps the daily free-conversion counter and an ads counter in a private preferences file, and
 * holds the parsed app config in memory. The conversion count is tied to the day stored beside it:
 * updateConversionUse resets the count to zero when the stored day differs from today, and
 * addConversionUseCount runs that check before adding one. The config exists only after
 * saveAppConfig succeeds, and getRequiredStorage needs it.
 */
package com.zenvafen.videoconverter.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.videoconverter.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's stored counters (free conversions of the day, ads) and the application config of
 * this run.
 */
public class PrefUtil implements AppConfigManager {

    private static final String PREFS = "video_converter_prefs";
    private static final String CONVERSION_USE_COUNT = "conversion_use_count";
    private static final String CONVERSION_USE_DAY = "conversion_use_day";
    private static final String ADS_COUNT = "ads_count";

    /** Free conversions a day. */
    private static final int CONVERSION_LIMIT = 5;

    private final Context context;
    private AppConfig appConfig;

    public PrefUtil(Context context) {
        this.context = context;
    }

    public static int getConversionLimit() {
        return CONVERSION_LIMIT;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A new day starts the free conversions again. */
    public void updateConversionUse(Context context) {
        // Days are compared as yyyyMMdd strings in the device's time zone. A missing stored day
        // never equals today, so the first call also sets the count to zero.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(prefs(context).getString(CONVERSION_USE_DAY, null))) {
            prefs(context).edit().putString(CONVERSION_USE_DAY, today).putInt(CONVERSION_USE_COUNT, 0).apply();
        }
    }

    /**
     * Returns the stored count without checking the day, so a count from an earlier day stays
     * until updateConversionUse runs.
     */
    public int getConversionUseCount(Context context) {
        return prefs(context).getInt(CONVERSION_USE_COUNT, 0);
    }

    public void addConversionUseCount(Context context) {
        updateConversionUse(context);
        // The count read here already sees the reset just applied, because SharedPreferences
        // updates its in-memory copy before writing to disk.
        prefs(context).edit().putInt(CONVERSION_USE_COUNT, getConversionUseCount(context) + 1).apply();
    }

    public boolean isFreeConversionAvailable(Context context) {
        // With a limit of 5, counts 0 to 4 allow a conversion and a count of 5 does not.
        return getConversionUseCount(context) < CONVERSION_LIMIT;
    }

    public void increaseAdsCount() {
        prefs(context).edit().putInt(ADS_COUNT, prefs(context).getInt(ADS_COUNT, 0) + 1).apply();
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public long getRequiredStorage() {
        // Throws NullPointerException until saveAppConfig has succeeded, so check isAppConfigReady
        // first.
        return appConfig.getRequiredStorage();
    }

    @Override
    public boolean isAppConfigReady() {
        return appConfig != null;
    }

    @Override
    public void saveAppConfig(String config) {
        // Gson returns null for an empty string. That case, or a config without keys, throws and
        // leaves any earlier config in place.
        AppConfig read = new Gson().fromJson(config, AppConfig.class);
        if (read == null || read.getKeys() == null) {
            throw new JsonParseException("The app config holds no keys");
        }
        appConfig = read;
    }
}
