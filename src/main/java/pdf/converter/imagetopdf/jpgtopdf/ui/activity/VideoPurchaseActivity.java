package pdf.converter.imagetopdf.jpgtopdf.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import pdf.converter.imagetopdf.jpgtopdf.R;

/**
 * The purchase screen of remove ads: the price Google Play asks and the button to pay. While the billing
 * client connects, the processing dialog shows; the restored-purchases step closes it and shows the price.
 */
public class VideoPurchaseActivity extends HostActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_video_purchase;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showRemoveAdsPrice((TextView) findViewById(R.id.tv_price));
        // The processing dialog stays up until the restored-purchases step closes it.
        showProcessingDialog();
        findViewById(R.id.bt_choice_pay).setOnClickListener(v -> {
            // A false return, meaning the flow did not start, is the only failure handled here; it
            // shows the system-failure alert.
            if (!this.billingHelper.launchPurchaseFlow()) {
                showResultDialog(this, R.string.iap_alert_title_failure, R.string.iap_system_fail, false);
            }
        });
    }
}
