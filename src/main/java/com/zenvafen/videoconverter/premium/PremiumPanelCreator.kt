/*
 * Builds premium panels for the PanelCreator contract, either as fragments or as intents for
 * ActivityFromFragmentLauncher. The fragment path asks PremiumPanelExtraConfig for an insistence
 * setup. When that setup has a close or cancel step, the panel is wrapped in
 * InsistencePremiumPanelFragment, and a boolean flag is put in the parameter bundles so that
 * panels created again from those parameters are built plain. Both paths look the panel up in a
 * PanelFactory configured with the PremiumHelper. Before building, they confirm through blocking
 * calls to the products manager that every product the panel declares is known.
 */
package com.zenvafen.videoconverter.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.base.ActivityFromFragmentLauncher
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig
import com.sellevex.premium22.panels.insistence.InsistencePremiumPanelFragment

import kotlinx.coroutines.runBlocking

internal class PremiumPanelCreator(
    private val extraConfig: PremiumPanelExtraConfig,
    private val premiumHelper: PremiumHelper,
) : PanelCreator {

    /**
     * Configured once at construction; a lookup by panel ID returns null for IDs it does not know,
     * which the methods below rely on.
     */
    private val panelFactory = PanelFactory().apply {
        configure(premiumHelper)
    }

    /**
     * Only this class can set it and nothing here does, so it stays false.
     */
    override var debug: Boolean = false
        private set

    override fun createFragmentChecked(parameters: PanelCreator.Parameters): Fragment {
        return createNativeFragmentInsistenceSupport(parameters)
    }

    override fun createIntentChecked(context: Context, parameters: PanelCreator.Parameters): Intent {
        return createNativeIntent(context, parameters)
    }

    private fun createNativeFragmentInsistenceSupport(parameters: PanelCreator.Parameters): Fragment {
        // A missing data bundle counts the same as a missing flag, so the panel is treated as not
        // being a child.
        val isInsistenceChild = parameters.data?.getBoolean(K_INSISTENCE_CHILD, false) ?: false
        // A child gets a config with no close or cancel step, so it takes the plain branch below
        // and insistence never nests.
        val config = if (isInsistenceChild) {
            InsistenceFragmentConfig(
                panelParameters = parameters,
                insistenceCancel = null,
                insistenceClose = null,
            )
        } else {
            extraConfig.getInsistencePanelConfig(parameters)
        }

        // Runs before either branch, so a missing product fails creation even when the panel would
        // have been wrapped.
        checkPanelRequirements(config.panelParameters)

        return if(config.insistenceClose == null && config.insistenceCancel == null) {
            createFragmentNative(config.panelParameters)
        } else {
            // Every copied bundle carries the child flag, so when the wrapper later creates a
            // panel from these parameters, it comes back through here unwrapped.
            InsistencePremiumPanelFragment.newInstance(
                config = config.copy(
                    panelParameters = config.panelParameters.copy(
                        data = addInsistenceChild(config.panelParameters.data),
                    ),
                    insistenceClose = config.insistenceClose?.copy(
                        extraData = addInsistenceChild(config.insistenceClose?.extraData)
                    ),
                    insistenceCancel = config.insistenceCancel?.copy(
                        extraData = addInsistenceChild(config.insistenceCancel?.extraData)
                    ),
                ),
            )
        }
    }

    /**
     * A non-null bundle is changed in place and returned rather than copied, so the caller's
     * bundle also gains the flag; a null one is replaced by a new bundle.
     */
    private fun addInsistenceChild(data: Bundle?): Bundle {
        return (data ?: bundleOf())
            .apply {
                putBoolean(K_INSISTENCE_CHILD, true)
            }
    }

    private fun createFragmentNative(parameters: PanelCreator.Parameters): Fragment {
        val factory = panelFactory[parameters.panelId]
        return (factory?.newInstance(parameters)
            ?: throw PanelCreator.CreationException.PanelNotFound(parameters))
    }

    /**
     * An unknown panel ID passes silently because its factory is null. Otherwise each product is
     * looked up in turn, blocking the calling thread, and the first missing one aborts with
     * ProductIdsNotFound naming only that product.
     */
    private fun checkPanelRequirements(parameters: PanelCreator.Parameters) {
        val factory = panelFactory[parameters.panelId]
        factory?.products?.forEach { product ->
            runBlocking {
                val productData = premiumHelper.productsManager.getProductInfo(product)
                if (productData == null) {
                    throw PanelCreator.CreationException.ProductIdsNotFound(listOf(product))
                }
            }
        }
    }

    /**
     * Unlike the fragment path, an unknown ID fails here before the product check, and no
     * insistence config is consulted.
     */
    private fun createNativeIntent(context: Context, parameters: PanelCreator.Parameters): Intent {
        if (!panelFactory.containsKey(parameters.panelId))
            throw PanelCreator.CreationException.PanelNotFound(parameters)
        checkPanelRequirements(parameters)
        return getIntent(context, parameters)
    }

    private fun getIntent(context: Context, parameters: PanelCreator.Parameters): Intent {
        return ActivityFromFragmentLauncher.createIntent(context, parameters)
    }

    /**
     * Returning null means no panel follows this one.
     */
    override fun nextPanel(parameters: PanelCreator.Parameters): PanelCreator.Parameters? {
        return null
    }

    companion object {
        private const val K_INSISTENCE_CHILD = "insistence_child"
    }
}
