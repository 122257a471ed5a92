/*
 * Dagger module that builds the two premium panel launchers as singletons. Both launchers are
 * configured with the same app icon, app name and analytics prefix. The limited-offer launcher
 * also gets a primary description string, which is resolved from the injected Context.
 */
package com.zenvafen.videoconverter.di

import android.content.Context

import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher
import com.zenvafen.videoconverter.R

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PremiumLaunchersModule {

    @Provides
    @Singleton
    fun provideConverstionPanelLauncherBuilder(): OtherPlansPanelLauncher {
        return OtherPlansPanelLauncher()
            .appIcon(R.mipmap.ic_launcher)
            .appName(R.string.app_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
    }

    @Provides
    @Singleton
    fun provideLimitedOfferLauncherBuilder(context: Context): LimitedOfferPanelLauncher {
        return LimitedOfferPanelLauncher()
            .appIcon(R.mipmap.ic_launcher)
            .appName(R.string.app_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
            .primaryDescription(
                context.getString(
                    R.string.lib_premium_offiwiz_limited_offer_panel_free_trial
                )
            )
    }

    companion object {
        /**
         * Shared by both launchers, so both panels use this same prefix.
         */
        private const val APP_PREFIX_ANALYTICS: String = "vidcon"
    }
}
