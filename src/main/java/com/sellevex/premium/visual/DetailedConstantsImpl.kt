/*
 * Turns Play SkuDetails into Period and Price by matching period strings that have a single unit.
 */
package com.sellevex.premium.visual

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails

/**
 * Reads the ISO-8601 periods of Play subscriptions (P1W, P3M, P1Y, trial P3D...).
 */
class DetailedConstantsImpl : DetailedConstants {

    override val skuType: String = BillingClient.SkuType.SUBS

    override fun period(skuDetails: SkuDetails): Period {
        // A period that does not match, such as the combined P1M2W, falls back to one month.
        val (count, unit) = parse(skuDetails.subscriptionPeriod) ?: (1 to Period.Unit.MONTH)
        // The trial is flattened to days, counting a month as 30 and a year as 365: P1W gives 7
        // and P2M gives 60, while a trial that does not match gives 0.
        val trialDays = parse(skuDetails.freeTrialPeriod)?.let { (n, u) -> n * DAYS.getValue(u) } ?: 0
        return Period(unit, count, trialDays)
    }

    override fun price(skuDetails: SkuDetails): Price =
        Price(skuDetails.price, skuDetails.priceAmountMicros, skuDetails.priceCurrencyCode)

    private fun parse(isoPeriod: String): Pair<Int, Period.Unit>? =
        ISO_PERIOD.matchEntire(isoPeriod)?.destructured?.let { (count, unit) ->
            count.toInt() to UNITS.getValue(unit)
        }

    private companion object {
        /**
         * matchEntire needs the whole string to be P, then digits, then one unit letter, so the
         * getValue calls always find the letter.
         */
        val ISO_PERIOD = Regex("P(\\d+)([DWMY])")
        val UNITS = mapOf(
            "D" to Period.Unit.DAY,
            "W" to Period.Unit.WEEK,
            "M" to Period.Unit.MONTH,
            "Y" to Period.Unit.YEAR,
        )
        val DAYS = mapOf(
            Period.Unit.DAY to 1,
            Period.Unit.WEEK to 7,
            Period.Unit.MONTH to 30,
            Period.Unit.YEAR to 365,
        )
    }
}
