package com.zenvafen.analytics

import java.util.TreeMap

/**
 * Default storage. Values live only in memory and are lost when the process ends.
 */
object MapAnalyticsStorage : LocalAnalyticsStorage{
    /**
     * Lugar donde se guardan los contadores
     */
    private val map = TreeMap<String,Int>()

    /**
     * Modifica un analytics.
     */
    override fun put(key: String, value: Int) {
        map[key] = value
    }

    /**
     * Obtiene el valor actual asociado
     */
    override fun getInt(key: String): Int? {
        return map[key]
    }
}
