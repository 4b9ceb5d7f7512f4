/*
 * Holds a single FrameLayout reference, videoContainer, with no observable fields tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class VideoPurchaseBindingBase extends androidx.databinding.ViewDataBinding {

    public final FrameLayout videoContainer;

    public VideoPurchaseBindingBase(View view, FrameLayout videoContainer) {
        super(null, view, 0);
        this.videoContainer = videoContainer;
    }
}
