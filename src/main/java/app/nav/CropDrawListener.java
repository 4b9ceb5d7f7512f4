package app.nav;

import com.yalantis.ucrop.callback.DrawListener;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CropImageFragment;

/**
 * The crop view had no image to show: back to the editor.
 */
public final class CropDrawListener implements DrawListener {
    public final CropImageFragment fragment;

    public CropDrawListener(CropImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFail() {
        fragment.navigateUp();
    }
}
