package com.sellevex.premium

/**
 * A subscription product and how many days before its expiry the user is reminded of it.
 */
data class SubscriptionInfo(
    val productId: String,
    val notifyDaysBeforeExpire: Int,
)
