/*
 * Before each draw of the view tree it is registered on, fits the view model's current bitmap
 * inside the photo editor view. It stores the fit scale and the centred image rectangle in
 * EditImageViewModel. It does nothing while no bitmap is loaded.
 */
package app.nav;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LiveData;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.FilterImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

public final class FilterImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FilterImageFragment fragment;

    public FilterImagePreDrawListener(FilterImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        EditImageViewModel viewModel = fragment.editImageViewModel;
        int measuredWidth = fragment.binding.photoEditorView.getMeasuredWidth();
        int measuredHeight = fragment.binding.photoEditorView.getMeasuredHeight();
        LiveData bitmapData = viewModel.bitmapData;
        if (bitmapData.getValue() != null) {
            Bitmap bitmap = (Bitmap) bitmapData.getValue();
            // Fit the bitmap into the view and center it.
            float width = measuredWidth;
            float widthScale = width / bitmap.getWidth();
            float height = measuredHeight;
            // For example, a 1000x800 view and a 2000x1000 bitmap give scale min(0.5, 0.8) = 0.5,
            // so the image is drawn at 1000x500. That gives left 0, top 150 and cropBounds (0,
            // 150, 1000, 650).
            viewModel.scale = Math.min(widthScale, height / bitmap.getHeight());
            int left = (int) ((width - bitmap.getWidth() * viewModel.scale) / 2.0F);
            int top = (int) ((height - bitmap.getHeight() * viewModel.scale) / 2.0F);
            viewModel.cropBounds.set(left, top, measuredWidth - left, measuredHeight - top);
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
