/*
 * Gives the home screen subscription-reminder lookups and acknowledgements by delegating to the
 * reminder repository. It blocks the calling thread until each reactive result arrives. The two
 * getters return the subscription whose post-expiration or pre-expiration reminder is due, or null
 * when the lookup fails. The matching ...Showed method records in the repository that the reminder
 * was displayed, so it is not offered again.
 */
package com.zenvafen.videoconverter.viewmodels.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

import timber.log.Timber;

public class HomeActivityViewModel extends ViewModel {

    private final PremiumHelper mPremiumHelper;
    private final SubscriptionReminderRepository mSubscriptionReminderRepository;
    private final MutableLiveData<Boolean> canShowPurchaseSuccess;
    private final MutableLiveData<Boolean> canShowPurchaseNotAvailable;

    public HomeActivityViewModel(PremiumHelper premiumHelper,
                                 SubscriptionReminderRepository subscriptionReminderRepository) {
        this.mPremiumHelper = premiumHelper;
        this.mSubscriptionReminderRepository = subscriptionReminderRepository;
        this.canShowPurchaseSuccess = new MutableLiveData<>();
        this.canShowPurchaseNotAvailable = new MutableLiveData<>();
    }

    public void subscriptionPostExpirationShowed(String subscription) {
        // blockingAwait holds the calling thread until the write completes. A failure is rethrown
        // to the caller rather than logged, unlike the getters.
        mSubscriptionReminderRepository.setSubscriptionReminderShowed(subscription)
                .blockingAwait();
    }

    public String getSubscriptionReminderPostExpiration() {
        String subscriptionToReminder = null;
        try {
            // Any RuntimeException from the lookup is logged and swallowed, so callers get null
            // both when nothing is due and when the query fails.
            subscriptionToReminder = mSubscriptionReminderRepository
                    .getSubscriptionForRemind()
                    .blockingGet();
        } catch (RuntimeException e) {
            Timber.e(e, "Error al obtener la suscripción que acaba de expirar");
        }
        return subscriptionToReminder;
    }

    public void subscriptionPreExpirationShowed(String subscription) {
        mSubscriptionReminderRepository.setShowedExpirationReminder(subscription)
                .blockingAwait();
    }

    public String getSubscriptionReminderPreExpiration() {
        String subscriptionToReminder = null;
        try {
            // Same null-on-error handling as the post-expiration lookup, but asks for the reminder
            // scheduled for today.
            subscriptionToReminder = mSubscriptionReminderRepository
                    .getScheduledExpirationReminderForToday()
                    .blockingGet();
        } catch (RuntimeException e) {
            Timber.e(e, "Error al obtener la suscripción que está a punto de expirar");
        }
        return subscriptionToReminder;
    }
}
