/*
 * Keeps a registry that maps panel ids to Factory objects, which create premium panel fragments.
 * Lookups by id go through containsKey, getFactory or the index operator. Entries are added only
 * by the private addFactory overloads. The list form registers one factory under each id, and a
 * later registration of an id replaces the earlier one.
 */
package com.zenvafen.videoconverter.premium

import androidx.fragment.app.Fragment
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator

class PanelFactory {

    interface Factory {
        val products: List<String>

        @Throws(PanelCreator.CreationException::class)
        fun newInstance(parameters: PanelCreator.Parameters): Fragment
    }

    private val registry = mutableMapOf<String, Factory>()

    private fun addFactory(panelId: String, factory: Factory) {
        registry[panelId] = factory
    }

    private fun addFactory(panels: List<String>, factory: Factory) {
        for (panel in panels) {
            addFactory(panel, factory)
        }
    }

    fun containsKey(panelId: String) = registry.containsKey(panelId)
    fun getFactory(panelId: String) = registry[panelId]

    @Suppress("unused")
    operator fun get(panelId: String) = registry[panelId]

    fun configure(premiumHelper: PremiumHelper) {
    }

}
