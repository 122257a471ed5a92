/*
 * Contract between a panel's view model and the store: start gives it an activity,
 * initPurchaseFlow must be subscribed before openPurchase so that the outcome of each purchase
 * reaches the subscriber, and loadProducts fills the option bindings. destroy ends the purchase
 * stream with PurchaseListeningCancel, which PanelVM ignores rather than treating as a failed
 * purchase.
 */
package com.sellevex.premium.subscription

import android.app.Activity
import android.content.Intent
import com.android.billingclient.api.Purchase
import com.sellevex.premium.visual.PremiumOptionBinding
import io.reactivex.Observable

/**
 * Buys subscriptions and fills the purchase options with their prices.
 */
interface SubscriptionListener {

    /** The activity purchase flows are opened from. */
    fun start(activity: Activity)

    /** Forgets the activity and ends the purchase flows with [PurchaseListeningCancel]. */
    fun destroy()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * The purchases completed from now on; a failed purchase ends it with [PurchaseError].
     */
    fun initPurchaseFlow(requestCode: Int): Observable<Purchase>

    /** Opens the purchase of a subscription; its result arrives through [initPurchaseFlow]. */
    fun openPurchase(sku: String)

    /**
     * Fills each option with its product's price and period and enables it, emitting the options
     * filled; it ends with [PurchaseError] when a product is not sold.
     */
    fun loadProducts(skus: List<String>, options: List<PremiumOptionBinding>): Observable<PremiumOptionBinding>
}
