package com.sellevex.premium.visual

/**
 * The rows of what premium gives, in the order a panel shows them.
 */
class PremiumDetails(val details: List<PremiumDetailBinding>)
