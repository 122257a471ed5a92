/*
 * Application hook through which both panel hosts obtain the shared PanelCreator.
 */
package com.sellevex.premium22.panels.base

import com.sellevex.premium.launcher.PanelCreator

/**
 * Implemented by the application that hosts panels created by id.
 */
interface PanelCreatorProvider {
    val panelCreator: PanelCreator
}
