/*
 * Defines counters backed by SharedPreferences that accumulate a count and export it as a Bundle.
 */
package com.zenvafen.analytics.counter

import android.content.SharedPreferences
import android.os.Bundle

abstract class AnalyticsCounterParent (
    protected val prefs: SharedPreferences
) {
    abstract fun addCount(addValue:Long = 1)

    abstract fun getBundle():Bundle
}
