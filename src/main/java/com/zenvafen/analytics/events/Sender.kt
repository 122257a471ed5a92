/*
 * One destination for analytics events, called once per event with its key and bundle.
 */
package com.zenvafen.analytics.events

import android.os.Bundle

/**
 * Where AnalyticsSender hands each event.
 */
interface Sender {
    fun send(key: String, bundle: Bundle)
}
