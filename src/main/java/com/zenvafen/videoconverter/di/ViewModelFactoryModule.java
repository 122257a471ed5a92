/*
 * Declares how the graph builds the HomeActivityVMFactory from the PremiumHelper and the
 * SubscriptionReminderRepository.
 */
package com.zenvafen.videoconverter.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.videoconverter.viewmodels.home.HomeActivityVMFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ViewModelFactoryModule {

    @Provides
    @Singleton
    HomeActivityVMFactory provideHomeActivityVMFactory(
            PremiumHelper premiumHelper, SubscriptionReminderRepository subscriptionReminderRepository){
        return new HomeActivityVMFactory(premiumHelper, subscriptionReminderRepository);
    }

}
