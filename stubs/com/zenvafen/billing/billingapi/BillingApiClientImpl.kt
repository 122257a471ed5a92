// Stand-in for the client of Google Play's server: Google's sign-in service can't be reached, so no subscription is ever verified.
package com.zenvafen.billing.billingapi

import com.zenvafen.billing.googleaccountapi.GoogleCredentials
import io.reactivex.Single

class BillingApiClientImpl(private val googleCredentials: GoogleCredentials) : BillingApiClient {

    override fun getSubscription(
        packageName: String,
        subscriptionId: String,
        purchaseToken: String,
    ): Single<BillingApiClient.SubscriptionPurchase> = Single.error(
        IllegalStateException("Sin servicio de acceso de Google para ${googleCredentials.clientId}: no se verifica $subscriptionId")
    )
}
