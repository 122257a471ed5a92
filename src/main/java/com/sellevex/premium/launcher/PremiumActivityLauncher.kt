/*
 * PremiumPanelBuilder implements it, choosing the start call that fits its source.
 */
package com.sellevex.premium.launcher

/**
 * Opens a premium panel that has been built.
 */
interface PremiumActivityLauncher {
    fun launch()
}
