/*
 * Activity for a premium panel that lists extra plans in a bottom sheet. onCreate inflates the
 * data-binding layout, then initBinding wires the view model, the detail text views and the click
 * listeners. The sheet is toggled by the "other plans" text, and it is hidden by back or by a
 * touch outside it. The nested Builder validates its arguments and turns them into the launch
 * Intent.
 */
package com.priridex.premium.offiwiz.otherPlans

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.launcher.PremiumPanelBuilder
import com.sellevex.premium.model.PremiumPanelReason
import com.sellevex.premium.view.PremiumPanelActivity
import com.sellevex.premium.visual.SizeAwareTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.priridex.premium.offiwiz.PanelVMFactory
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI
import com.zenvafen.dialogs.DialogStyle
import com.zenvafen.premium.offiwiz.R
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizOtherPlansPanelBinding
import javax.inject.Inject

class ActivityOtherPlansPanel : PremiumPanelActivity<OtherPlansPanelVM>(){

    private var binding: LibPremiumOffiwizOtherPlansPanelBinding? = null

    @Inject
    lateinit var conversationPanelVMFactory: PanelVMFactory

    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Injection requires the Application to implement PremiumOffiwizDI.Provider and otherwise
     * throws IllegalStateException. It fills conversationPanelVMFactory, which getViewModelFactory
     * returns, so it must run before the view model is requested.
     */
    override fun inyect() {
        (application as? PremiumOffiwizDI.Provider
            ?: throw IllegalStateException("La aplicación debe implementar la interfaz PremiumPriridexDI.Provider"))
            .premiumOffiwizDI
            .premiumOffiwizComponent
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout and sets it as content in one call; the result is kept so the touch
        // handling can reach the bottom sheet later.
        binding = DataBindingUtil.setContentView(this, R.layout.lib_premium_offiwiz_other_plans_panel)


        initBinding(binding)

    }

    fun initBinding(binding: LibPremiumOffiwizOtherPlansPanelBinding?) {
        // A null binding skips all wiring, which leaves the sheet behavior null and the listeners
        // unset.
        binding ?: return

        binding.vm = viewModel
        // Groups the detail text views into one SizeAwareTextView.Binder, which bind() then
        // applies to all of them together.
        var binder = SizeAwareTextView.Binder()
            .add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail1)
            .add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail2)
            .add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail3)
            .add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail4)
        // The fifth detail only exists in some layout variants
        if (binding.layoutConversationPanelContent.layoutDetails.textViewDetail5 != null) {
            // add returns the Binder, so the result is reassigned to keep the chain.
            binder = binder.add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail5)
        }
        binder.bind()

        // mBottomSheetBehavior stays null until here, and the other methods use ?., so they do
        // nothing before this point.
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet.bottomSheet)

        binding.layoutConversationPanelContent.imageViewClose.setOnClickListener { v -> exitPanel() }
        binding.layoutConversationPanelContent.textViewOtherPlans.setOnClickListener { v ->
            controlBottomSheet()
        }
    }

    /**
     * Back hides the sheet only when it is fully expanded. Any other state, such as collapsed or
     * being dragged, exits the panel.
     */
    override fun onBackPressed() {
        if (mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            exitPanel()
        }
    }


    /**
     * A finger-down outside the expanded sheet hides it. super is always called, so the touch
     * still reaches the views underneath.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                val outRect = Rect()
                // If binding is null, outRect stays empty and contains returns false, so every
                // touch-down hides the sheet.
                binding?.layoutBottomSheet?.bottomSheet?.getGlobalVisibleRect(outRect)

                // Raw screen coordinates are tested against the sheet's global visible rectangle.
                if (!outRect.contains(
                        event.rawX.toInt(),
                        event.rawY.toInt()
                    )){
                    mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Toggles the sheet: expanded becomes hidden, and every other state becomes expanded.
     */
    private fun controlBottomSheet() {
        if (mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override val classVM: Class<OtherPlansPanelVM> = OtherPlansPanelVM::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = conversationPanelVMFactory


    /**
     * Collects the panel arguments for prepareIntent. Icon and name default to 0 and are not
     * validated, while prefix and reason are required.
     */
    class Builder : PremiumPanelBuilder{
        constructor(appCompatActivity: AppCompatActivity): super(appCompatActivity) {}
        constructor(fragment: Fragment): super(fragment) {}
        constructor(context: Context): super(context) {}

        private var mDialogStyle: DialogStyle? = null
        private var mDialogTheme: Int = 0
        private var mAppPrefix: String? = null
        private var mAppIcon: Int = 0
        private var mAppName: Int = 0
        private var mPremiumPanelReason: PremiumPanelReason? = null

        fun dialogStyle(dialogStyle: DialogStyle?): Builder {
            mDialogStyle = dialogStyle
            return this
        }

        fun dialogTheme(theme: Int): Builder {
            mDialogTheme = theme
            return this
        }

        fun appPrefix(appPrefix: String?): Builder{
            mAppPrefix = appPrefix
            return this
        }

        fun appIcon(appIcon: Int): Builder{
            mAppIcon = appIcon
            return this
        }

        fun appName(appName: Int): Builder{
            mAppName = appName
            return this
        }

        override fun prepareIntent(context: Context): Intent {
            val intent = Intent(context, ActivityOtherPlansPanel::class.java)
            // require throws IllegalArgumentException with the given message when the prefix or
            // the reason is missing.
            require(mAppPrefix != null){"Ha olvidado establecer el prefijo de la aplicación antes de abrir el panel premium"}
            require(mPremiumPanelReason != null){"Ha olvidado establecer la razón por la que se abre el panel premium"}
            // A mutable property is not smart-cast after require, so the prefix still needs !!.
            PremiumPanelActivity.prepareIntent(intent, mDialogStyle, mDialogTheme, mAppIcon, mAppName, mAppPrefix!!, mPremiumPanelReason)
            return intent
        }

        fun premiumPanelReason(premiumPanelReason: PremiumPanelReason?): Builder {
            mPremiumPanelReason = premiumPanelReason
            return this
        }

    }
}
