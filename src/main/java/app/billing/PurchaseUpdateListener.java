/*
 * Receives purchase results from the client built in BillingHelper. It acknowledges each item in
 * the PURCHASED state and reconnects after a service disconnect. It then shows a result dialog on
 * the IapBaseActivity that is the helper's callback. Acknowledgements are started but not awaited.
 * The success dialog and the stored remove-ads state depend only on an OK code with a non-empty
 * list, not on purchase state or product id.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.R;

import util.FileNameValidator;

/**
 * Listener that gets invoked once a purchase is finished, in a successful scenario we acknowledge
 * the purchase with Google Play, and relay the response the subscribing {@link
 * BillingCallback}.
 */

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

    public final BillingHelper helper;

    public PurchaseUpdateListener(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int responseCode = result.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // acknowledge purchased items
            for (Purchase purchase : purchases) {
                // Purchases in any other state, such as pending, are not acknowledged here.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build();
                    // The acknowledgement result is delivered to a BillingConnectionListener for
                    // this helper.
                    helper.billingClient.acknowledgePurchase(params, new BillingConnectionListener(helper));
                }
            }
        }
        else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // user canceled purchase
            Log.d(helper.TAG, "user cancelled");
        }
        else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            // service disconnected
            Log.d(helper.TAG, "service disconnected");
            // Reconnects with a new connection listener; the dialog below still reports failure
            // for this response.
            helper.billingClient.startConnection(new BillingConnectionListener(helper));
        }
        // notify
        BillingCallback listener = helper.listener;
        if (listener != null) {
            IapBaseActivity activity = (IapBaseActivity) listener;
            // These defaults hold for every case except OK with purchases and USER_CANCELED, e.g.
            // SERVICE_DISCONNECTED or OK with an empty list.
            int result_string_title = R.string.iap_alert_title_failure;
            int result_string = R.string.iap_system_fail;
            boolean isSuccess = false;
            if (responseCode == BillingClient.BillingResponseCode.OK &&
                    purchases != null && purchases.size() > 0) {    // success
                // State 1 is the same value ProductQueryListener stores when a past purchase
                // includes item_remove_ads.
                FileNameValidator.setRemoveAdsState(activity, 1);
                result_string_title = R.string.iap_alert_title_success;
                result_string = R.string.iap_view_or_pay_success;
                isSuccess = true;
            }
            else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) { // user cancel
                result_string_title = R.string.iap_alert_title_user_cancel;
                result_string = R.string.iap_result_user_cancel_des;
            }
            else { // fail
                result_string_title = R.string.iap_alert_title_failure;
                result_string = R.string.iap_system_fail;
            }
            // showResultDialog shows nothing when the activity is finishing or destroyed.
            activity.showResultDialog(activity, result_string_title, result_string, isSuccess);
        }
    }

}
