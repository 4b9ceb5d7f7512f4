/*
 * Base activity that owns a BillingHelper and acts as its BillingCallback, so the billing
 * listeners cast that callback back to this class to update the UI. onCreate creates the helper
 * with automatic acknowledgement off. The class shows the remove-ads price and the processing and
 * result dialogs that the listeners trigger. onDestroy ends the billing connection.
 */
package app.billing;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import androidx.appcompat.app.AppCompatActivity;

import pdf.converter.imagetopdf.jpgtopdf.R;

/**
 * Base activity for IAP to handle billing process.
 */

public abstract class IapBaseActivity extends AppCompatActivity implements BillingCallback {

    public BillingHelper billingHelper;

    public AlertDialog progressDialog;

    public IapBaseActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = new BillingHelper(this, this, false);
    }

    /**
     * Shows the formatted one-time price of item_remove_ads, or hides the view when the details or
     * a non-empty price are not there yet, e.g. before the product query has answered.
     */
    public final void showRemoveAdsPrice(TextView tv) {
        String priceString = null;
        ProductDetails details = (ProductDetails) billingHelper.productDetailsMap.get("item_remove_ads");
        if (details != null) {
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = details.getOneTimePurchaseOfferDetails();
            if (offerDetails != null) {
                priceString = offerDetails.getFormattedPrice();
            }
        }

        if (priceString != null && !priceString.isEmpty()) {
            tv.setText(priceString);
            tv.setVisibility(View.VISIBLE);
        }
        else {
            tv.setVisibility(View.GONE);
        }
    }

    public final boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    /**
     * The message string is resolved before the activity check, and a finishing or destroyed
     * activity gets no dialog; dismissing the dialog hands isSuccess to DialogFinishListener.
     */
    public final void showResultDialog(IapBaseActivity activity, int title, int msg, boolean isSuccess) {
        String msgString = getString(msg);
        if (isActivityGone()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title)
                .setMessage(msgString)
                .setPositiveButton(R.string.iap_dlg_button_close, null);

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogFinishListener(this, isSuccess));
        dialog.show();
    }

    /**
     * The dialog is kept in progressDialog so ProductQueryListener can dismiss it after purchases
     * are queried; DialogClearListener runs when it is dismissed.
     */
    public final void showProcessingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View root = inflater.inflate(R.layout.dlg_iap_processing, null);
        builder.setView(root);

        TextView tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.iap_init_dialog_loading);
        progressDialog = builder.create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnDismissListener(new DialogClearListener(this));
        progressDialog.show();
    }

    @Override
    public void onDestroy() {
        if (billingHelper != null) {
            BillingClient billingClient = billingHelper.billingClient;
            // The connection is ended only when the client reports ready, but the helper reference
            // is cleared in either case.
            if (billingClient != null && billingClient.isReady()) {
                billingHelper.billingClient.endConnection();
                billingHelper.billingClient = null;
            }
            billingHelper = null;
        }
        super.onDestroy();
    }

}
