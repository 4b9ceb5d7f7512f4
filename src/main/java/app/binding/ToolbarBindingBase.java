/*
 * Holds typed references to a toolbar and a FrameLayout for ads, with no observable fields
 * tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBindingBase extends androidx.databinding.ViewDataBinding {

    public final Toolbar toolbar;
    
    public final FrameLayout adsRoot;

    public ToolbarBindingBase(View view, Toolbar toolbar, FrameLayout adsRoot) {
        // Both references are final and are set once here.
        super(null, view, 0);
        this.toolbar = toolbar;
        this.adsRoot = adsRoot;
    }
}
