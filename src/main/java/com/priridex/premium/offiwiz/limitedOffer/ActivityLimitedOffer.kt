/*
 * Shows the limited-offer panel: it inflates a data-bound layout and hands it the `LimitedOfferVM`
 * produced by an injected `PanelVMFactory`. `inyect` fills that factory from the application's
 * dependency graph. The nested `Builder` turns panel settings into an Intent aimed at this
 * activity, with base extras written by `PremiumPanelActivity.prepareIntent` plus a primary
 * description.
 */
package com.priridex.premium.offiwiz.limitedOffer

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.sellevex.premium.launcher.PremiumPanelBuilder
import com.sellevex.premium.model.PremiumPanelReason
import com.sellevex.premium.view.PremiumPanelActivity
import com.sellevex.premium.visual.SizeAwareTextView
import com.priridex.premium.offiwiz.PanelVMFactory
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI
import com.zenvafen.dialogs.DialogStyle
import com.zenvafen.premium.offiwiz.R
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitedOfferPanelBinding

import javax.inject.Inject

/**
 * Ventana de ofertas limitadas
 */
class ActivityLimitedOffer : PremiumPanelActivity<LimitedOfferVM>() {

    /**
     * Tells the base activity which ViewModel class to request from the factory.
     */
    override val classVM: Class<LimitedOfferVM>  = LimitedOfferVM::class.java

    @Inject
    lateinit var premiumPriridexPanelFactory: PanelVMFactory


    /**
     * Reading this before `inyect` has run throws `UninitializedPropertyAccessException`, because
     * the property is `lateinit`.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = premiumPriridexPanelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: LibPremiumOffiwizLimitedOfferPanelBinding =
            DataBindingUtil.setContentView(this, R.layout.lib_premium_offiwiz_limited_offer_panel)
        // Gives the layout's binding expressions their ViewModel.
        binding.vm = viewModel


        // botón de cerrar
        binding.appCompatImageViewClose.setOnClickListener {
            // The close button takes the same path as the system back action.
            onBackPressed()
        }

        // Registers the five feature labels with one `SizeAwareTextView.Binder` and binds them
        // together as a group.
        SizeAwareTextView.Binder().add(binding.layoutFeatures.textViewFeature1)
            .add(binding.layoutFeatures.textViewFeature2)
            .add(binding.layoutFeatures.textViewFeature3)
            .add(binding.layoutFeatures.textViewFeature4)
            .add(binding.layoutFeatures.textViewFeature5)
            .bind()
    }

    override fun inyect() {
        val application = application
        // Besides failing early, this check smart-casts `application`, which lets the next line
        // reach `premiumOffiwizDI`.
        if (application !is PremiumOffiwizDI.Provider) {
            throw IllegalStateException("La aplicación debe implementar la interfaz PremiumPriridexDI.Provider")
        }

        application.premiumOffiwizDI.premiumOffiwizComponent.inject(this)

    }

    /**
     * Builder para instanciar [ActivityLimitedOffer]
     */
    class Builder : PremiumPanelBuilder {

        private var mDialogStyle: DialogStyle? = null
        private var mDialogTheme = 0
        /**
         * Left at 0 if never set, and `prepareIntent` passes 0 on without checking it.
         */
        private var mAppIcon = 0
        private var mAppName = 0
        private var mAppPrefix: String? = null
        private var mPremiumPanelReason: PremiumPanelReason? = null
        private var mPrimaryDescription: String? = null
        /**
         * Replaced on each `flags` call, unlike the launcher's OR-based `addFlags`.
         */
        private var mFlags = 0

        constructor(context: Context) : super(context)

        constructor(fragment: Fragment) : super(fragment)

        constructor(appCompatActivity: AppCompatActivity) : super(appCompatActivity)

        fun dialogStyle(dialogStyle: DialogStyle?): Builder {
            mDialogStyle = dialogStyle
            return this
        }

        fun dialogTheme(theme: Int): Builder {
            mDialogTheme = theme
            return this
        }

        fun appPrefix(appPrefix: String?): Builder {
            mAppPrefix = appPrefix
            return this
        }

        fun appIcon(@DrawableRes appIcon: Int): Builder {
            mAppIcon = appIcon
            return this
        }

        fun appName(@StringRes appName: Int): Builder {
            mAppName = appName
            return this
        }

        fun premiumPanelReason(premiumPanelReason: PremiumPanelReason?): Builder {
            mPremiumPanelReason = premiumPanelReason
            return this
        }

        fun primaryDescription(description: String?): Builder {
            mPrimaryDescription = description
            return this
        }

        fun flags(flags: Int): Builder {
            mFlags = flags
            return this
        }

        /**
         * Only the app prefix and the panel reason are required and throw
         * `IllegalArgumentException` when missing. The style, theme, icon, name, description and
         * flags are forwarded as they stand.
         */
        override fun prepareIntent(context: Context): Intent {

            val intent = Intent(context, ActivityLimitedOffer::class.java)

            val appPrefix = mAppPrefix ?: throw IllegalArgumentException("Ha olvidado establecer el prefijo de la aplicación antes de construir el panel premium")
            val panelReason = mPremiumPanelReason ?: throw IllegalArgumentException("Ha olvidado establecer la razón por la que se muestra el panel premium")

            PremiumPanelActivity.prepareIntent(
                intent,
                mDialogStyle,
                mDialogTheme,
                mAppIcon,
                mAppName,
                appPrefix,
                panelReason
            )

            // The value is put even when null, so the extra may exist with no value.
            intent.putExtra("primary_description", mPrimaryDescription)

            // ORs the flags into the Intent, so the default of 0 leaves its flags unchanged.
            intent.addFlags(mFlags)

            return intent
        }
    }

}
