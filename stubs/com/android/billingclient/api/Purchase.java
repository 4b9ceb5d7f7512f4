// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing), which no registry here
// serves: a purchase the account holds.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final List<String> products;
    private final int purchaseState;
    private final String purchaseToken;

    Purchase(List<String> products, int purchaseState, String purchaseToken) {
        this.products = products;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    // Stands in for Purchase.PurchaseState.
    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
