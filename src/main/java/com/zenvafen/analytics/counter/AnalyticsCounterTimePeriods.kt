/*
 * Decides when a counter's total starts over. reset is true once the current time reaches the
 * start of the calendar period that follows the last use, in the default time zone and locale.
 */
package com.zenvafen.analytics.counter

import android.content.SharedPreferences
import java.util.Calendar

/**
 * A total that starts again once the calendar period (day, week, month, year) of its last use
 * is over.
 */
abstract class AnalyticsCounterTimePeriod(
    prefs: SharedPreferences,
    prefixKey: String,
    key: String,
    private val period: Int
) : AnalyticsCounterTime(prefs, prefixKey, key) {

    override fun reset(): Boolean {
        val nextPeriod = Calendar.getInstance().apply {
            timeInMillis = getLastUse()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            when (period) {
                // Steps back to the locale's first weekday: with the last use on a Wednesday and
                // Monday as the first day, (4 - 2 + 7) % 7 = 2 days back, so the next period
                // starts at midnight on the following Monday.
                Calendar.WEEK_OF_YEAR -> add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7))
                Calendar.MONTH -> set(Calendar.DAY_OF_MONTH, 1)
                Calendar.YEAR -> set(Calendar.DAY_OF_YEAR, 1)
            }
            // For days, adding one to DAY_OF_YEAR after the truncation simply gives the next
            // midnight.
            add(period, 1)
        }
        return System.currentTimeMillis() >= nextPeriod.timeInMillis
    }
}

/**
 * Each subclass picks the Calendar field whose period it counts.
 */
class AnalyticsCounterTimeDay(prefs: SharedPreferences, prefixKey: String, key: String) :
    AnalyticsCounterTimePeriod(prefs, prefixKey, key, Calendar.DAY_OF_YEAR)

class AnalyticsCounterTimeWeek(prefs: SharedPreferences, prefixKey: String, key: String) :
    AnalyticsCounterTimePeriod(prefs, prefixKey, key, Calendar.WEEK_OF_YEAR)

class AnalyticsCounterTimeMonth(prefs: SharedPreferences, prefixKey: String, key: String) :
    AnalyticsCounterTimePeriod(prefs, prefixKey, key, Calendar.MONTH)

class AnalyticsCounterTimeYear(prefs: SharedPreferences, prefixKey: String, key: String) :
    AnalyticsCounterTimePeriod(prefs, prefixKey, key, Calendar.YEAR)
