/*
 * Keeps premium as an in-memory flag set from purchases. The product list is built from the five
 * subscriptions that subclasses provide, plus any extras added at run time; subclasses also supply
 * the products manager and the panel creator.
 */
package com.sellevex.premium

import com.android.billingclient.api.Purchase
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PremiumActivityLauncher
import timber.log.Timber

/**
 * Premium state of this run. It starts free and becomes premium only through an owned purchase
 * (or setUserPremium); the loading screen checks the owned purchases on every start.
 */
abstract class PremiumHelperBase : PremiumHelper {

    abstract val panelCreator: PanelCreator

    private val extraSubscriptions = mutableListOf<SubscriptionInfo>()

    /**
     * Volatile because purchases are processed on an IO thread while the UI reads the flag.
     */
    @Volatile
    private var userPremium = false

    override fun isUserPremium(): Boolean = userPremium

    override fun setUserPremium(premium: Boolean) {
        userPremium = premium
    }

    override fun processPurchase(purchase: Purchase) {
        val productIds = getAllSubscriptions().map { it.productId }
        // Any matching SKU is enough; a pending purchase, or one for an unknown product, is only
        // logged and never clears premium.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            && purchase.skus.any { it in productIds }
        ) {
            setUserPremium(true)
        } else {
            Timber.w("Compra no válida para premium: %s", purchase.skus)
        }
    }

    override fun openPremiumActivity(launcher: PremiumActivityLauncher) {
        launcher.launch()
    }

    override fun addExtraSubscriptions(subscriptionsInfo: List<SubscriptionInfo>) {
        extraSubscriptions.addAll(subscriptionsInfo)
    }

    override fun getAllSubscriptions(): List<SubscriptionInfo> = listOf(
        subscriptionLimitedOffer,
        subscriptionYearlyTrial,
        subscriptionWeekly,
        subscriptionMonthly,
        subscriptionYearly,
    ) + extraSubscriptions
}
