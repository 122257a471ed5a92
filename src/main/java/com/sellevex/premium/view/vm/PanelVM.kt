/*
 * Keeps a premium panel's purchase logic outside the activity so that it survives recreation.
 * start hands the listener the current activity and, the first time only, subscribes to the
 * purchase stream and loads the prices into premiumOptions. Results reach purchased on the main
 * thread, where LiveData.setValue must run, and onCleared disposes both subscriptions.
 */
package com.sellevex.premium.view.vm

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.PurchaseListeningCancel
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import com.sellevex.premium.visual.PremiumOptionBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * View model of a premium panel: its options, filled with their prices, buy through the
 * subscription listener, and [purchased] tells how the purchase ended.
 */
abstract class PanelVM(
    protected val mPremiumHelper: PremiumHelper,
    private val subscriptionListener: SubscriptionListener,
    private val premiumDetails: PremiumDetails,
) : ViewModel() {

    abstract val premiumOptions: List<PremiumOptionBinding>

    /** Text the panel shows under its title, when the opener gives one. */
    var primaryDescription: String? = null

    private val _purchased = MutableLiveData<Boolean>()

    /** true once a purchase made the user premium, false when a purchase failed. */
    val purchased: LiveData<Boolean> = _purchased

    private val disposables = CompositeDisposable()

    /**
     * The detail row at [index], or null past the last one.
     */
    fun getDetails(index: Int): PremiumDetailBinding? = premiumDetails.details.getOrNull(index)

    /**
     * Opens the purchases from [activity]; the first call also loads the prices and listens for
     * the purchase.
     */
    fun start(activity: Activity) {
        subscriptionListener.start(activity)
        // The composite is filled only below, so a non-empty one means a recreated activity is
        // calling again; only the listener's activity is renewed.
        if (disposables.size() > 0) return

        disposables.add(
            subscriptionListener.initPurchaseFlow(REQUEST_CODE_PURCHASE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ purchase ->
                    mPremiumHelper.processPurchase(purchase)
                    // A purchase that does not leave the user premium posts false, so the panel
                    // closes as cancelled.
                    _purchased.value = mPremiumHelper.isUserPremium()
                }, { e ->
                    if (e !is PurchaseListeningCancel) {
                        // PurchaseListeningCancel only means the listener was destroyed, so it
                        // leaves purchased untouched; any other error, a cancelled purchase
                        // included, closes the panel.
                        Timber.e(e, "Error al realizar la compra desde el panel premium")
                        _purchased.value = false
                    }
                })
        )
        // Each option buys its own optionId, which is also the SKU passed to loadProducts below.
        premiumOptions.forEach { it.onPurchase = subscriptionListener::openPurchase }
        // A load failure is only logged, and the options it did not fill keep enabled at false.
        disposables.add(
            subscriptionListener.loadProducts(premiumOptions.map { it.optionId }, premiumOptions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { e -> Timber.e(e, "Error al cargar los productos del panel premium") })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    private companion object {
        const val REQUEST_CODE_PURCHASE = 1001
    }
}
