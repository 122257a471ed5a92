/*
 * Listener told the key of each analytics value that changes.
 */
package com.zenvafen.analytics

interface AnalyticsChangeListener {
    fun onAnalyticChanged(key: String)
}
