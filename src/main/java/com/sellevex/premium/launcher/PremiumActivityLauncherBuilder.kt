/*
 * Builds launchers either from a generic source or, through the public overloads, from a fragment
 * or an activity with an optional request code. The overloads check the settings first; a null
 * request code goes to the plain build, and a code goes to buildForResult.
 */
package com.sellevex.premium.launcher

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Holds the settings of a premium panel and builds the launcher that opens it. The injected
 * builder is shared, so each opening works on a [newBuilder] copy.
 */
abstract class PremiumActivityLauncherBuilder {

    abstract fun newBuilder(): PremiumActivityLauncherBuilder

    /** Copies the settings of this builder into [newBuilder]. */
    open fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
    }

    /** Throws IllegalArgumentException when a required setting is missing. */
    open fun checkRequiredArguments() {
    }

    abstract fun build(source: LauncherBuilderSource): PremiumActivityLauncher?

    abstract fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher

    /**
     * Opened from the fragment; with a request code its result comes back to the fragment.
     */
    fun build(fragment: Fragment, requestCode: Int?): PremiumActivityLauncher =
        build(LauncherBuilderSourceFragment(fragment), requestCode)

    /**
     * Opened from the activity; with a request code its result comes back to the activity.
     */
    fun build(appCompatActivity: AppCompatActivity, requestCode: Int?): PremiumActivityLauncher =
        build(LauncherBuilderSourceActivity(appCompatActivity), requestCode)

    /**
     * The bound requires a source that is a LauncherBuilderSource and can also take a result,
     * which only the fragment and activity sources are.
     */
    private fun <S> build(source: S, requestCode: Int?): PremiumActivityLauncher
            where S : LauncherBuilderSource, S : LauncherBuilderSourceForResult {
        checkRequiredArguments()
        return if (requestCode == null) {
            // build may return null; here that becomes an IllegalStateException with this message.
            checkNotNull(build(source)) { "No se ha podido construir el panel premium" }
        } else {
            buildForResult(source, requestCode)
        }
    }
}
