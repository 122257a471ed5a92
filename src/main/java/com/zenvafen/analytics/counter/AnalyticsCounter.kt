/*
 * Entry point for counting events: each key gets one AnalyticsCounterTimes, kept in memory and
 * backed by the shared preferences.
 */
package com.zenvafen.analytics.counter

import android.content.SharedPreferences
import android.os.Bundle

/**
 * Counts each event by day, week, month and year.
 */
class AnalyticsCounter(private val prefs: SharedPreferences) {

    private val counters = HashMap<String, AnalyticsCounterTimes>()

    /** Counts one more of the event and returns its totals. */
    @Synchronized
    fun addCount(key: String): Bundle {
        // Synchronized, so two threads cannot make two counters for one key.
        val counter = counters.getOrPut(key) { AnalyticsCounterTimes(prefs, key) }
        counter.addCount()
        return counter.getBundle()
    }
}
