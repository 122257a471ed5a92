package com.sellevex.premium.visual

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of what premium gives: its text and its icon.
 */
class PremiumDetailBinding(
    @param:StringRes val text: Int,
    @param:DrawableRes val icon: Int,
)
