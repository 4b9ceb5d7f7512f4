/*
 * Declares a toolbar and a shadow view beneath it, filled in by a generated subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ShadowToolbarBinding extends ViewDataBinding {
    public final View shadowToolbar;
    public final Toolbar toolbar;

    public ShadowToolbarBinding(View view, View shadowToolbar, Toolbar toolbar) {
        super(null, view, 0);
        this.shadowToolbar = shadowToolbar;
        this.toolbar = toolbar;
    }
}
