// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which no registry
// here serves. It answers as the store does for an account that has paid for nothing: the connection
// succeeds, every in-app product queried is listed at a test price (formatted for the default locale),
// the account holds no purchases, and a launched purchase flow ends USER_CANCELED. Only a test's own call
// to completeNextPurchaseForTesting() makes the next flow end with a purchase, which the account then
// holds (kept in the app's private storage, as the store would keep it for the account).
// Answers reach the listeners on the main thread, as the real client delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class BillingClient {
    // the price the stand-in store asks for every in-app product, in micros of the local currency
    private static final long TEST_PRICE_MICROS = 990_000L;
    // the account's purchases: purchase token -> product ids
    private static final String PURCHASES_FILE = "billingclient_stand_in_purchases";

    private static volatile boolean nextPurchaseCompletesForTesting;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    // For tests only (nothing in the app calls it): the next launched purchase flow ends OK with a
    // purchase of its products instead of USER_CANCELED.
    public static void completeNextPurchaseForTesting() {
        nextPurchaseCompletesForTesting = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    // Closes the connection; answers still on their way are dropped.
    public void endConnection() {
        ready = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = connectionResult();
        List<Purchase> purchases = new ArrayList<>();
        if (ready && ProductType.INAPP.equals(params.productType)) {
            for (Map.Entry<String, ?> entry : purchases().getAll().entrySet()) {
                List<String> products = new ArrayList<>((Set<String>) entry.getValue());
                purchases.add(new Purchase(products, Purchase.PurchaseState.PURCHASED, entry.getKey()));
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult result = connectionResult();
        List<ProductDetails> productDetailsList = new ArrayList<>();
        if (ready) {
            String price = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(TEST_PRICE_MICROS / 1_000_000.0);
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (ProductType.INAPP.equals(product.productType)) {
                    productDetailsList.add(new ProductDetails(product.productId,
                            new ProductDetails.OneTimePurchaseOfferDetails(price)));
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result, productDetailsList));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return connectionResult();
        }
        List<String> products = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams productDetailsParams : params.productDetailsParamsList) {
            products.add(productDetailsParams.productDetails.getProductId());
        }
        if (products.isEmpty()) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR);
        }
        boolean completes = nextPurchaseCompletesForTesting;
        nextPurchaseCompletesForTesting = false;
        if (completes) {
            String purchaseToken = UUID.randomUUID().toString();
            purchases().edit().putStringSet(purchaseToken, new HashSet<>(products)).apply();
            Purchase purchase = new Purchase(products, Purchase.PurchaseState.PURCHASED, purchaseToken);
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase)));
        } else {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = connectionResult();
        if (ready && !purchases().contains(params.purchaseToken)) {
            result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED);
        }
        BillingResult answer = result;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    private BillingResult connectionResult() {
        return new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private SharedPreferences purchases() {
        return context.getSharedPreferences(PURCHASES_FILE, Context.MODE_PRIVATE);
    }

    public static final class Builder {
        private final Context context;
        private boolean pendingPurchasesEnabled;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    // Stands in for BillingClient.BillingResponseCode.
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    // Stands in for BillingClient.ProductType.
    public @interface ProductType {
        String INAPP = "inapp";
    }
}
