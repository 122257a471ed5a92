/*
 * Sender that writes each event's key and bundle to Timber's debug log.
 */
package com.zenvafen.analytics.events

import android.os.Bundle
import timber.log.Timber

/**
 * Only logs the events.
 */
class LogSenderImpl : Sender {
    override fun send(key: String, bundle: Bundle) {
        Timber.d("Analytics event %s %s", key, bundle)
    }
}
