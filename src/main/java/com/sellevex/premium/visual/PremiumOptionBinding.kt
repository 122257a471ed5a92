/*
 * Binding state for one purchase option: its observable fields refresh the bound views when
 * loadProducts sets them, and a click calls onPurchase with optionId.
 */
package com.sellevex.premium.visual

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * A subscription a panel or screen offers. It is enabled once the store has given its price.
 */
class PremiumOptionBinding(val optionId: String) {

    @JvmField
    val enabled = ObservableBoolean(false)

    @JvmField
    val detailedPeriod = ObservableField<Period>()

    @JvmField
    val detailedPrice = ObservableField<Price>()

    @JvmField
    val haveTrial = ObservableBoolean(false)

    /** What a click on the option does: opening its purchase. */
    var onPurchase: ((String) -> Unit)? = null

    /**
     * Overload taking a View, for layout click handlers; it does nothing until onPurchase is set.
     */
    fun onClick(view: View) = onClick()

    fun onClick() {
        onPurchase?.invoke(optionId)
    }
}
