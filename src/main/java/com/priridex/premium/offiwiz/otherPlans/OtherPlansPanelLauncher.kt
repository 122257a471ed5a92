/*
 * Collects the options for the other-plans premium panel through chained setters, then turns them
 * into an ActivityOtherPlansPanel.Builder. Each setter stores one field and returns this same
 * instance. newBuilder and copyBuilder carry all six fields, plus the superclass state, into a
 * fresh instance. checkRequiredArguments rejects a missing appIcon, appName, appPrefix or
 * panelPremiumReason. build and buildForResult choose the builder constructor by source kind and
 * fill it through fillBuilder, whose !! assertions throw if any of those four fields is still
 * null.
 */
package com.priridex.premium.offiwiz.otherPlans

import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.dialogs.DialogStyle

class OtherPlansPanelLauncher : PremiumActivityLauncherBuilder() {

    /**
     * Stays null unless dialogStyle() is called; it is forwarded even when null.
     */
    private var mDialogStyle: DialogStyle? = null
    /**
     * Defaults to 0 when dialogTheme() is never called and is forwarded without any check.
     */
    private var mDialogTheme: Int = 0
    /**
     * Null means "not set yet"; checkRequiredArguments treats null as missing.
     */
    private var mAppIcon: Int? = null
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPanelPremiumReason: PremiumPanelReason? = null

    fun dialogStyle(dialogStyle: DialogStyle?): OtherPlansPanelLauncher {
        mDialogStyle = dialogStyle
        return this
    }

    fun dialogTheme(theme: Int): OtherPlansPanelLauncher {
        mDialogTheme = theme
        return this
    }

    fun appIcon(appIcon: Int): OtherPlansPanelLauncher {
        mAppIcon = appIcon
        return this
    }

    fun appName(appName: Int): OtherPlansPanelLauncher {
        mAppName = appName
        return this
    }

    fun appPrefix(appPrefix: String): OtherPlansPanelLauncher {
        mAppPrefix = appPrefix
        return this
    }

    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason): OtherPlansPanelLauncher {
        mPanelPremiumReason = panelPremiumReason
        return this
    }

    /**
     * Creates an empty instance and has copyBuilder copy this builder's state into it.
     */
    override fun newBuilder(): OtherPlansPanelLauncher {
        return OtherPlansPanelLauncher().also { copyBuilder(it) }
    }

    /**
     * The cast assumes the target is an OtherPlansPanelLauncher, and any other subclass throws
     * ClassCastException. The private fields are reachable through it because the copy happens
     * inside the same class.
     */
    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        super.copyBuilder(newBuilder)
        (newBuilder as OtherPlansPanelLauncher).let {
            it.mDialogStyle = mDialogStyle
            it.mDialogTheme = mDialogTheme
            it.mAppIcon = mAppIcon
            it.mAppName = mAppName
            it.mAppPrefix = mAppPrefix
            it.mPanelPremiumReason = mPanelPremiumReason
        }
    }

    /**
     * Runs the superclass checks first, then the four required fields in order, so only the first
     * missing one is reported.
     */
    override fun checkRequiredArguments() {
        super.checkRequiredArguments()
        if (mAppIcon == null) {
            throw IllegalArgumentException("Debe proporcionar appIcon")
        }
        if (mAppName == null) {
            throw IllegalArgumentException("Debe proporcionar appName")
        }
        if (mAppPrefix == null) {
            throw IllegalArgumentException("Debe proporcionar appPrefix")
        }
        if (mPanelPremiumReason == null) {
            throw IllegalArgumentException("Debe proporcionar panelPremiumReason")
        }
    }

    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher {
        // Handles context, fragment and activity sources, each passed to the matching Builder
        // constructor.
        val builder = when (source) {
            is LauncherBuilderSourceContext -> ActivityOtherPlansPanel.Builder(source.context)
            is LauncherBuilderSourceFragment -> ActivityOtherPlansPanel.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityOtherPlansPanel.Builder(source.appCompatActivity)
        }
        fillBuilder(builder)
        return builder
    }

    /**
     * Accepts only fragment and activity sources. The request code is set after the builder is
     * filled.
     */
    override fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher {
        val builder = when (source) {
            is LauncherBuilderSourceFragment -> ActivityOtherPlansPanel.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityOtherPlansPanel.Builder(source.appCompatActivity)
        }
        fillBuilder(builder)
        return builder.requestCode(requestCode)
    }

    private fun fillBuilder(builder: ActivityOtherPlansPanel.Builder): ActivityOtherPlansPanel.Builder {
        return builder
            .dialogStyle(mDialogStyle)
            .dialogTheme(mDialogTheme)
            .appIcon(mAppIcon!!)
            .appName(mAppName!!)
            .appPrefix(mAppPrefix!! + FREE_TRIAL_PREFIX)
            .premiumPanelReason(mPanelPremiumReason!!)
    }

    companion object {
        private const val FREE_TRIAL_PREFIX = "_freeTrial"
    }

}
