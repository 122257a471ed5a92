/*
 * Turns panel parameters into either a fragment or an activity intent, throwing a
 * CreationException when the panel id is unknown or its products lack information; nextPanel
 * chains panels when the user leaves one.
 */
package com.sellevex.premium.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Creates the premium panels known by their id.
 */
interface PanelCreator {

    val debug: Boolean

    @Throws(CreationException::class)
    fun createFragmentChecked(parameters: Parameters): Fragment

    @Throws(CreationException::class)
    fun createIntentChecked(context: Context, parameters: Parameters): Intent?

    /** The panel to show when [parameters]' panel was left without buying, or null for none. */
    fun nextPanel(parameters: Parameters): Parameters?

    data class Parameters(
        val panelId: String,
        val reason: String,
        val data: Bundle? = null,
    )

    /**
     * Sealed, so callers can handle each kind of creation failure by its type.
     */
    sealed class CreationException(message: String) : Exception(message) {
        class PanelNotFound(val parameters: Parameters) :
            CreationException("No existe el panel ${parameters.panelId}")

        class ProductIdsNotFound(val productIds: List<String>) :
            CreationException("No hay información de los productos $productIds")
    }
}
