package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBindingBase extends androidx.databinding.p_2 {

    public final Toolbar toolbar;
    
    public final FrameLayout containerLayout;

    public ToolbarBindingBase(View view, Toolbar toolbar, FrameLayout containerLayout) {
        super(0, view, null);
        this.toolbar = toolbar;
        this.containerLayout = containerLayout;
    }
}
