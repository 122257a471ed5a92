/*
 * Binds the LoadingHelper interface to LoadingHelperGms, wiring in the premium helper, both
 * billing clients and the subscription reminder repository.
 */
package com.zenvafen.videoconverter.di

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.gms.LoadingHelperGms
import com.sellevex.premium.gms.RobustBillingClient
import com.sellevex.premium.loading.LoadingHelper
import com.zenvafen.billing.billingapi.BillingApiClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LoadingModule {

    @Singleton
    @Provides
    fun provideLoadingHelper(
        premiumHelper: PremiumHelper,
        robustBillingClient: RobustBillingClient,
        billingApiClient: BillingApiClient,
        subscriptionReminderRepository: SubscriptionReminderRepository
    ): LoadingHelper {
        return LoadingHelperGms(premiumHelper, robustBillingClient, billingApiClient, subscriptionReminderRepository)
    }
}
