/*
 * Feeds five objects built outside Dagger into the PremiumOffiwiz graph. Each provider returns its
 * constructor value unchanged, so scoping adds no new instances.
 */
package com.priridex.premium.offiwiz.dependencyInjection

import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import com.priridex.premium.offiwiz.PanelVMFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PremiumOffiwizModule(
    private val panelVMFactory: PanelVMFactory,
    private val detailedConstants: DetailedConstants,
    private val limitedOfferDetails: PremiumDetails,
    private val otherPlansDetails: PremiumDetails,
    private val limitReachedDetails: PremiumDetails
) {

    companion object {
        const val LIMITED_OFFER_DETAILS = "LIMITED_OFFER_DETAILS"
        const val OTHER_PLANS_DETAILS = "OTHER_PLANS_DETAILS"
        const val LIMIT_REACHED_DETAILS = "LIMIT_REACHED_DETAILS"
    }

    /**
     * ActivityLimitReached receives this factory and returns it as its view-model factory.
     */
    @Scopes.PremiumOffiwiz
    @Provides
    fun provideConversationPanelVMFactory(): PanelVMFactory {
        return panelVMFactory
    }

    @Scopes.PremiumOffiwiz
    @Provides
    fun provideDetailedConstants(): DetailedConstants {
        return detailedConstants
    }

    @Scopes.PremiumOffiwiz
    @Named(LIMITED_OFFER_DETAILS)
    @Provides
    fun provideLimitedOfferDetails(): PremiumDetails {
        return limitedOfferDetails
    }

    @Scopes.PremiumOffiwiz
    @Named(OTHER_PLANS_DETAILS)
    @Provides
    fun provideOtherPlansDetails(): PremiumDetails {
        return otherPlansDetails
    }

    @Scopes.PremiumOffiwiz
    @Named(LIMIT_REACHED_DETAILS)
    @Provides
    fun provideLimitReachedDetails(): PremiumDetails {
        return limitReachedDetails
    }

}
