/*
 * Failure of a purchase or a product query, keeping the store's response code and any cause for
 * callers to inspect.
 */
package com.sellevex.premium.subscription

/**
 * A purchase or a product query that failed, with Play's response code, or [CANCELED] when the
 * person left the purchase.
 */
class PurchaseError(
    val response: Int,
    val error: Throwable?,
) : Exception("Error de compra (código: $response)", error) {

    companion object {
        const val CANCELED = -1
    }
}
