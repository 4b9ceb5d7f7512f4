package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.p_2;

public abstract class ShadowToolbarBinding extends p_2 {
    public final View shadowToolbar;
    public final Toolbar toolbar;

    public ShadowToolbarBinding(View view, View shadowToolbar, Toolbar toolbar) {
        super(0, view, null);
        this.shadowToolbar = shadowToolbar;
        this.toolbar = toolbar;
    }
}
