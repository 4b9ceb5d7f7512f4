// Stand-in for Google Play Billing's PurchasesResponseListener (com.android.billingclient:billing), which no registry
// here serves: receives the account's purchases asked for by queryPurchasesAsync.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
