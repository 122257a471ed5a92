/*
 * Base of the premium panel screens: a subclass supplies the view model class, its factory and its
 * injection, and this class turns the view model's purchased value into the activity result.
 * Callers fill the opening intent with prepareIntent. onCreate applies the theme before the window
 * is built, reads the description and reason, then starts the view model, which loads prices and
 * listens for purchases. A true value finishes with RESULT_OK, and a false one finishes through
 * exitPanel.
 */
package com.sellevex.premium.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.model.PremiumPanelReason
import com.sellevex.premium.view.vm.PanelVM
import com.zenvafen.analytics.events.AnalyticsSender
import com.zenvafen.dialogs.DialogStyle

/**
 * A premium panel. It ends with RESULT_OK (and an empty intent) once a purchase made the user
 * premium; leaving it, or a failed purchase, ends it with RESULT_CANCELED.
 */
abstract class PremiumPanelActivity<VM : PanelVM> : AppCompatActivity() {

    abstract val classVM: Class<VM>

    abstract fun getViewModelFactory(): ViewModelProvider.Factory

    /** Injects the panel's dependencies; runs before the view model is made. */
    abstract fun inyect()

    lateinit var viewModel: VM
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the theme styles the window and the inflated views; 0,
        // the value when the extra is missing, keeps the manifest theme.
        intent.getIntExtra(K_DIALOG_THEME, 0).takeIf { it != 0 }?.let { setTheme(it) }
        inyect()
        super.onCreate(savedInstanceState)
        // The provider keeps one view model per activity across configuration changes, so a
        // recreated activity gets the same one, and its start does not subscribe twice.
        viewModel = ViewModelProvider(this, getViewModelFactory()).get(classVM)
        loadArguments()
        // LiveData hands its current value to a new observer, so a recreated panel whose purchase
        // has already ended finishes at once.
        viewModel.purchased.observe(this) { purchased ->
            if (purchased) {
                setResult(RESULT_OK, Intent())
                finish()
            } else {
                exitPanel()
            }
        }
        viewModel.start(this)
    }

    /**
     * Reads the panel's settings from the intent that opened it and reports the opening to
     * analytics under the app's prefix, with the reason.
     */
    protected fun loadArguments() {
        viewModel.primaryDescription = intent.getStringExtra(K_PRIMARY_DESCRIPTION)
        intent.getStringExtra(K_APP_PREFIX)?.let { prefix ->
            AnalyticsSender.send(prefix, bundleOf(K_PANEL_REASON to intent.getStringExtra(K_PANEL_REASON)))
        }
    }

    fun exitPanel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val K_DIALOG_STYLE = "dialog_style"
        private const val K_DIALOG_THEME = "dialog_theme"
        private const val K_APP_ICON = "app_icon"
        private const val K_APP_NAME = "app_name"
        private const val K_APP_PREFIX = "app_prefix"
        private const val K_PANEL_REASON = "panel_reason"
        private const val K_PRIMARY_DESCRIPTION = "primary_description"

        @JvmStatic
        fun prepareIntent(
            intent: Intent,
            dialogStyle: DialogStyle?,
            dialogTheme: Int,
            appIcon: Int,
            appName: Int,
            appPrefix: String,
            premiumPanelReason: PremiumPanelReason?,
        ) {
            // A null style is stored as UNDEFINED, and a null reason as a null extra, which
            // loadArguments reads back as null.
            intent.putExtra(K_DIALOG_STYLE, (dialogStyle ?: DialogStyle.UNDEFINED).value)
                .putExtra(K_DIALOG_THEME, dialogTheme)
                .putExtra(K_APP_ICON, appIcon)
                .putExtra(K_APP_NAME, appName)
                .putExtra(K_APP_PREFIX, appPrefix)
                .putExtra(K_PANEL_REASON, premiumPanelReason?.name)
        }
    }
}
