package app.dialog;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

/**
 * Dialog that takes three quarters of the screen width.
 */
public abstract class ScaledDialogFragment<V extends ViewDataBinding> extends BaseBindingDialog<V> {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come after super.onCreate, which sets 0.9. For example, 1080 px wide gives 810 px.
        this.widthRatio = 0.75f;
    }
}
