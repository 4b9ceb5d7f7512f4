// Stand-in for Google Play Billing's BillingResult (com.android.billingclient:billing), which no registry
// here serves: the response code of a billing call (BillingClient.BillingResponseCode).
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
