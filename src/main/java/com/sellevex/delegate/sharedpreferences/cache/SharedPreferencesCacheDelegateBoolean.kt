/*
 * Lets a class declare a stored Boolean with by, backed by preferences.
 */
package com.sellevex.delegate.sharedpreferences.cache

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean property kept in preferences under [key], read from them once and then from memory.
 */
class SharedPreferencesCacheDelegateBoolean(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: Boolean,
) : ReadWriteProperty<Any?, Boolean> {

    private var cache: Boolean? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        cache ?: prefs.getBoolean(key, default).also { cache = it }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        cache = value
        // apply writes in the background, but the cache already holds the value.
        prefs.edit().putBoolean(key, value).apply()
    }
}
