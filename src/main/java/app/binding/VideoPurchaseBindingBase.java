package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class VideoPurchaseBindingBase extends androidx.databinding.p_2 {

    public final FrameLayout videoContainer;

    public VideoPurchaseBindingBase(View view, FrameLayout videoContainer) {
        super(0, view, null);
        this.videoContainer = videoContainer;
    }
}
