/*
 * Keeps the product list in a local database and refreshes its prices through the subscription
 * listener. Every call moves to the IO dispatcher, so callers may suspend on it from the main
 * thread.
 */
package com.sellevex.premium.model.products

import com.sellevex.premium.model.products.db.ProductsDB
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumOptionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Keeps the products the app sells and their prices, read again from the store once they are
 * older than [expirationTime] milliseconds.
 */
class ProductsManager(
    private val productsDB: ProductsDB,
    private val subscriptionListener: SubscriptionListener,
    detailedConstants: DetailedConstants,
    private val expirationTime: Long,
) {

    suspend fun updateProductsList(productIds: List<String>) = withContext(Dispatchers.IO) {
        productsDB.setProducts(productIds)
    }

    /**
     * Reads the prices from the store when they are out of date; the products the store has are
     * saved even when others are missing.
     */
    suspend fun synchronize() = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        // The oldest row decides: a single product never read gives 0, so the whole list is
        // requested again.
        if (now - productsDB.oldestUpdate() < expirationTime) return@withContext
        val productIds = productsDB.productIds()
        subscriptionListener.loadProducts(productIds, productIds.map { PremiumOptionBinding(it) })
            .blockingSubscribe({ productsDB.update(it, now) }, { Timber.w(it, "No se han podido sincronizar los productos") })
    }

    suspend fun getProductInfo(productId: String): PremiumOptionBinding? = withContext(Dispatchers.IO) {
        productsDB.get(productId)
    }
}
