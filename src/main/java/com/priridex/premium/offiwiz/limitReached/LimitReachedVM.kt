/*
 * Backs the limited-offer panel with a single premium option, the yearly subscription with a trial
 * period. It also owns a `CountDown` that `initCountDown` starts from a timestamp and `onCleared`
 * cancels.
 */
package com.priridex.premium.offiwiz.limitReached

import com.sellevex.premium.CountDown
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.view.vm.PanelVM
import com.sellevex.premium.visual.PremiumDetails
import com.sellevex.premium.visual.PremiumOptionBinding

/**
 * ViewModel de la ventana de oferta limitada
 */
class LimitReachedVM(
    premiumHelper: PremiumHelper,
    subscriptionListener: SubscriptionListener,
    premiumDetails: PremiumDetails
) : PanelVM(premiumHelper, subscriptionListener, premiumDetails) {

    /**
     * Retorna la suscripción anual con periodo de prueba
     */
    val yearTrialOption = PremiumOptionBinding(
        mPremiumHelper.subscriptionYearlyTrial.productId
    )

    /**
     * The panel lists only the yearly trial product, so `PanelVM` works with exactly one option.
     */
    override val premiumOptions: List<PremiumOptionBinding> = listOf(
        yearTrialOption
    )


    /**
     * Cuenta regresiva
     */
    val countDown: CountDown = CountDown()

    /**
     * Inicializa el contador
     */
    fun initCountDown(timeStamp: Long) {
        countDown.initCountDown(timeStamp)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the countdown so it does not keep running after the ViewModel is discarded.
        countDown.cancel()
    }
}
