/*
 * Drives Play purchases for a screen. start keeps the activity, openPurchase looks up the SKU's
 * details and launches Play's flow, and the answer comes back through the billing client's
 * purchasesUpdates into the observable returned by initPurchaseFlow. Errors raised while opening,
 * and the cancel sent by destroy, reach that observable through flowErrors, so a flow must be
 * started before openPurchase. loadProducts fills option bindings with the prices and periods of
 * the products.
 */
package com.sellevex.premium.gms

import android.app.Activity
import android.content.Intent
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.sellevex.premium.configuration.Configuration
import com.sellevex.premium.subscription.PurchaseError
import com.sellevex.premium.subscription.PurchaseListeningCancel
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumOptionBinding
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

/**
 * Subscriptions bought through Play Billing.
 */
class SubscriptionHelperGMS(
    private val billingClient: RobustBillingClient,
    private val detailedConstants: DetailedConstants,
    private val configuration: Configuration,
) : SubscriptionListener {

    /**
     * Weak, so a helper that outlives the screen doesn't keep it alive; openPurchase fails with
     * DEVELOPER_ERROR once the activity is gone.
     */
    private var activity = WeakReference<Activity>(null)
    private val disposables = CompositeDisposable()

    /** Failures of [openPurchase] and the end of listening, passed on to the purchase flows. */
    private val flowErrors = PublishSubject.create<Throwable>()

    override fun start(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun destroy() {
        activity.clear()
        disposables.clear()
        // Ends every open purchase flow with PurchaseListeningCancel, so their subscribers stop
        // waiting.
        flowErrors.onNext(PurchaseListeningCancel())
    }

    /** Play Billing reports through its purchases listener, not through activity results. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Listens from this call on and keeps what comes until the caller subscribes: the screens
     * subscribe on another thread and open the purchase at once, so an early answer is not lost.
     */
    override fun initPurchaseFlow(requestCode: Int): Observable<Purchase> {
        // OK emits each completed purchase after acknowledging it, USER_CANCELED becomes CANCELED,
        // and any other code ends the flow with that code.
        val flow = Observable.merge(
            billingClient.purchasesUpdates.concatMap { update ->
                when (update.result.responseCode) {
                    BillingResponseCode.OK -> Observable.fromIterable(update.purchases)
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .concatMapSingle(::acknowledged)
                    BillingResponseCode.USER_CANCELED -> Observable.error(PurchaseError(PurchaseError.CANCELED, null))
                    else -> Observable.error(PurchaseError(update.result.responseCode, Exception(update.result.debugMessage)))
                }
            },
            flowErrors.flatMap { Observable.error<Purchase>(it) }
        ).replay()
        // Subscribes to the sources at once; the connection is dropped only when the caller
        // disposes the returned observable.
        val connection = flow.connect()
        return flow.doOnDispose(connection::dispose)
    }

    override fun openPurchase(sku: String) {
        val activity = activity.get()
        if (activity == null) {
            flowErrors.onNext(PurchaseError(BillingResponseCode.DEVELOPER_ERROR, IllegalStateException("start() no se ha llamado")))
            return
        }
        disposables.add(billingClient.querySkuDetails(listOf(sku)).subscribe({ found ->
            val details = found.firstOrNull { it.sku == sku }
            val result = details?.let { billingClient.launchBillingFlow(activity, it) }
            when {
                result == null -> flowErrors.onNext(PurchaseError(BillingResponseCode.ITEM_UNAVAILABLE, NoSuchElementException(sku)))
                // A successful launch emits nothing here; the purchase itself arrives later
                // through purchasesUpdates.
                result.responseCode != BillingResponseCode.OK ->
                    flowErrors.onNext(PurchaseError(result.responseCode, Exception(result.debugMessage)))
            }
        }, flowErrors::onNext))
    }

    override fun loadProducts(skus: List<String>, options: List<PremiumOptionBinding>): Observable<PremiumOptionBinding> =
        billingClient.querySkuDetails(skus).flatMapObservable { found ->
            val missing = skus - found.map { it.sku }.toSet()
            Observable.fromIterable(options.mapNotNull { option ->
                found.firstOrNull { it.sku == option.optionId }?.let { fill(option, it) }
            }).concatWith(
                if (missing.isEmpty()) Completable.complete()
                else Completable.error(PurchaseError(BillingResponseCode.ITEM_UNAVAILABLE, NoSuchElementException("$missing")))
            )
        }

    private fun fill(option: PremiumOptionBinding, details: SkuDetails): PremiumOptionBinding {
        option.detailedPeriod.set(detailedConstants.period(details))
        option.detailedPrice.set(detailedConstants.price(details))
        // Play gives an empty trial period for products without one.
        option.haveTrial.set(details.freeTrialPeriod.isNotEmpty())
        option.enabled.set(true)
        return option
    }

    private fun acknowledged(purchase: Purchase): Single<Purchase> =
        if (configuration.acknowledgePurchases && !purchase.isAcknowledged) {
            billingClient.acknowledge(purchase).toSingleDefault(purchase)
        } else {
            Single.just(purchase)
        }
}
