/*
 * Applies values from the image-edit screen's observed data to FilterImageFragment, with one
 * observer per stream and action choosing how the value is cast and used. The branches cover the
 * loading indicator, eraser mode, clearing strokes, showing a new bitmap, the title, error
 * messages, the save result and the pen colour.
 */
package app.nav;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import iamutkarshtiwari.github.io.ananas.editimage.view.DrawingView;

import java.io.File;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.FilterImageFragment;

public final class FilterImageObserver implements Observer {
    /**
     * Fixes both the type expected of value and the branch. Actions 0, 1, 2 and 6 expect a
     * Boolean, 3 a Bitmap, and 4, 5 and 7 a String; any other action expects an Integer.
     */
    public final int action;
    public final FilterImageFragment fragment;

    public FilterImageObserver(FilterImageFragment fragment,
                               int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0: {
                Boolean loading = (Boolean) value;
                // A null Boolean throws a NullPointerException when unboxed here, and the same
                // holds in actions 1, 2 and 6.
                if (loading) {
                    fragment.showLoading();
                } else {
                    fragment.dismissLoading();
                }
                return;
            }
            case 1: {
                boolean enabled = (Boolean) value;
                // This is the same eraser switch as the pen-tool click in FilterImageClickListener
                // kind 6.
                if (enabled) {
                    DrawingView paintView = fragment.binding.paintView;
                    paintView.drawingEnabled = true;
                    paintView.eraserMode = true;
                } else {
                    DrawingView paintView = fragment.binding.paintView;
                    paintView.drawingEnabled = true;
                    paintView.eraserMode = false;
                    paintView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 2: {
                Boolean clear = (Boolean) value;
                if (clear) {
                    DrawingView paintView = fragment.binding.paintView;
                    // Only true clears the drawing. Removing the strokes and then calling
                    // invalidate makes the paint view redraw empty.
                    paintView.strokes.clear();
                    paintView.invalidate();
                }
                return;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) value;
                fragment.binding.photoEditorView.setImageBitmap(bitmap);
                fragment.dismissLoading();
                return;
            }
            case 4: {
                String path = (String) value;
                // The title is the localized edit_image text plus the last name in the path. For
                // example, a path ending in /pics/a.jpg gives that text followed by " a.jpg".
                String title = fragment.getString(R.string.edit_image) + " " + new File(path).getName();
                fragment.binding.title.setText(title);
                return;
            }
            case 5: {
                String message = (String) value;
                fragment.dismissLoading();
                fragment.showSnackbar(message);
                return;
            }
            case 6: {
                Boolean saved = (Boolean) value;
                // Loading is dismissed whatever the result, but the screen closes only on true.
                fragment.dismissLoading();
                if (saved) {
                    fragment.navigateUp();
                }
                return;
            }
            case 7: {
                String message = (String) value;
                fragment.dismissLoading();
                fragment.showSnackbar(message);
                return;
            }
            default: {
                // The value is a colour resource id resolved against the fragment's context.
                // requireContext throws if the fragment is not attached.
                Integer colorRes = (Integer) value;
                fragment.binding.paintView
                        .setColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
                return;
            }
        }
    }
}
