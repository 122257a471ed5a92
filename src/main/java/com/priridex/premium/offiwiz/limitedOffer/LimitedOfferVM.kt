/*
 * Panel view model that offers exactly one purchase option, bound to the product id of the
 * helper's limited-offer subscription.
 */
package com.priridex.premium.offiwiz.limitedOffer

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.view.vm.PanelVM
import com.sellevex.premium.visual.PremiumDetails
import com.sellevex.premium.visual.PremiumOptionBinding

class LimitedOfferVM(premiumHelper: PremiumHelper, subscriptionListener: SubscriptionListener, premiumDetails: PremiumDetails) : PanelVM(premiumHelper, subscriptionListener, premiumDetails) {

    val yearTrialOption = PremiumOptionBinding(mPremiumHelper.subscriptionLimitedOffer.productId)

    /**
     * The list holds only yearTrialOption, so the panel shows a single choice.
     */
    override val premiumOptions: List<PremiumOptionBinding> = listOf(yearTrialOption)

}
