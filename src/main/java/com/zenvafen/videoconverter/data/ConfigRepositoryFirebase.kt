/*
 * Reads two JSON values from Firebase Remote Config and parses them with Gson: the extra
 * subscription plans, and the insistence panels for each panel id. awaitInit must run before the
 * values are read, since only it activates fetched values. The pendingActivation flag in
 * RemoteConfig records that a fetch succeeded, so the following run knows to activate.
 */
package com.zenvafen.videoconverter.data

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig
import com.zenvafen.videoconverter.data.app.RemoteConfig
import com.zenvafen.videoconverter.premium.PremiumPanelExtraConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * The app's remote config. Values fetched during one run are activated at the start of the next
 * one, so a run never sees its values change.
 */
class ConfigRepositoryFirebase(
    context: Context,
    private val gson: Gson,
    private val remoteConfig: RemoteConfig,
) : PremiumPanelExtraConfig {

    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        // The defaults make both keys parse to an empty list or map before any fetch has been
        // activated.
        setDefaultsAsync(mapOf(K_EXTRA_SUBSCRIPTIONS to "[]", K_INSISTENCE_PANELS to "{}"))
    }

    /**
     * Activates what the previous run fetched, then fetches in the background for the next run.
     */
    suspend fun awaitInit() {
        if (remoteConfig.pendingActivation) {
            // Resumes on completion whatever the outcome, so a failed activation still clears the
            // flag below.
            suspendCancellableCoroutine { continuation ->
                firebaseRemoteConfig.activate().addOnCompleteListener { continuation.resume(Unit) }
            }
            remoteConfig.pendingActivation = false
        }
        // The fetch is not awaited, so awaitInit returns while it runs; a failed fetch leaves the
        // flag as it was.
        firebaseRemoteConfig.fetch().addOnCompleteListener { task ->
            if (task.isSuccessful) remoteConfig.pendingActivation = true
        }
    }

    /** Subscriptions sold besides the app's own, or null when the value can't be read. */
    val extraSubscriptionPlanes: List<SubscriptionInfo>?
        get() = parse(K_EXTRA_SUBSCRIPTIONS, object : TypeToken<List<SubscriptionInfo>>() {})

    override fun getInsistencePanelConfig(panelParameters: PanelCreator.Parameters): InsistenceFragmentConfig {
        // For example, a value of {"main":{"cancel":"p2"}} with panel id "main" gives
        // insistenceCancel for p2 and no insistenceClose. An unknown id or an unreadable value
        // gives neither.
        val insistence = parse(K_INSISTENCE_PANELS, object : TypeToken<Map<String, InsistencePanels>>() {})
            ?.get(panelParameters.panelId)
        return InsistenceFragmentConfig(
            panelParameters = panelParameters,
            insistenceCancel = insistence?.cancel?.let { InsistenceFragmentConfig.Insistence(it) },
            insistenceClose = insistence?.close?.let { InsistenceFragmentConfig.Insistence(it) },
        )
    }

    /**
     * Only malformed JSON is caught and turned into null with a log line; any other exception
     * reaches the caller.
     */
    private fun <T> parse(key: String, type: TypeToken<T>): T? = try {
        gson.fromJson(firebaseRemoteConfig.getString(key), type.type)
    } catch (e: JsonSyntaxException) {
        Timber.e(e, "Valor no válido de %s en la configuración remota", key)
        null
    }

    /** The panels shown when a panel is cancelled or closed without buying, by their ids. */
    private class InsistencePanels(val cancel: String?, val close: String?)

    private companion object {
        const val K_EXTRA_SUBSCRIPTIONS = "extra_subscription_plans"
        const val K_INSISTENCE_PANELS = "insistence_panels"
    }
}
