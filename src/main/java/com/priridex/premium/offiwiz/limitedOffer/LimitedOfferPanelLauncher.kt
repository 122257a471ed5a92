/*
 * Configures and launches the limited-offer premium panel as a fluent builder. Each setter stores
 * one value in a private field and returns this, so calls can be chained. newBuilder and
 * copyBuilder clone that state into a fresh instance. checkRequiredArguments rejects missing
 * values. build and buildForResult pick an ActivityLimitedOffer.Builder for the caller's source
 * type, and fillBuilder copies every field into it, appending a suffix to the app prefix.
 */
package com.priridex.premium.offiwiz.limitedOffer

import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.dialogs.DialogStyle

class LimitedOfferPanelLauncher(): PremiumActivityLauncherBuilder(){

    companion object{
        /**
         * Appended to the caller's prefix in fillBuilder, so "myapp" becomes "myapp_limitedOffer".
         */
        private const val LIMITED_OFFER_PREFIX = "_limitedOffer"
    }

    /**
     * Style and theme are never checked by checkRequiredArguments and are passed through as null
     * and 0 when unset.
     */
    private var mDialogStyle: DialogStyle? = null
    private var mDialogTheme: Int = 0
    private var mAppIcon: Int? = null
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPrimaryDescription: String? = null
    private var mPremiumPanelReason: PremiumPanelReason? = null
    private var mFlags: Int = 0

    fun dialogStyle(dialogStyle: DialogStyle?): LimitedOfferPanelLauncher{
        mDialogStyle = dialogStyle
        return this
    }

    fun dialogTheme(theme: Int): LimitedOfferPanelLauncher{
        mDialogTheme = theme
        return this
    }

    fun appIcon(appIcon: Int): LimitedOfferPanelLauncher{
        mAppIcon = appIcon
        return this
    }

    fun appName(appName: Int): LimitedOfferPanelLauncher{
        mAppName = appName
        return this
    }

    fun appPrefix(appPrefix: String): LimitedOfferPanelLauncher{
        mAppPrefix = appPrefix
        return this
    }

    fun primaryDescription(primaryDescription: String): LimitedOfferPanelLauncher{
        mPrimaryDescription = primaryDescription
        return this
    }

    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason): LimitedOfferPanelLauncher{
        mPremiumPanelReason = panelPremiumReason
        return this
    }

    /**
     * Flags accumulate with bitwise OR and cannot be cleared: addFlags(0x1) then addFlags(0x4)
     * leaves 0x5.
     */
    fun addFlags(flags: Int): LimitedOfferPanelLauncher {
        mFlags = flags or mFlags
        return this
    }

    override fun newBuilder(): LimitedOfferPanelLauncher {
        val newBuilder = LimitedOfferPanelLauncher()
        copyBuilder(newBuilder)
        return newBuilder
    }

    /**
     * The cast throws ClassCastException if the target is not a LimitedOfferPanelLauncher. Inside
     * with, unqualified names are the target's fields and the qualified ones are read from this
     * builder. References are copied, not the objects they point to.
     */
    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        super.copyBuilder(newBuilder)

        with(newBuilder as LimitedOfferPanelLauncher){
            mDialogStyle = this@LimitedOfferPanelLauncher.mDialogStyle
            mDialogTheme = this@LimitedOfferPanelLauncher.mDialogTheme
            mAppIcon = this@LimitedOfferPanelLauncher.mAppIcon
            mAppName = this@LimitedOfferPanelLauncher.mAppName
            mAppPrefix = this@LimitedOfferPanelLauncher.mAppPrefix
            mPrimaryDescription = this@LimitedOfferPanelLauncher.mPrimaryDescription
            mPremiumPanelReason = this@LimitedOfferPanelLauncher.mPremiumPanelReason
            mFlags = this@LimitedOfferPanelLauncher.mFlags
        }
    }

    /**
     * Runs the superclass checks first, then throws IllegalArgumentException on the first unset
     * required field, in declaration order. These are the same fields fillBuilder dereferences
     * with !!.
     */
    override fun checkRequiredArguments() {
        super.checkRequiredArguments()

        if(mAppIcon == null){
            throw IllegalArgumentException("Debe proporcionar appIcon")
        }

        if(mAppName == null){
            throw IllegalArgumentException("Debe proporcionar appName")
        }

        if(mAppPrefix == null){
            throw IllegalArgumentException("Debe proporcionar appPrefix")
        }

        if(mPrimaryDescription == null){
            throw IllegalArgumentException("Debe proporcionar primaryDescription")
        }

        if (mPremiumPanelReason == null){
            throw IllegalArgumentException("Debe proporcionar panelPremiumReason")
        }
    }

    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher? {
        // The when has no else branch, so as an expression it covers every subtype the compiler
        // accepts for LauncherBuilderSource.
        val builder = when (source) {
            is LauncherBuilderSourceContext -> ActivityLimitedOffer.Builder(source.context)
            is LauncherBuilderSourceFragment -> ActivityLimitedOffer.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityLimitedOffer.Builder(source.appCompatActivity)
        }

        fillBuilder(builder)
        return builder
    }

    override fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher {
        // Only fragment and activity sources appear here, since a plain context cannot deliver a
        // result.
        val builder = when (source) {
            is LauncherBuilderSourceFragment -> ActivityLimitedOffer.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityLimitedOffer.Builder(source.appCompatActivity)
        }

        fillBuilder(builder)
        // The request code is applied after fillBuilder, on the same filled builder.
        return builder
            .requestCode(requestCode)
    }

    /**
     * Relies on the required fields being set: if it runs before checkRequiredArguments has
     * passed, a null field makes !! throw NullPointerException.
     */
    private fun fillBuilder(builder: ActivityLimitedOffer.Builder): ActivityLimitedOffer.Builder {
        return builder
            .dialogStyle(mDialogStyle)
            .dialogTheme(mDialogTheme)
            .appIcon(mAppIcon!!)
            .appName(mAppName!!)
            .appPrefix(mAppPrefix!! + LIMITED_OFFER_PREFIX)
            .primaryDescription(mPrimaryDescription!!)
            .premiumPanelReason(mPremiumPanelReason!!)
            .flags(mFlags)
    }

}
