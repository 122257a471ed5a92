/*
 * Fans each count out to day, week, month and year counters that share one preference prefix, and
 * merges their bundles into one.
 */
package com.zenvafen.analytics.counter

import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf

class AnalyticsCounterTimes(prefs: SharedPreferences, key:String) : AnalyticsCounterParent(prefs) {

    /**
     * For key "LOGIN" the day count is stored under "LOGIN_EVENT_COUNT_DAY".
     */
    private val prefixKey = "${key}_EVENT_"

    val times: List<AnalyticsCounterTime> = listOf(
        AnalyticsCounterTimeDay(prefs, prefixKey, COUNT_DAY),
        AnalyticsCounterTimeWeek(prefs, prefixKey, COUNT_WEEK),
        AnalyticsCounterTimeMonth(prefs, prefixKey, COUNT_MONTH),
        AnalyticsCounterTimeYear(prefs, prefixKey, COUNT_YEAR)
    )

    override fun addCount(addValue: Long) {
        times.forEach {timer ->
            timer.addCount(addValue)
        }
    }

    override fun getBundle(): Bundle {
        // Bundle keys carry no prefix, so the result holds just the four COUNT_* entries.
        return bundleOf().apply {
            times.forEach {timer ->
                putAll(timer.getBundle())
            }
        }
    }

    companion object{
        private const val COUNT_DAY = "COUNT_DAY"
        private const val COUNT_WEEK = "COUNT_WEEK"
        private const val COUNT_MONTH = "COUNT_MONTH"
        private const val COUNT_YEAR = "COUNT_YEAR"
    }
}
