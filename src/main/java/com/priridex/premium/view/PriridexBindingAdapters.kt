/*
 * Data-binding adapters for the premium screens, turning store prices, periods and detail models
 * into TextView text, icons and visibility.
 */
package com.priridex.premium.view

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.sellevex.premium.visual.Period
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.Price
import com.zenvafen.premium.R

/**
 * "price / period" once the store has given the price, "Subscribe" until then.
 */
@BindingAdapter("buttonPeriod", "buttonPrice")
fun setButtonPrice(textView: TextView, period: Period?, price: Price?) {
    textView.text = if (price == null) {
        textView.context.getString(R.string.lib_premium_priridex_subscribe)
    } else {
        // price.regular fills the first slot and the period text the second; a null period leaves
        // the second empty.
        textView.context.getString(R.string.lib_premium_priridex_price_per_period, price.regular,
            period?.let { periodText(textView.resources, it) }.orEmpty())
    }
}

/**
 * Shows a detail row with its icon; a missing detail hides the row.
 */
@BindingAdapter("premiumDetail")
fun setPremiumDetail(textView: TextView, detail: PremiumDetailBinding?) {
    textView.visibility = if (detail == null) View.GONE else View.VISIBLE
    // The row is hidden before returning, so a null detail leaves any old text in the hidden view.
    detail ?: return
    textView.setText(detail.text)
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(detail.icon, 0, 0, 0)
}

private fun periodText(resources: Resources, period: Period): String {
    val plurals = when (period.unit) {
        Period.Unit.DAY -> R.plurals.lib_premium_priridex_period_day
        Period.Unit.WEEK -> R.plurals.lib_premium_priridex_period_week
        Period.Unit.MONTH -> R.plurals.lib_premium_priridex_period_month
        Period.Unit.YEAR -> R.plurals.lib_premium_priridex_period_year
    }
    // count both picks the plural form and fills it, so WEEK with count 3 gives the week text for
    // three.
    return resources.getQuantityString(plurals, period.count, period.count)
}
