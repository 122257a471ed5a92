/*
 * Routes analytics events through a replaceable Sender, optionally merging in data from a planted
 * counter first.
 */
package com.zenvafen.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zenvafen.analytics.counter.AnalyticsCounter

class AnalyticsSender private constructor(){
    companion object {

        @Volatile private var instance: Sender = LogSenderImpl()
        private var instanceCounter: AnalyticsCounter? = null

        @JvmStatic
        fun send(key:String, bundle: Bundle){

            // With no counter planted an empty bundle is used; the caller's entries are put after,
            // so they win on matching keys.
            val map = instanceCounter?.addCount(key = key) ?: bundleOf()

            map.putAll(bundle)

            instance.send(key, map)
        }

        @JvmStatic
        fun plant(sender: Sender) {
            instance = sender
        }

        @JvmStatic
        fun plantCounter(analyticsCounter: AnalyticsCounter?=null) {
            instanceCounter = analyticsCounter
        }

    }
}
