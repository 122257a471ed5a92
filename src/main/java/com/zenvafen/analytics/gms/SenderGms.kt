/*
 * Google Analytics sender: one tracker, made from the ga_trackingId string, receives one event hit
 * per send.
 */
package com.zenvafen.analytics.gms

import android.content.Context
import android.os.Bundle
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.zenvafen.analytics.R
import com.zenvafen.analytics.events.Sender

/**
 * Sends each event to Google Analytics as an event hit whose action is the key and whose fields
 * are the bundle's values.
 */
class SenderGms(context: Context) : Sender {

    private val tracker: Tracker =
        GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.ga_trackingId))

    override fun send(key: String, bundle: Bundle) {
        val event = HitBuilders.EventBuilder(CATEGORY, key)
        // Values are sent as text; a null value becomes the string null, so a missing panel reason
        // arrives as null.
        bundle.keySet().forEach { event.set(it, bundle.get(it).toString()) }
        tracker.send(event.build())
    }

    companion object {
        /**
         * Every hit shares this category.
         */
        private const val CATEGORY = "event"
    }
}
