/*
 * A fixed set of four values; a when over them must cover each one.
 */
package com.sellevex.premium.model

/**
 * Why a premium panel is shown.
 */
enum class PremiumPanelReason {
    FIRST,
    OTHER,
    CROWN,
    SETTINGS,
}
