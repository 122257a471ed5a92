/*
 * Converts a store product's details into the Period and Price values shown on the purchase
 * options.
 */
package com.sellevex.premium.visual

import com.android.billingclient.api.SkuDetails

/**
 * How the store's product details become the period and price that the options show.
 */
interface DetailedConstants {
    /** Product type the subscriptions are sold as. */
    val skuType: String

    fun period(skuDetails: SkuDetails): Period

    fun price(skuDetails: SkuDetails): Price
}
