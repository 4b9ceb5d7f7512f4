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
        DrawingView drawingView = this.view;
        int intValue = (Integer) value;
        switch (this.kind) {
            case 0:
                drawingView.setWidth(intValue);
                return;
            case 1:
                drawingView.setEraserSize(intValue);
                return;
            default:
                drawingView.setOpacity(intValue);
                return;
        }
    }
}
