/*
 * Sets up the toolbar with an up arrow. In onCreate, each row gets one click listener that starts
 * an activity or a chooser, and the installed version name is written into the version label.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import app.binding.SettingsBinding;
import pdf.converter.imagetopdf.jpgtopdf.R;

/**
 * The settings screen: remove ads (the purchase screen), send email, share the app, rate it, and the version.
 * The screen mode row has no action: the app keeps the light mode that MyApplication sets.
 */
public class SettingsActivity extends HostActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SettingsBinding settings = (SettingsBinding) this.binding;
        setSupportActionBar(settings.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // One store page address, built from this app's package name, serves both the share text
        // and the rate link.
        String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        settings.actionRemoveAds.setOnClickListener(v -> startActivity(new Intent(this, VideoPurchaseActivity.class)));
        // The mailto: URI has no recipient, so the user fills in the address; the subject is the
        // app's name. The chooser has no title and asks for the mail app each time.
        settings.actionSendEmail.setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)), null)));
        settings.actionShareApp.setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink), null)));
        settings.actionShowRate.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink))));
        try {
            settings.version.setText(getString(R.string.version_name, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException unused) {
        }
    }
}
