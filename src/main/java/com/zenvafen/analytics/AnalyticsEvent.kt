/*
 * Wraps an event key and a Bundle of parameters. Each addParam stores its value as a string and
 * returns the same event, so 3 becomes "3" and true becomes "true".
 */
package com.zenvafen.analytics

import android.os.Bundle

class AnalyticsEvent private constructor(
    override val key: String,
    override val params: Bundle
) : Event {

    fun addParam(paramName: String, paramValue: String): AnalyticsEvent {
        params.putString(paramName, paramValue)
        return this
    }

    fun addParam(paramName: String, paramValue: Int): AnalyticsEvent {
        return addParam(paramName, paramValue.toString())
    }

    fun addParam(paramName: String, paramValue: Boolean): AnalyticsEvent {
        return addParam(paramName, paramValue.toString())
    }
}
