/*
 * Queries Play for the owned purchases on an IO thread and passes each one to the premium helper.
 * For the app's subscriptions found in it, asks the billing API for the expiry time and stores it
 * for the reminders. The listener gets the disposable through initBilling, then finishBilling on
 * the main thread once every purchase is handled, or error if the chain fails.
 */
package com.sellevex.premium.gms

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.loading.LoadingHelper
import com.sellevex.premium.subscription.FinishLoadingListener
import com.zenvafen.billing.billingapi.BillingApiClient
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Restores premium at start-up from the purchases Play reports as owned, and schedules the
 * reminders of their expiry from what Play's server says of each subscription.
 */
class LoadingHelperGms(
    private val premiumHelper: PremiumHelper,
    private val billingClient: RobustBillingClient,
    private val billingApiClient: BillingApiClient,
    private val subscriptionReminderRepository: SubscriptionReminderRepository,
) : LoadingHelper {

    override fun init(activity: Activity, listener: FinishLoadingListener) {
        // Read before subscribing, so the chain holds only the package name and not the activity.
        val packageName = activity.packageName
        val disposable = billingClient.queryPurchases()
            .flatMapCompletable { purchases ->
                Observable.fromIterable(purchases)
                    .doOnNext { premiumHelper.processPurchase(it) }
                    .flatMapCompletable { scheduleReminders(packageName, it) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(listener::finishBilling) { e ->
                Timber.e(e, "Error al consultar las compras del usuario")
                listener.error()
            }
        listener.initBilling(disposable)
    }

    /**
     * A subscription whose state can't be had from the server keeps the reminder it had.
     */
    private fun scheduleReminders(packageName: String, purchase: Purchase): Completable =
        Observable.fromIterable(premiumHelper.getAllSubscriptions().filter { it.productId in purchase.skus })
            .flatMapCompletable { info ->
                billingApiClient.getSubscription(packageName, info.productId, purchase.purchaseToken)
                    .flatMapCompletable {
                        subscriptionReminderRepository.setSubscriptionExpiration(
                            info.productId, it.expiryTimeMillis, info.notifyDaysBeforeExpire
                        )
                    }
                    .doOnError { e -> Timber.w(e, "No se ha podido consultar la suscripción %s", info.productId) }
                    .onErrorComplete()
            }
}
