/*
 * Builds the PremiumOffiwiz component once for each instance, from five objects the caller
 * supplies, so the panel activities can be injected with them.
 */
package com.priridex.premium.offiwiz.dependencyInjection

import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import com.priridex.premium.offiwiz.PanelVMFactory

class PremiumOffiwizDI(
    panelVMFactory: PanelVMFactory,
    detailedConstants: DetailedConstants,
    limitedOfferDetails: PremiumDetails,
    otherPlansDetails: PremiumDetails,
    limitReachedDetails: PremiumDetails
) {

    /**
     * The three PremiumDetails arguments share one type, so they are matched only by their
     * position here. Swapping two of them still compiles but binds the wrong details.
     */
    val premiumOffiwizComponent: PremiumOffiwizComponent =
        DaggerPremiumOffiwizComponent
            .builder()
            .premiumOffiwizModule(
                PremiumOffiwizModule(
                    panelVMFactory,
                    detailedConstants,
                    limitedOfferDetails,
                    otherPlansDetails,
                    limitReachedDetails
                )
            ).build()

    /**
     * ActivityLimitReached casts its application to this interface and throws
     * IllegalStateException if the cast fails.
     */
    interface Provider {
        val premiumOffiwizDI: PremiumOffiwizDI
    }

}
