/*
 * Keeps one period-bound counter in SharedPreferences, stored under prefixKey plus key, with a
 * last-use timestamp under the same key plus LAST_USE. addCount first asks the subclass's reset()
 * whether to zero the count, then adds and stamps the current time. Reads are cached in memory
 * after the first prefs lookup, and writes update the cache before an asynchronous apply().
 */
package com.zenvafen.analytics.counter

import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf

abstract class AnalyticsCounterTime(
    prefs: SharedPreferences,
    private val prefixKey: String,
    private val key: String
) : AnalyticsCounterParent(prefs){

    override fun addCount(addValue:Long)
    {
        if (reset()) {
            setCount(0)
        }
        setCount(getCount() + addValue)

        updateLastUse()
    }

    private var cachedCount:Long? = null

    protected fun getCount(): Long {
        if (cachedCount==null)
            // Loaded once; later reads use the cache, so edits made to prefs elsewhere are not
            // seen.
            cachedCount = prefs.getLong(prefixKey+key, 0)
        return cachedCount ?: 0
    }

    protected fun setCount(count: Long) {
        cachedCount = count
        prefs.edit().putLong(prefixKey+key, count).apply()
        updateLastUse()
    }

    private var cachedLastUse:Long? = null
    protected fun getLastUse(): Long {
        if (cachedLastUse== null)
            // With nothing stored yet, last use reads as the current time.
            cachedLastUse = prefs.getLong(prefixKey + key + LAST_USE_KEY, System.currentTimeMillis())
        return cachedLastUse ?: System.currentTimeMillis()
    }

    protected fun setLastUse(lastUse: Long) {
        cachedLastUse = lastUse
        prefs.edit().putLong(prefixKey + key + LAST_USE_KEY,lastUse).apply()
    }

    private fun updateLastUse()
    {
        setLastUse(System.currentTimeMillis())
    }

    abstract fun reset():Boolean

    override fun getBundle(): Bundle {
        return bundleOf(
            key to getCount()
        )
    }

    companion object{
        private const val LAST_USE_KEY = "LAST_USE"
    }
}
