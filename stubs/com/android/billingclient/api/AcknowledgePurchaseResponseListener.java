// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (com.android.billingclient:billing), which no registry
// here serves: told whether acknowledgePurchase succeeded.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
