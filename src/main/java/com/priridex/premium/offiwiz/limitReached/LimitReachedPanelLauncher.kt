/*
 * Gathers the settings for the limited-offer panel through chained setters and checks that the
 * required ones are present. It then copies them into an `ActivityLimitReached.Builder` that
 * matches the launch source. `newBuilder` and `copyBuilder` clone this state into a fresh
 * launcher. `fillBuilder` unwraps with `!!` the same six fields that `checkRequiredArguments`
 * tests. If a build reaches it while one of them is unset, it fails with a `NullPointerException`
 * rather than the descriptive message.
 */
package com.priridex.premium.offiwiz.limitReached

import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.dialogs.DialogStyle

/**
 * Lanzador del Panel de la ventana de oferta limitada
 */
class LimitReachedPanelLauncher : PremiumActivityLauncherBuilder() {

    companion object {
        /**
         * Appended to the caller's prefix in `fillBuilder`, so `appPrefix("app")` reaches the
         * panel as `"app_limitedOffer"`.
         */
        private const val LIMITED_OFFER_PREFIX = "_limitedOffer"
    }

    private var mDialogStyle: DialogStyle? = null
    /**
     * Stays 0 unless `dialogTheme` is called, and is passed through unchanged.
     */
    private var mDialogTheme = 0
    /**
     * Nullable so that `checkRequiredArguments` can tell an unset value from a real one, including
     * 0.
     */
    private var mAppIcon: Int? = null
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPrimaryDescription: String? = null
    private var mCountDown: Long? = null
    private var mPremiumPanelReason: PremiumPanelReason? = null
    /**
     * Grows only by OR in `addFlags`, so no bit can be removed once added.
     */
    private var mFlags = 0

    fun dialogStyle(dialogStyle: DialogStyle?): LimitReachedPanelLauncher = apply {
        mDialogStyle = dialogStyle
    }

    fun dialogTheme(theme: Int): LimitReachedPanelLauncher = apply {
        mDialogTheme = theme
    }

    fun appIcon(appIcon: Int): LimitReachedPanelLauncher = apply {
        mAppIcon = appIcon
    }

    fun appName(appName: Int): LimitReachedPanelLauncher = apply {
        mAppName = appName
    }

    fun appPrefix(appPrefix: String): LimitReachedPanelLauncher = apply {
        mAppPrefix = appPrefix
    }

    fun primaryDescription(primaryDescription: String): LimitReachedPanelLauncher = apply {
        mPrimaryDescription = primaryDescription
    }

    fun countDown(countDown: Long): LimitReachedPanelLauncher = apply {
        mCountDown = countDown
    }

    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason): LimitReachedPanelLauncher = apply {
        mPremiumPanelReason = panelPremiumReason
    }

    /**
     * Combines with the earlier flags instead of replacing them: `addFlags(1)` then `addFlags(4)`
     * leaves `mFlags` at 5.
     */
    fun addFlags(flags: Int): LimitReachedPanelLauncher = apply {
        mFlags = (mFlags) or (flags)
    }

    /**
     * Returns an independent launcher with the same settings, so either one can be changed without
     * touching the other's fields.
     */
    override fun newBuilder(): LimitReachedPanelLauncher {
        val launcher = LimitReachedPanelLauncher()
        copyBuilder(launcher)
        return launcher
    }

    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        super.copyBuilder(newBuilder)

        // The cast throws `ClassCastException` if the target is any other builder subtype. Object
        // values such as the dialog style and panel reason are shared by reference, not
        // duplicated.
        val launcher = newBuilder as LimitReachedPanelLauncher

        launcher.mDialogStyle = mDialogStyle
        launcher.mDialogTheme = mDialogTheme
        launcher.mAppIcon = mAppIcon
        launcher.mAppName = mAppName
        launcher.mAppPrefix = mAppPrefix
        launcher.mPrimaryDescription = mPrimaryDescription
        launcher.mCountDown = mCountDown
        launcher.mPremiumPanelReason = mPremiumPanelReason
        launcher.mFlags = mFlags
    }

    override fun checkRequiredArguments() {
        super.checkRequiredArguments()
        // Only presence is checked, so an empty string or a zero resource id passes. The dialog
        // style and theme are optional.
        mAppIcon ?: throw IllegalArgumentException("Debe proporcionar appIcon")
        mAppName ?: throw IllegalArgumentException("Debe proporcionar appName")
        mAppPrefix ?: throw IllegalArgumentException("Debe proporcionar appPrefix")
        mPrimaryDescription ?: throw IllegalArgumentException("Debe proporcionar primaryDescription")
        mCountDown ?: throw IllegalArgumentException("Debe proporcionar countDown")
        mPremiumPanelReason ?: throw IllegalArgumentException("Debe proporcionar panelPremiumReason")
    }

    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher {

        // The `when` has no `else`, so its three branches cover every source kind the compiler
        // accepts for `build`.
        val builder = when(source){
            is LauncherBuilderSourceContext -> {
                ActivityLimitReached.Builder(source.context)
            }
            is LauncherBuilderSourceFragment -> {
                ActivityLimitReached.Builder(source.fragment)
            }
            is LauncherBuilderSourceActivity -> {
                ActivityLimitReached.Builder(source.appCompatActivity)
            }
        }

        return fillBuilder(builder)
    }

    /**
     * Unlike `build`, this accepts only fragment or activity sources, because
     * `LauncherBuilderSourceForResult` has no context branch.
     */
    override fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher {
        val builder = when(source){
            is LauncherBuilderSourceFragment -> {
                ActivityLimitReached.Builder(source.fragment)
            }
            is LauncherBuilderSourceActivity -> {
                ActivityLimitReached.Builder(source.appCompatActivity)
            }
        }


        // The request code is set after all panel settings have been copied over.
        return fillBuilder(builder).requestCode(requestCode)
    }

    private fun fillBuilder(builder: ActivityLimitReached.Builder): ActivityLimitReached.Builder = builder
        .dialogStyle(mDialogStyle)
        .dialogTheme(mDialogTheme)
        .appIcon(mAppIcon!!)
        .appName(mAppName!!)
        .appPrefix(mAppPrefix!! + LIMITED_OFFER_PREFIX)
        .primaryDescription(mPrimaryDescription!!)
        .countDown(mCountDown!!)
        .premiumPanelReason(mPremiumPanelReason!!)
        .flags(mFlags)


}
