/*
 * An analytics event, named by its key, with its parameters in a Bundle.
 */
package com.zenvafen.analytics

import android.os.Bundle

interface Event {
    val key: String
    val params: Bundle
}
