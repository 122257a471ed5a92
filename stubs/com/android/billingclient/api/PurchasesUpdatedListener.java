// Stand-in for Play Billing's PurchasesUpdatedListener: receives the results of purchase flows.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
