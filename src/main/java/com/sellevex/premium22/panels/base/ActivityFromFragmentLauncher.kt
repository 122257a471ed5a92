/*
 * Hosts one panel fragment as a full screen: createIntent packs a panel id, a reason and data into
 * extras, and onCreate rebuilds the Parameters and has the application's PanelCreator make the
 * fragment.
 */
package com.sellevex.premium22.panels.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellevex.premium.launcher.PanelCreator
import timber.log.Timber

/**
 * Shows a panel fragment, created by id through the application's [PanelCreatorProvider], as an
 * activity of its own.
 */
class ActivityFromFragmentLauncher : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the panel itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState != null) return
        val provider = application as? PanelCreatorProvider
            ?: throw IllegalStateException("La aplicación debe implementar PanelCreatorProvider")
        try {
            val fragment = provider.panelCreator.createFragmentChecked(parameters(intent))
            // android.R.id.content is the activity's root view, so no layout is needed.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        } catch (e: PanelCreator.CreationException) {
            Timber.e(e, "No se ha podido crear el panel")
            // A panel that cannot be created closes the activity instead of leaving it empty.
            finish()
        }
    }

    companion object {
        private const val K_PANEL_ID = "panel_id"
        private const val K_REASON = "panel_reason"
        private const val K_DATA = "panel_data"

        fun createIntent(context: Context, parameters: PanelCreator.Parameters): Intent =
            Intent(context, ActivityFromFragmentLauncher::class.java)
                .putExtra(K_PANEL_ID, parameters.panelId)
                .putExtra(K_REASON, parameters.reason)
                .putExtra(K_DATA, parameters.data)

        /**
         * A missing id or reason becomes an empty string, while the data stays null when it is
         * absent.
         */
        private fun parameters(intent: Intent) = PanelCreator.Parameters(
            intent.getStringExtra(K_PANEL_ID).orEmpty(),
            intent.getStringExtra(K_REASON).orEmpty(),
            intent.getBundleExtra(K_DATA),
        )
    }
}
