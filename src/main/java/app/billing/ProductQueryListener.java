/*
 * Handles two asynchronous billing answers for BillingHelper. Product details are stored by
 * product id in the helper's map. The purchase query decides the remove-ads state written through
 * FileNameValidator, then refreshes the purchase screen on the main thread. The details callback
 * sets isReady whatever the response code, so readiness does not mean the map holds
 * item_remove_ads.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.R;

import text.HashUtil;

import util.FileNameValidator;

/**
 * A {@link ProductDetailsResponseListener} and a {@link PurchasesResponseListener} used by {@link
 * BillingHelper}: it stores the queried product details and restores the remove-ads state from
 * past purchases.
 */

public final class ProductQueryListener implements PurchasesResponseListener, ProductDetailsResponseListener {

    public final BillingHelper helper;

    public ProductQueryListener(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
            for (ProductDetails details : productDetailsList) {
                helper.productDetailsMap.put(details.getProductId(), details);
            }
        }
        // Set even after an error or an empty list, so launchPurchaseFlow can still find no
        // details and return false.
        helper.isReady = true;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        String message = HashUtil.concat("queryPurchasesAsync: ", responseCode);
        Log.d(helper.TAG, message);
        // On any code other than OK nothing more happens here, so an open processing dialog stays
        // open.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            BillingCallback callback = helper.listener;
            if (callback != null) {
                // The callback must be an IapBaseActivity; any other BillingCallback
                // implementation fails this cast.
                IapBaseActivity activity = (IapBaseActivity) callback;
                if (list != null) {
                    // One purchase whose products include item_remove_ads is enough to store state
                    // 1, and the loop stops there.
                    for (Purchase purchase : list) {
                        if (purchase.getProducts().contains("item_remove_ads")) {
                            FileNameValidator.setRemoveAdsState(activity, 1);
                            break;
                        }
                    }
                    // no stored state yet: mark ads as not removed
                    if (activity.getSharedPreferences("ad_config_pref", 0).getInt("pref_key_remove_ads", -1) == -1) {
                        // Runs only when pref_key_remove_ads is absent from ad_config_pref, which
                        // getInt reports as the -1 default.
                        FileNameValidator.setRemoveAdsState(activity, 0);
                    }
                }
                // Dismissing the dialog and updating the view are posted to the main looper,
                // because UI may only be touched on the main thread and this callback's thread is
                // not assumed.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (activity.progressDialog != null) {
                        activity.progressDialog.dismiss();
                    }
                    // the purchase screen's price, queried with the purchases
                    TextView price = activity.findViewById(R.id.tv_price);
                    if (price != null) {
                        activity.showRemoveAdsPrice(price);
                    }
                });
            }
        }
    }

}
