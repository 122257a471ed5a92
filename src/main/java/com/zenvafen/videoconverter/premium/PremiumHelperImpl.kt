/*
 * Gives PremiumHelperBase this app's concrete premium setup: fixed subscription product ids, each
 * paired with a number of days for expiry notice, a panel creator built around this helper, and
 * the products manager. On construction it sends the product ids from getAllSubscriptions to the
 * products manager and starts a synchronization, each in its own coroutine on the injected scope.
 * addExtraSubscriptions lets the base class record extra plans and then sends the product id list
 * again.
 */
package com.zenvafen.videoconverter.premium

import com.sellevex.premium.PremiumHelperBase
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.model.products.ProductsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PremiumHelperImpl(
    extraConfig: PremiumPanelExtraConfig,
    override val productsManager: ProductsManager,
    private val coroutineScope: CoroutineScope,
) : PremiumHelperBase() {

    companion object {
        private const val PREMIUM_MONTHLY_OTHER_PLANS = "premium_one_month_v34"
        private const val PREMIUM_WEEKLY_OTHER_PLANS = "premium_one_week_v34"
        private const val PREMIUM_YEARLY_OTHER_PLANS = "premium_one_year_v34"
        private const val PREMIUM_YEARLY_FREE_TRIAL = "premium_one_year_3trial_v34"
        private const val PREMIUM_YEARLY_FREE_TRIAL_OTHER_PLANS = "premium_one_year_3trial_49.99_v34"
        private const val PREMIUM_1_MONTH = "premium_1_month"
        private const val PREMIUM_1_YEAR = "premium_1_year"

        /**
         * Days before expiry, passed as notifyDaysBeforeExpire: 7 for monthly plans, 2 for weekly
         * plans and 30 for yearly plans, including both yearly trial entries.
         */
        private const val DAYS_PRE_EXPIRATION_MONTH = 7
        private const val DAYS_PRE_EXPIRATION_WEEK = 2
        private const val DAYS_PRE_EXPIRATION_YEAR = 30

        /**
         * An anonymous object that groups the five SubscriptionInfo values behind the overridden
         * properties below. Because it sits in the companion, these values are created once and
         * shared by every instance.
         */
        private val subscriptions = object {
            val limitedOffer = SubscriptionInfo(
                PREMIUM_YEARLY_FREE_TRIAL,
                DAYS_PRE_EXPIRATION_YEAR
            )

            val monthly = SubscriptionInfo(
                PREMIUM_MONTHLY_OTHER_PLANS,
                DAYS_PRE_EXPIRATION_MONTH
            )

            val weekly = SubscriptionInfo(
                PREMIUM_WEEKLY_OTHER_PLANS,
                DAYS_PRE_EXPIRATION_WEEK
            )

            val yearly = SubscriptionInfo(
                PREMIUM_YEARLY_OTHER_PLANS,
                DAYS_PRE_EXPIRATION_YEAR
            )

            val yearlyTrial = SubscriptionInfo(
                PREMIUM_YEARLY_FREE_TRIAL_OTHER_PLANS,
                DAYS_PRE_EXPIRATION_YEAR
            )
        }
    }

    override val panelCreator: PanelCreator = PremiumPanelCreator(extraConfig, this)

    override val subscriptionLimitedOffer: SubscriptionInfo
        get() = subscriptions.limitedOffer

    override val subscriptionMonthly: SubscriptionInfo
        get() = subscriptions.monthly

    override val subscriptionWeekly: SubscriptionInfo
        get() = subscriptions.weekly

    override val subscriptionYearly: SubscriptionInfo
        get() = subscriptions.yearly

    override val subscriptionYearlyTrial: SubscriptionInfo
        get() = subscriptions.yearlyTrial

    init {
        coroutineScope.launch {
            val productsList = getAllSubscriptions().map { it.productId }
            productsManager.updateProductsList(productsList)
        }

        // This runs in a separate coroutine, so synchronizing does not wait for the product list
        // update above to finish.
        coroutineScope.launch {
            productsManager.synchronize()
        }
    }

    override fun addExtraSubscriptions(subscriptionsInfo: List<SubscriptionInfo>) {
        super.addExtraSubscriptions(subscriptionsInfo)
        // The id list is resent in a coroutine after the base call, so this method returns without
        // waiting for the products manager.
        coroutineScope.launch {
            val productsList = getAllSubscriptions().map { it.productId }
            productsManager.updateProductsList(productsList)
        }
    }

    /**
     * Builds a new list on every call. The five plans above come first, then entries for
     * PREMIUM_1_MONTH and PREMIUM_1_YEAR with monthly and yearly notice days, giving seven product
     * ids in all.
     */
    override fun getAllSubscriptions(): List<SubscriptionInfo> = listOf(
        subscriptionLimitedOffer,
        subscriptionYearlyTrial,
        subscriptionWeekly,
        subscriptionMonthly,
        subscriptionYearly,
        SubscriptionInfo(
            productId = PREMIUM_1_MONTH,
            notifyDaysBeforeExpire = DAYS_PRE_EXPIRATION_MONTH
        ),
        SubscriptionInfo(
            productId = PREMIUM_1_YEAR,
            notifyDaysBeforeExpire = DAYS_PRE_EXPIRATION_YEAR
        )
    )

}
