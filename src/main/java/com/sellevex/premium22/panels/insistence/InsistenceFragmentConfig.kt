/*
 * Input to InsistencePremiumPanelFragment.newInstance, which flattens it into fragment arguments.
 */
package com.sellevex.premium22.panels.insistence

import android.os.Bundle
import com.sellevex.premium.launcher.PanelCreator

/**
 * A panel and the panels shown when the person cancels it or closes it without buying; with
 * neither, the panel is shown alone.
 */
data class InsistenceFragmentConfig(
    val panelParameters: PanelCreator.Parameters,
    val insistenceCancel: Insistence?,
    val insistenceClose: Insistence?,
) {
    /**
     * Panel shown after the first one; it keeps the first panel's reason and carries its own data.
     */
    data class Insistence(
        val panelId: String,
        val extraData: Bundle? = null,
    )
}
