// Stand-in for Google Play Billing's ProductDetailsResponseListener (com.android.billingclient:billing), which no registry
// here serves: receives the product details asked for by queryProductDetailsAsync.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
