package com.sellevex.premium.subscription

/**
 * Ends a purchase flow whose listener has been destroyed.
 */
class PurchaseListeningCancel : Exception("Se ha dejado de escuchar las compras")
