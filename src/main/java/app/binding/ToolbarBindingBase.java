package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBindingBase extends androidx.databinding.ViewDataBinding {

    public final Toolbar toolbar;
    
    public final FrameLayout containerLayout;

    public ToolbarBindingBase(View view, Toolbar toolbar, FrameLayout containerLayout) {
        super(null, view, 0);
        this.toolbar = toolbar;
        this.containerLayout = containerLayout;
    }
}
