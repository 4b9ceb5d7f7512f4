/*
 * Binds the settings screen layout, which has no variables, so the class maps twelve slots into
 * the base class fields and has no values to push. Slot 0, the root ConstraintLayout, is also
 * passed on as contentLayout, which is why its tag is cleared through that field. executeBindings
 * only resets the dirty flag, and onFieldChange never reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class SettingsBinding extends SettingsBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layoutScreenMode, 2);
        sViewsWithIds.put(R.id.layoutRemoveAds, 3);
        sViewsWithIds.put(R.id.actionRemoveAds, 4);
        sViewsWithIds.put(R.id.layoutSendEmail, 5);
        sViewsWithIds.put(R.id.actionSendEmail, 6);
        sViewsWithIds.put(R.id.layoutShareApp, 7);
        sViewsWithIds.put(R.id.actionShareApp, 8);
        sViewsWithIds.put(R.id.layoutRate, 9);
        sViewsWithIds.put(R.id.actionShowRate, 10);
        sViewsWithIds.put(R.id.version, 11);
    }

    public SettingsBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 12, sViewsWithIds));
    }

    private SettingsBinding(View view, Object[] bindings) {
        // Argument order: the four action texts from slots 4, 6, 8 and 10, the root, the rate and
        // remove-ads cards from slots 9 and 3, the toolbar from slot 1, and the version text from
        // slot 11.
        super(view, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (ConstraintLayout) bindings[0], (CardView) bindings[9], (CardView) bindings[3], (Toolbar) bindings[1], (AppCompatTextView) bindings[11]);
        CardView layoutScreenMode = (CardView) bindings[2];
        CardView layoutSendEmail = (CardView) bindings[5];
        CardView layoutShareApp = (CardView) bindings[7];
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag used; executeBindings clears it without touching any view.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
