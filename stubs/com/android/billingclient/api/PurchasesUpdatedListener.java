// Stand-in for Google Play Billing's PurchasesUpdatedListener (com.android.billingclient:billing), which no registry
// here serves: told how a launched purchase flow ended (purchases is null unless it ended OK).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
