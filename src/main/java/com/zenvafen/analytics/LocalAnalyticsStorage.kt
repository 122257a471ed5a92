/*
 * Integer storage by string key, written with put and read back with getInt.
 */
package com.zenvafen.analytics

/**
 * Where the local analytics counters are kept.
 */
interface LocalAnalyticsStorage {
    fun put(key: String, value: Int)

    /** Null when nothing is stored under the key. */
    fun getInt(key: String): Int?
}
