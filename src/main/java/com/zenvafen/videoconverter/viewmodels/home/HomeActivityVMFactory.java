/*
 * Builds HomeActivityViewModel instances for the lifecycle ViewModelProvider. It passes in the
 * premium helper and reminder repository given to its constructor, so every view model this
 * factory creates shares those two objects.
 */
package com.zenvafen.videoconverter.viewmodels.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

public class HomeActivityVMFactory implements ViewModelProvider.Factory {

    private PremiumHelper mPremiumHelper;
    private SubscriptionReminderRepository mSubscriptionReminderRepository;

    public HomeActivityVMFactory(PremiumHelper mPremiumHelper,
                                 SubscriptionReminderRepository mSubscriptionReminderRepository) {
        this.mPremiumHelper = mPremiumHelper;
        this.mSubscriptionReminderRepository = mSubscriptionReminderRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is HomeActivityViewModel or one of its
        // supertypes, such as ViewModel itself. Any other requested class ends in
        // UnsupportedOperationException.
        if (modelClass.isAssignableFrom(HomeActivityViewModel.class)) {
            return (T) new HomeActivityViewModel(mPremiumHelper, mSubscriptionReminderRepository);
        } else {
            throw new UnsupportedOperationException("ViewModel '" +
                    modelClass.getName() +
                    "' is not supported in this factory");
        }
    }
}
