package com.sellevex.premium.configuration

/**
 * How the subscription helper treats purchases.
 *
 * @param acknowledgePurchases acknowledge each new purchase, as Play requires within three days
 */
class Configuration(
    val acknowledgePurchases: Boolean = true,
)
