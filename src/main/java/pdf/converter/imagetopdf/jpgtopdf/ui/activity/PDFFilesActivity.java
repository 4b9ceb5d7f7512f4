package pdf.converter.imagetopdf.jpgtopdf.ui.activity;

import android.os.Bundle;

import app.binding.ShadowToolbarBinding;
import pdf.converter.imagetopdf.jpgtopdf.R;

/**
 * The PDF files screen: the toolbar over the navigation host of the saved PDFs (PDFFilesFragment), their preview
 * and their option dialogs.
 */
public class PDFFilesActivity extends HostActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pdf_files;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSupportActionBar(((ShadowToolbarBinding) this.binding).toolbar);
        // The toolbar was just set, so the action bar is non-null; its up arrow leads to
        // onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
