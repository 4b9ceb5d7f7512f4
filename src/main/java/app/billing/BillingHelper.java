/*
 * Wraps a Play billing client for the single one-time product item_remove_ads. The constructor
 * builds the client with a PurchaseUpdateListener and starts connecting when the client is not
 * ready. launchPurchaseFlow can start checkout only after ProductQueryListener has filled
 * productDetailsMap with that product's details. isReady is shared state that ProductQueryListener
 * also writes.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Glue code that allows the UI to interact with Google Play via the billing client
 */

public final class BillingHelper {

    public final String TAG;
    {
        TAG = BillingHelper.class.getSimpleName();
    }
    public final Context context;

    public BillingClient billingClient;

    public final BillingCallback listener;

    /**
     * True when the client was ready at construction or once ProductQueryListener gets a product
     * details response; launchPurchaseFlow checks the client itself rather than this flag.
     */
    public boolean isReady;

    public final boolean autoAcknowledge;

    // item details
    public final HashMap productDetailsMap;

    public BillingHelper(Context context, BillingCallback listener, boolean autoAcknowledgePurchase) {
        this.context = context;
        this.listener = listener;
        this.autoAcknowledge = autoAcknowledgePurchase;

        List<String> skippedProductsId = new ArrayList<>();
        skippedProductsId.add("item_remove_ads");
        this.productDetailsMap = new HashMap();
        this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases()
                .setListener(new PurchaseUpdateListener(this))
                .build();
        // A client that is not connected yet starts connecting, and the connection listener is
        // given this helper.
        if (!billingClient.isReady()) {
            Log.d(TAG, "BillingClient: Start connection...");
            isReady = false;
            billingClient.startConnection(new BillingConnectionListener(this));
        }
        else {
            isReady = true;
        }
    }

    public final boolean launchPurchaseFlow() {
        if (!billingClient.isReady()) {
            Log.d(TAG, "launchBillingFLow: billing client not ready");
            return false;
        }

        ProductDetails productDetails = (ProductDetails) productDetailsMap.get("item_remove_ads");
        if (productDetails == null) {
            Log.d(TAG, "launchBillingFLow: no product id: item_remove_ads");
            return false;
        }

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).build());
        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
        // The context must be an Activity, as IapBaseActivity passes itself; any other context
        // fails this cast.
        Activity activity = (Activity) context;
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        // A null result or any code other than OK counts as not started; OK only means checkout
        // was launched, and the purchase outcome arrives later in PurchaseUpdateListener.
        boolean hasStartedFlow = billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
        if (!hasStartedFlow) {
            Log.d(TAG, "launchBillingFLow: start flow fail: item_remove_ads");
            return false;
        }
        return true;
    }

}
