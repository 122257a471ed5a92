/*
 * Exposes one Boolean flag, pendingActivation, read and written through a SharedPreferences
 * delegate keyed by the given prefix plus ":pending_activation".
 */
package com.zenvafen.videoconverter.data.app

import android.content.SharedPreferences
import com.sellevex.delegate.sharedpreferences.cache.SharedPreferencesCacheDelegateBoolean

class RemoteConfig(prefs: SharedPreferences, prefix: String) {

    private val pendingActivationDelegate =
        SharedPreferencesCacheDelegateBoolean(prefs, "$prefix:pending_activation", true)

    var pendingActivation: Boolean by pendingActivationDelegate

}
