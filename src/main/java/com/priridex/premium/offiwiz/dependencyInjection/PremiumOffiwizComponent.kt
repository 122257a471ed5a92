/*
 * Dagger component in the PremiumOffiwiz scope, with bindings taken only from
 * PremiumOffiwizModule. Its inject methods fill the @Inject fields of the three premium panel
 * activities.
 */
package com.priridex.premium.offiwiz.dependencyInjection

import com.priridex.premium.offiwiz.limitReached.ActivityLimitReached
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel
import dagger.Component

@Component(modules = [PremiumOffiwizModule::class])
@Scopes.PremiumOffiwiz
interface PremiumOffiwizComponent {
    fun inject(activity: ActivityLimitReached)
    fun inject(activity: ActivityLimitedOffer)
    fun inject(activity: ActivityOtherPlansPanel)
}
