package app.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import logging.LogUtil;

/**
 * Used to handle the handshake with Google Play, once the response reflects that the setup of the
 * billing client has completed, it queries any past purchases and the details of all items that we
 * support an IAP for.
 */

public final class BillingConnectionListener implements BillingClientStateListener, AcknowledgePurchaseResponseListener {

    public final BillingHelper helper;

    public BillingConnectionListener(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        LogUtil.debug("onBillingSetupFinished: ", responseCode, helper.TAG);
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // query purchase information
            final PurchasesResponseListener listener = new ProductQueryListener(helper);
            final QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();
            helper.billingClient.queryPurchasesAsync(params, listener);

            if (!helper.autoAcknowledge) {
                // query product details
                List<QueryProductDetailsParams.Product> skuDetailParamList = new ArrayList<>();
                skuDetailParamList.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("item_remove_ads")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
                final QueryProductDetailsParams paramsDetail =
                        QueryProductDetailsParams.newBuilder().setProductList(skuDetailParamList).build();
                final ProductDetailsResponseListener listener2 = new ProductQueryListener(helper);
                helper.billingClient.queryProductDetailsAsync(paramsDetail, listener2);
            }
        }
        else {
            // only mark it as ready if the result is not OK
            helper.isReady = true;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(helper.TAG, "onBillingServiceDisconnected: ");
        helper.isReady = true;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.d("purchase", "Purchase Acknowledged");
    }

}
