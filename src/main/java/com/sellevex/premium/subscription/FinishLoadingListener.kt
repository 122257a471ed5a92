package com.sellevex.premium.subscription

import io.reactivex.disposables.Disposable

/**
 * Told how the check of the user's purchases at start-up goes.
 */
interface FinishLoadingListener {
    /** The purchases could not be checked. */
    fun error()

    /** The purchases have been checked. */
    fun finishBilling()

    /** The check has started; disposing of it stops it. */
    fun initBilling(disposable: Disposable)

    /** Whether the check may go on after the listener's screen is gone. */
    fun tryBillingBackground(): Boolean
}
