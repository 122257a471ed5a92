/*
 * Provides launchers for the other-plans and limited-offer panels, plus a PanelVMFactory that
 * combines the PremiumHelper, the SubscriptionListener and three named PremiumDetails sets. Both
 * launchers get the same app icon, app name and analytics prefix. The three named detail bindings
 * all return one shared instance defined in the companion.
 */
package com.zenvafen.videoconverter.premium.di

import android.content.Context

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import com.priridex.premium.offiwiz.PanelVMFactory
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher
import com.zenvafen.videoconverter.premium.R

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
internal class PremiumOldModule {

    /**
     * The builder chain sets the branding the panel uses, and as a singleton, every injection gets
     * the same configured launcher.
     */
    @Singleton
    @Provides
    fun provideConversationPanelLauncherBuilder(
    ): OtherPlansPanelLauncher {
        return OtherPlansPanelLauncher()
            .appIcon(R.mipmap.icon_launcher)
            .appName(R.string.application_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
    }

    /**
     * Context is needed only to resolve the free-trial text into a String when the launcher is
     * first provided.
     */
    @Singleton
    @Provides
    fun provideLimitedOfferLauncherBuilder(
        context: Context,
    ): LimitedOfferPanelLauncher {
        return LimitedOfferPanelLauncher()
            .appIcon(R.mipmap.icon_launcher)
            .appName(R.string.application_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
            .primaryDescription(
                context.getString(R.string.lib_premium_offiwiz_limited_offer_panel_free_trial)
            )
    }

    /**
     * All three named bindings return the same object, so these panels show identical detail rows;
     * giving one its own PremiumDetails is the way to make them differ.
     */
    @Singleton
    @Provides
    @Named("LIMITED_OFFER_DETAILS")
    fun provideLimitedOfferDetails(): PremiumDetails {
        return details
    }

    @Singleton
    @Provides
    @Named("OTHER_PLANS_DETAILS")
    fun provideOtherPlansDetails(): PremiumDetails {
        return details
    }

    @Singleton
    @Provides
    @Named("LIMIT_REACHED_DETAILS")
    fun provideLimitReachedDetails(): PremiumDetails {
        return details
    }

    /**
     * Arguments are passed by position, so their order must match PanelVMFactory's constructor;
     * the OTHER_PLANS_DETAILS set arrives as conversationPanelDetails.
     */
    @Singleton
    @Provides
    fun provideConversationPanelVMFactory(
        premiumHelper: PremiumHelper,
        subscriptionListener: SubscriptionListener,
        @Named("LIMITED_OFFER_DETAILS")
        limitedOfferDetails: PremiumDetails,
        @Named("OTHER_PLANS_DETAILS")
        conversationPanelDetails: PremiumDetails,
        @Named("LIMIT_REACHED_DETAILS")
        limitReachedDetails: PremiumDetails,
    ): PanelVMFactory {
        return PanelVMFactory(
            premiumHelper,
            subscriptionListener,
            limitedOfferDetails,
            conversationPanelDetails,
            limitReachedDetails,
        )
    }

    companion object {

        /**
         * The same prefix is handed to both launchers.
         */
        private const val APP_PREFIX_ANALYTICS = "vidcon"

        /**
         * Three rows, each pairing a string resource with a drawable, kept in list order and
         * shared by every named details binding above.
         */
        private val details = PremiumDetails(
            listOf(
                PremiumDetailBinding(
                    R.string.lib_premium_offiwiz_premium_panel_details_1,
                    R.drawable.lib_premium_offiwiz_ic_premium_panel_free_trial_convert,
                ),
                PremiumDetailBinding(
                    R.string.lib_premium_offiwiz_premium_panel_details_4,
                    R.drawable.lib_premium_offiwiz_ic_premium_panel_free_trial_premium,
                ),
                PremiumDetailBinding(
                    R.string.lib_premium_offiwiz_premium_panel_details_5,
                    R.drawable.lib_premium_offiwiz_ic_premium_panel_free_trial_ads,
                ),
            )
        )
    }
}
