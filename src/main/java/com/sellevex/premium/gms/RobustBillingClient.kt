/*
 * Wraps each Play Billing call in a Single or Completable that first runs connected(), which
 * completes at once when the client is ready and otherwise starts a connection. Results of a
 * purchase flow don't come back from launchBillingFlow: Play delivers them to onPurchasesUpdated,
 * which republishes them on purchasesUpdates. When the service drops, the pending request fails
 * with SERVICE_DISCONNECTED and a coroutine retries the connection after five seconds.
 */
package com.sellevex.premium.gms

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.sellevex.premium.subscription.PurchaseError
import com.sellevex.premium.visual.DetailedConstants
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Play Billing client that connects before each request and, when Play drops the connection,
 * opens it again after a pause. Failures arrive as [PurchaseError] with Play's response code.
 */
class RobustBillingClient(
    context: Application,
    private val coroutineScope: CoroutineScope,
    private val detailedConstants: DetailedConstants,
) : PurchasesUpdatedListener {

    /** The outcome of a purchase flow as Play reports it. */
    class PurchasesUpdate(val result: BillingResult, val purchases: List<Purchase>)

    /**
     * Pending purchases must be enabled for the client to build; such purchases then arrive in the
     * PENDING state, which callers filter out.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * A PublishSubject keeps nothing, so an update is lost unless someone is subscribed;
     * initPurchaseFlow subscribes before the flow is launched.
     */
    private val updates = PublishSubject.create<PurchasesUpdate>()

    val purchasesUpdates: Observable<PurchasesUpdate> = updates

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Play may pass null purchases; they become an empty list, so subscribers need no null
        // check.
        updates.onNext(PurchasesUpdate(billingResult, purchases.orEmpty()))
    }

    /**
     * Uses the product type from DetailedConstants, so only purchases of that one type are
     * returned.
     */
    fun queryPurchases(): Single<List<Purchase>> = connected().andThen(Single.create { emitter ->
        billingClient.queryPurchasesAsync(detailedConstants.skuType) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) emitter.onSuccess(purchases)
            else emitter.tryOnError(result.toError())
        }
    })

    fun querySkuDetails(skus: List<String>): Single<List<SkuDetails>> = connected().andThen(Single.create { emitter ->
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(detailedConstants.skuType).build()
        billingClient.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingResponseCode.OK) emitter.onSuccess(details.orEmpty())
            else emitter.tryOnError(result.toError())
        }
    })

    /** Must run on the main thread, after the product's details were queried. */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): BillingResult =
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())

    fun acknowledge(purchase: Purchase): Completable = connected().andThen(Completable.create { emitter ->
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) { result ->
            if (result.responseCode == BillingResponseCode.OK) emitter.onComplete()
            else emitter.tryOnError(result.toError())
        }
    })

    private fun connected(): Completable = Completable.create { emitter ->
        if (billingClient.isReady) {
            emitter.onComplete()
            return@create
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) emitter.onComplete()
                else emitter.tryOnError(billingResult.toError())
            }

            // Also fires when an established connection is lost, long after onComplete; tryOnError
            // then has no effect on that finished emitter, and reconnect restores the client for
            // later calls.
            override fun onBillingServiceDisconnected() {
                emitter.tryOnError(PurchaseError(BillingResponseCode.SERVICE_DISCONNECTED, null))
                reconnect()
            }
        })
    }

    private fun reconnect() {
        // Each retry is another connected() with its own listener, so a further drop schedules
        // another attempt five seconds later.
        coroutineScope.launch {
            delay(RECONNECT_DELAY_MS)
            connected().subscribe({}, { Timber.w(it, "No se ha podido reconectar con Play Billing") })
        }
    }

    private fun BillingResult.toError() = PurchaseError(responseCode, Exception(debugMessage))

    private companion object {
        const val RECONNECT_DELAY_MS = 5000L
    }
}
