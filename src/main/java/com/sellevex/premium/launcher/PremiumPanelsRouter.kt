/*
 * Launches premium panel activities through an ActivityResultRegistry and chains panels when a
 * result comes back. If the panel reports an HTML error, the same panel is relaunched with HTML
 * disabled. If it returns without a purchase, PanelCreator supplies the next panel. The callback
 * fires only once no further panel is launched. The router must observe a lifecycle so that
 * onCreate registers the launcher before any launch call. Otherwise the lateinit launcher is
 * uninitialized. The current parameters and caller extras can be written with saveState and passed
 * back as savedState.
 */
package com.sellevex.premium.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sellevex.premium.launcher.PanelCreator.CreationException
import com.sellevex.premium.launcher.PanelCreator.Parameters
import java.lang.ref.WeakReference
import java.util.UUID
import timber.log.Timber

class PremiumPanelsRouter(
        context: Context,
        private val panelCreator: PanelCreator,
        private val registry: ActivityResultRegistry,
        savedState: Bundle? = null,
        private val callback: ActivityResultCallback<Result>? = null
) : DefaultLifecycleObserver {

    companion object {
        private const val K_PANEL_ID = "k_panel_id"
        private const val K_PANEL_REASON = "k_panel_reason"
        private const val K_PANEL_DATA = "k_panel_data"
        private const val K_EXTRAS = "k_extras"
        private const val K_REGISTER_KEY = "k_register_key"
    }

    data class Result(val purchased: Boolean, val extraData: Bundle?)

    /**
     * Parameters are restored only when both panel id and reason are present; the data bundle is
     * optional.
     */
    private var panelParameters = savedState?.run {
        val panelId = getString(K_PANEL_ID)
        val reason = getString(K_PANEL_REASON)
        if (panelId != null && reason != null) {
            Parameters(panelId, reason, getBundle(K_PANEL_DATA))
        } else null
    }
    private var extraData = savedState?.getBundle(K_EXTRAS)

    private val wrContext = WeakReference(context)
    /**
     * A key found in savedState is reused; otherwise a random suffix keeps each router's
     * registration distinct.
     */
    private val registryKey = savedState?.getString(K_REGISTER_KEY)
        ?: "premium_panels_router#${UUID.randomUUID()}"

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register(
            registryKey,
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            invokeCallback(it.resultCode)
        }
    }

    private fun invokeCallback(resultCode: Int) {
        val result = PanelResult(resultCode)
        // For example, an HTML error retries the current panel, a non-purchase asks nextPanel for
        // another, and a purchase yields null so the flow ends.
        val parameters: Parameters? = when {
            result.isHtmlError -> {
                panelParameters?.copy(
                    data = (panelParameters?.data ?: bundleOf()).also {
                        it.putBoolean("K_CAN_BE_HTML", false)
                    }
                )
            }

            !result.isPurchased -> {
                panelParameters?.run { panelCreator.nextPanel(this) }
            }
            else -> null
        }
        // launched is false only when there are no parameters or internalLaunch throws
        // CreationException.
        val launched = parameters?.let {
            try {
                internalLaunch(it)
                true
            } catch (e: CreationException) {
                Timber.e(e, "Error al lanzar el siguiente panel")
                false
            }
        } ?: false
        // Purchase is reported as RESULT_OK, together with the extras given to launchChecked.
        if (launched.not()) {
            callback?.onActivityResult(Result(
                resultCode == Activity.RESULT_OK,
                extraData
            ))
        }
    }

    @Throws(CreationException::class)
    private fun internalLaunch(parameters: Parameters) {
        wrContext.get()?.let { context ->
            panelCreator.createIntentChecked(context, parameters)?.let { intent ->
                panelParameters = parameters
                launcher.launch(intent)
            }
        }
    }

    @Throws(CreationException::class)
    fun launchChecked(parameters: Parameters, extraData: Bundle? = null) {
        // Extras are replaced before the launch attempt, so they stay set even if creation throws.
        this.extraData = extraData
        internalLaunch(parameters)
    }

    @Deprecated("Use launchChecked()", ReplaceWith("launchChecked(parameters, extraData)"))
    fun launch(parameters: Parameters, extraData: Bundle? = null): Boolean = try {
        launchChecked(parameters, extraData)
        true
    } catch (e: CreationException) {
        Timber.e(e, "No se ha podido lanzar el panel")
        false
    }

    /**
     * Id, reason and data are written only when parameters exist, and data only when non-null,
     * matching what the constructor restores.
     */
    fun saveState(): Bundle = Bundle().apply {
        panelParameters?.let {
            putString(K_PANEL_ID, it.panelId)
            putString(K_PANEL_REASON, it.reason)
            if (it.data != null) {
                putBundle(K_PANEL_DATA, it.data)
            }
        }
        extraData?.let {
            putBundle(K_EXTRAS, it)
        }
    }

}
