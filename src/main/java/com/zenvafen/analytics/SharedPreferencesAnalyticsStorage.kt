/*
 * Stores integer counters in the given SharedPreferences. Absent keys read as null rather than 0,
 * and put() writes asynchronously via apply().
 */
package com.zenvafen.analytics

import android.content.SharedPreferences

class SharedPreferencesAnalyticsStorage(private val prefs: SharedPreferences) : LocalAnalyticsStorage {

    override fun put(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun getInt(key: String): Int? {
        return if (prefs.contains(key)) prefs.getInt(key, 0) else null
    }
}
