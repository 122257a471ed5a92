package com.sellevex.premium.visual

/**
 * A subscription's price: [regular] as the store formats it, and its amount in millionths of the
 * currency.
 */
data class Price(
    val regular: String,
    val amountMicros: Long,
    val currencyCode: String,
)
