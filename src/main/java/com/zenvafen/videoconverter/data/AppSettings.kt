/*
 * Opens the app's private preferences file and exposes a RemoteConfig built on that file with the
 * key "remote_config".
 */
package com.zenvafen.videoconverter.data

import android.content.Context
import com.zenvafen.videoconverter.data.app.RemoteConfig

/**
 * Settings the app keeps for itself.
 */
class AppSettings(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val remoteConfig = RemoteConfig(prefs, "remote_config")

    private companion object {
        const val PREFS_NAME = "app_settings"
    }
}
