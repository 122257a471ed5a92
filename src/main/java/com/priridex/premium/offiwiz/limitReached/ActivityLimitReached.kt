package com.priridex.premium.offiwiz.limitReached

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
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
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedPanelBinding
import javax.inject.Inject

class ActivityLimitReached : PremiumPanelActivity<LimitReachedVM>() {

    companion object {
        private const val K_COUNT_DOWN = "count_down"
    }

    override val classVM = LimitReachedVM::class.java

    @Inject
    lateinit var premiumPriridexPanelFactory: PanelVMFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadArguments()
        initBinding(
            DataBindingUtil.setContentView<LibPremiumOffiwizLimitReachedPanelBinding>(
                this,
                R.layout.lib_premium_offiwiz_limit_reached_panel
            )
        )
    }

    fun initBinding(binding: LibPremiumOffiwizLimitReachedPanelBinding?) {
        // A null binding leaves the panel without a view model, listeners or count-down.
        if (binding == null) return
        binding.vm = viewModel
        binding.appCompatImageViewClose.setOnClickListener { onBackPressed() }
        // LinkMovementMethod makes the links in these texts respond to taps.
        binding.textViewTermsOfUse.movementMethod = LinkMovementMethod.getInstance()
        binding.textViewPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        // The feature texts and the timer texts form two separate binder groups.
        SizeAwareTextView.Binder()
            .add(binding.layoutFeatures.textViewFeature1)
            .add(binding.layoutFeatures.textViewFeature2)
            .add(binding.layoutFeatures.textViewFeature3)
            .add(binding.layoutFeatures.textViewFeature4)
            .add(binding.layoutFeatures.textViewFeature5)
            .bind()
        SizeAwareTextView.Binder()
            .add(binding.layoutTimer.textViewHours)
            .add(binding.layoutTimer.textViewHoursSeparator)
            .add(binding.layoutTimer.textViewMinutes)
            .add(binding.layoutTimer.textViewMinutesSeparator)
            .add(binding.layoutTimer.textViewSeconds)
            .bind()
        // Without the extra, the count-down starts from 0.
        viewModel.initCountDown(intent.getLongExtra(K_COUNT_DOWN, 0))
    }

    /**
     * The factory is only set once inyect has run, so it must not be read before injection.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = premiumPriridexPanelFactory

    /**
     * Throws unless the Application implements PremiumOffiwizDI.Provider. Otherwise
     * premiumPriridexPanelFactory would stay uninitialised.
     */
    override fun inyect() {
        (application as? PremiumOffiwizDI.Provider)?.premiumOffiwizDI
            ?.premiumOffiwizComponent?.inject(
            this
        )
            ?: throw IllegalStateException("La aplicación debe implementar la interfaz PremiumPriridexDI.Provider")
    }

    /**
     * Collects the panel options and turns them into an Intent for this activity. appPrefix and
     * premiumPanelReason are required.
     */
    class Builder : PremiumPanelBuilder {

        private var mDialogStyle: DialogStyle? = null
        /**
         * Theme, icon and name keep 0 when not set, and 0 is passed through as is.
         */
        private var mDialogTheme: Int = 0
        private var mAppPrefix: String? = null
        private var mAppIcon: Int = 0
        private var mAppName: Int = 0
        private var mPremiumPanelReason: PremiumPanelReason? = null

        private var mPrimaryDescription: String? = null
        /**
         * These are added to the intent flags, so 0 leaves them unchanged.
         */
        private var mFlags = 0
        /**
         * The default of 0 matches the activity's fallback when the extra is missing.
         */
        private var mCountDown: Long = 0

        /**
         * Crea el `builder` usando la actividad como contexto.
         *
         * @param appCompatActivity actividad que proporciona el contexto
         */
        constructor(appCompatActivity: AppCompatActivity?) : super(appCompatActivity)

        constructor(fragment: Fragment?) : super(fragment)

        constructor(context: Context?) : super(context)

        fun dialogStyle(dialogStyle: DialogStyle?): Builder {
            mDialogStyle = dialogStyle
            return this
        }

        fun dialogTheme(theme: Int): Builder {
            mDialogTheme = theme
            return this
        }

        /**
         * Establece el prefijo del producto actual. Es obligatorio antes de crear el panel.
         *
         * @param appPrefix prefijo del producto
         * @return builder
         */
        fun appPrefix(appPrefix: String?): Builder {
            mAppPrefix = appPrefix
            return this
        }

        /**
         * Establece el icono de la aplicación/producto que se muestra en el panel Premium.
         *
         * @param appIcon icono de la aplicación/producto.
         * @return builder
         */
        fun appIcon(appIcon: Int): Builder {
            mAppIcon = appIcon
            return this
        }

        /**
         * Establece el literal de nombre de la aplicación/producto que se muestra en el panel
         * Premium.
         *
         * @param appName nombre de la aplicación/producto.
         * @return builder
         */
        fun appName(appName: Int): Builder {
            mAppName = appName
            return this
        }

        /**
         * Establece la razón por la que se muestra el panel Premium. Es obligatoria antes de
         * crear el panel.
         *
         * @param premiumPanelReason razón para mostrar el panel Premium.
         * @return builder
         */
        fun premiumPanelReason(premiumPanelReason: PremiumPanelReason?): Builder {
            mPremiumPanelReason = premiumPanelReason
            return this
        }

        /**
         * Establece la descripción primaria que se pasa al panel.
         *
         * @param description descripción primaria.
         * @return builder
         */
        fun primaryDescription(description: String?): Builder {
            mPrimaryDescription = description
            return this
        }

        fun countDown(countDown: Long): Builder {
            mCountDown = countDown
            return this
        }

        fun flags(flags: Int): Builder {
            mFlags = flags
            return this
        }

        override fun prepareIntent(context: Context): Intent {
            val intent = Intent(context, ActivityLimitReached::class.java)
            // requireNotNull throws IllegalArgumentException with this message before any extra is
            // written.
            val mAppPrefix = requireNotNull(this.mAppPrefix) {
                "Ha olvidado establecer el prefijo de la aplicación antes de crear el panel premium"
            }
            val mPremiumPanelReason = requireNotNull(this.mPremiumPanelReason) {
                "Ha olvidado establecer la razón por la que se muestra el panel premium"
            }
            PremiumPanelActivity.prepareIntent(
                intent,
                mDialogStyle,
                mDialogTheme,
                mAppIcon,
                mAppName,
                mAppPrefix,
                mPremiumPanelReason
            )
            // The key is a plain literal, so the reading side must use the same string.
            intent.putExtra("primary_description", mPrimaryDescription)
            intent.putExtra(K_COUNT_DOWN, mCountDown)
            // addFlags ORs these into the intent's existing flags rather than replacing them.
            intent.addFlags(mFlags)
            return intent
        }
    }

}
