/*
 * Supplies the three premium-panel view models to ViewModelProvider from one shared set of
 * dependencies. Every view model gets the same PremiumHelper and SubscriptionListener, plus the
 * PremiumDetails held for its own panel. create matches the requested class exactly and throws for
 * any other class.
 */
package com.priridex.premium.offiwiz;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.offiwiz.limitReached.LimitReachedVM;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferVM;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelVM;

public class PanelVMFactory implements ViewModelProvider.Factory {

    private final PremiumHelper mPremiumHelper;
    private final SubscriptionListener subscriptionListener;
    private final PremiumDetails otherPlansDetails;
    private final PremiumDetails limitedOfferDetails;
    private final PremiumDetails limitReachedDetails;

    /**
     * Parameter order differs from field order: limitedOfferDetails comes before
     * otherPlansDetails, so callers must pass them in that order or the two panels swap their
     * details.
     */
    public PanelVMFactory(PremiumHelper mPremiumHelper, SubscriptionListener subscriptionListener, PremiumDetails limitedOfferDetails, PremiumDetails otherPlansDetails, PremiumDetails limitReachedDetails) {
        this.mPremiumHelper = mPremiumHelper;
        this.subscriptionListener = subscriptionListener;
        this.limitedOfferDetails = limitedOfferDetails;
        this.otherPlansDetails = otherPlansDetails;
        this.limitReachedDetails = limitReachedDetails;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // The match uses equals on the class object, so a subclass of one of these view models is
        // not matched and ends in the exception below.
        if (modelClass.equals(OtherPlansPanelVM.class)) {
            return (T) new OtherPlansPanelVM(mPremiumHelper, subscriptionListener, otherPlansDetails);
        }else if (modelClass.equals(LimitedOfferVM.class)) {
            return (T) new LimitedOfferVM(mPremiumHelper, subscriptionListener, limitedOfferDetails);

        }else if (modelClass.equals(LimitReachedVM.class) && limitReachedDetails != null) {
            return (T) new LimitReachedVM(mPremiumHelper, subscriptionListener, limitReachedDetails);
        }
        throw new UnsupportedOperationException("ViewModel '" + modelClass.getName() + "' is not supported by this factory");
    }

}
