/*
 * Gives PremiumPanelCreator the insistence setup to use for given panel parameters when it builds
 * fragments.
 */
package com.zenvafen.videoconverter.premium

import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig

interface PremiumPanelExtraConfig {
    fun getInsistencePanelConfig(
        panelParameters: PanelCreator.Parameters,
    ): InsistenceFragmentConfig
}
