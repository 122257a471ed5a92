/*
 * Exposes four subscription options for the other-plans panel. Each PremiumOptionBinding is keyed
 * by a product id read from the inherited mPremiumHelper.
 */
package com.priridex.premium.offiwiz.otherPlans

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.view.vm.PanelVM
import com.sellevex.premium.visual.PremiumDetails
import com.sellevex.premium.visual.PremiumOptionBinding

class OtherPlansPanelVM(
    premiumHelper: PremiumHelper,
    subscriptionListener: SubscriptionListener,
    premiumDetails: PremiumDetails
) : PanelVM(premiumHelper, subscriptionListener, premiumDetails) {
    val yearTrialOption: PremiumOptionBinding = PremiumOptionBinding(mPremiumHelper.subscriptionYearlyTrial.productId)
    val weekOption: PremiumOptionBinding = PremiumOptionBinding(mPremiumHelper.subscriptionWeekly.productId)
    val monthOption: PremiumOptionBinding = PremiumOptionBinding(mPremiumHelper.subscriptionMonthly.productId)
    val yearOption: PremiumOptionBinding = PremiumOptionBinding(mPremiumHelper.subscriptionYearly.productId)
    /**
     * The same four instances as the named properties, in a fixed order: yearly trial, weekly,
     * monthly, yearly.
     */
    override val premiumOptions: List<PremiumOptionBinding> = listOf(yearTrialOption, weekOption, monthOption, yearOption)
}
