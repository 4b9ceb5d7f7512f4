/*
 * Passes each integer it observes to one setting of a DrawingView, chosen by kind: 0 sets the
 * stroke width, 1 sets the eraser size, and any other value sets the opacity.
 */
package app.nav;

import androidx.lifecycle.Observer;

import iamutkarshtiwari.github.io.ananas.editimage.view.DrawingView;

public final class DrawingViewObserver implements Observer {
    public final int kind;
    public final DrawingView view;

    public DrawingViewObserver(DrawingView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        // The unboxing cast throws on a null or non-Integer value, so the observed data must only
        // hold Integers.
        int intValue = (Integer) value;
        switch (this.kind) {
            case 0:
                view.setWidth(intValue);
                return;
            case 1:
                view.setEraserSize(intValue);
                return;
            default:
                view.setOpacity(intValue);
                return;
        }
    }
}
