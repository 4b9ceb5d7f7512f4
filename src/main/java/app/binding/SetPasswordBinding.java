/*
 * Binds the set-password layout, which has no variables or observables, so all it does is map
 * eleven slots and hand six of them to the base class. The two password fields, their
 * TextInputLayout wrappers, and the cancel and set-password actions go to the base.
 * executeBindings just clears the flag set in the constructor, and onFieldChange never reports a
 * change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class SetPasswordBinding extends PasswordFormBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.pdfPasswordLayout, 3);
        sViewsWithIds.put(R.id.pdfPassword, 4);
        sViewsWithIds.put(R.id.confirmPasswordLayout, 5);
        sViewsWithIds.put(R.id.confirmPassword, 6);
        sViewsWithIds.put(R.id.layoutPreview, 7);
        sViewsWithIds.put(R.id.actionCancel, 8);
        sViewsWithIds.put(R.id.layoutConvert, 9);
        sViewsWithIds.put(R.id.actionSetPassword, 10);
    }

    public SetPasswordBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 11, sViewsWithIds));
    }

    private SetPasswordBinding(View view, Object[] bindings) {
        // Order passed: slot 8 cancel, 10 set-password action, 6 confirm field, 5 its layout, 4
        // password field, 3 its layout; the confirm pair comes before the password pair.
        super(view, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);
        AppCompatTextView header = (AppCompatTextView) bindings[1];
        AppCompatTextView hint = (AppCompatTextView) bindings[2];
        CardView layoutConvert = (CardView) bindings[9];
        CardView layoutPreview = (CardView) bindings[7];
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 stays set, and hasPendingBindings stays true, until the scheduled pass runs.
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
