/*
 * Value shown for an option's billing period and free trial, built by DetailedConstants.period.
 */
package com.sellevex.premium.visual

/**
 * How long one payment of a subscription lasts (for example 3 months), and its free trial in days
 * (0 when it has none).
 */
data class Period(
    val unit: Unit,
    val count: Int,
    val trialDays: Int,
) {
    enum class Unit { DAY, WEEK, MONTH, YEAR }
}
