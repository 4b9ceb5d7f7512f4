package pdf.converter.imagetopdf.jpgtopdf.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import app.binding.ContainerBinding;
import host.ImagePreviewHost;
import host.EditImageHost;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.service.ImageService;

/**
 * The create side: the chosen images, the gallery to pick them from, and the screens that view, edit, take and
 * convert them, in the nav host of nav_create_pdf. Screens with their own header (view image, preview, editor,
 * camera) hide the toolbar while they are shown.
 */
public class CreatePDFActivity extends HostActivity implements EditImageHost, ImagePreviewHost {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_create_pdf;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSupportActionBar(((ContainerBinding) this.binding).toolbar);
        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // the gallery index the picker reads
        startService(new Intent(this, ImageService.class));
    }

    /**
     * The viewer, editor and preview reuse the camera's hide and show of the toolbar. Each shown
     * call needs its hidden call, or the toolbar stays hidden.
     */
    public final void enterViewImageMode() {
        onCameraScreenShown();
    }

    public final void exitViewImageMode() {
        onCameraScreenHidden();
    }

    @Override
    public final void onEditViewResumed() {
        onCameraScreenShown();
    }

    @Override
    public final void onEditViewDestroyed() {
        onCameraScreenHidden();
    }

    @Override
    public final void onPreviewResumed() {
        onCameraScreenShown();
    }

    @Override
    public final void onPreviewClosed() {
        onCameraScreenHidden();
    }
}
