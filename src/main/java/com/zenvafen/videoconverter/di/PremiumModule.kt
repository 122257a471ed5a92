/*
 * Dagger module that supplies the premium feature's dependencies. It binds one three-row detail
 * list under three names, plus a helper, UI constants and a subscription reminder repository. It
 * then combines these with Billing into the panel view-model factory. Billing and Context are not
 * bound here, so the component must provide them from another module.
 */
package com.zenvafen.videoconverter.di

import android.content.Context

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.DetailedConstantsImpl
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import com.priridex.premium.offiwiz.PanelVMFactory
import com.zenvafen.videoconverter.R
import com.zenvafen.videoconverter.premium.PremiumHelperImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import org.solovyev.android.checkout.Billing

@Module
class PremiumModule {

    /**
     * Each row pairs a string resource with a drawable. The three named providers below all return
     * this single instance, so any edit here changes the limited-offer, other-plans and
     * limit-reached details together.
     */
    private val details: PremiumDetails =
        PremiumDetails(
            listOf(
                PremiumDetailBinding(
                    R.string.lib_premium_offiwiz_premium_panel_details_1,
                    R.drawable.lib_premium_offiwiz_ic_premium_panel_free_trial_convert
                ),
                PremiumDetailBinding(
                    R.string.lib_premium_offiwiz_premium_panel_details_4,
                    R.drawable.lib_premium_offiwiz_ic_premium_panel_free_trial_premium
                ),
                PremiumDetailBinding(
                    R.string.lib_premium_offiwiz_premium_panel_details_5,
                    R.drawable.lib_premium_offiwiz_ic_premium_panel_free_trial_ads
                ),
            )
        )

    /**
     * The qualifiers are needed because all three bindings share the PremiumDetails type. Dropping
     * one would leave the matching parameter of provideConversationPanelVMFactory unresolved.
     */
    @Provides
    @Singleton
    @Named("OTHER_PLANS_DETAILS")
    fun provideOtherPlansDetails(): PremiumDetails {
        return details
    }

    @Provides
    @Singleton
    @Named("LIMITED_OFFER_DETAILS")
    fun provideLimitedOfferDetails(): PremiumDetails {
        return details
    }

    @Provides
    @Singleton
    @Named("LIMIT_REACHED_DETAILS")
    fun provideLimitReachedDetails(): PremiumDetails {
        return details
    }

    /**
     * The three details are passed to PanelVMFactory by position: limited offer, other plans, then
     * limit reached. They share a type, so swapping two arguments would still compile.
     */
    @Provides
    @Singleton
    fun provideConversationPanelVMFactory(
        premiumHelper: PremiumHelper,
        billing: Billing,
        detailedConstants: DetailedConstants,
        @Named("LIMITED_OFFER_DETAILS") limitedOfferDetails: PremiumDetails,
        @Named("OTHER_PLANS_DETAILS") conversationPanelDetails: PremiumDetails,
        @Named("LIMIT_REACHED_DETAILS") limitReachedDetails: PremiumDetails
    ): PanelVMFactory {
        return PanelVMFactory(
            premiumHelper,
            billing,
            detailedConstants,
            limitedOfferDetails,
            conversationPanelDetails,
            limitReachedDetails
        )
    }

    /**
     * Binds the app's PremiumHelperImpl to the library interface. This single instance is also the
     * one injected into PanelVMFactory.
     */
    @Provides
    @Singleton
    fun providesPremiumHelper(): PremiumHelper =
        PremiumHelperImpl()

    @Provides
    @Singleton
    fun providesDetailedConstants(): DetailedConstants = DetailedConstantsImpl()


    /**
     * The repository is built from the graph's Context and then kept as a singleton.
     */
    @Provides
    @Singleton
    fun providesSubscriptionsReminder(
        context: Context
    ): SubscriptionReminderRepository =
        SubscriptionReminderRepository(context)

}
