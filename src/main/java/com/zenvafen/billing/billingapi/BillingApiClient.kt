/*
 * Server-side lookup of a subscription purchase's state, returned as a Single.
 */
package com.zenvafen.billing.billingapi

import io.reactivex.Single

/**
 * Google Play's server-side view of the app's purchases.
 */
interface BillingApiClient {

    /** The state of a subscription purchase as Google Play keeps it. */
    fun getSubscription(packageName: String, subscriptionId: String, purchaseToken: String): Single<SubscriptionPurchase>

    /**
     * Only the expiry time is kept from Google Play's answer.
     */
    class SubscriptionPurchase(
        val expiryTimeMillis: Long,
    )
}
