/*
 * Declares the premium state, the app's subscription products and the entry point that opens the
 * premium screen. processPurchase feeds isUserPremium, and getAllSubscriptions is the list that
 * purchases and expiry reminders are matched against.
 */
package com.sellevex.premium

import com.android.billingclient.api.Purchase
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.model.products.ProductsManager

interface PremiumHelper {

    val productsManager: ProductsManager

    val subscriptionLimitedOffer: SubscriptionInfo
    val subscriptionMonthly: SubscriptionInfo
    val subscriptionWeekly: SubscriptionInfo
    val subscriptionYearly: SubscriptionInfo
    val subscriptionYearlyTrial: SubscriptionInfo

    fun isUserPremium(): Boolean

    fun setUserPremium(premium: Boolean)

    /**
     * Makes the user premium when the purchase is a completed purchase of one of the app's
     * subscriptions.
     */
    fun processPurchase(purchase: Purchase)

    fun openPremiumActivity(launcher: PremiumActivityLauncher)

    /**
     * In PremiumHelperBase, these join the five fixed subscriptions returned by
     * getAllSubscriptions.
     */
    fun addExtraSubscriptions(subscriptionsInfo: List<SubscriptionInfo>)

    fun getAllSubscriptions(): List<SubscriptionInfo>
}
