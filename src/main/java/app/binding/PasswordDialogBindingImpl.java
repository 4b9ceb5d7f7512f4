/*
 * Finds the password dialog's views by id, passes six of them to the superclass, and schedules one
 * bind that only clears the dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class PasswordDialogBindingImpl extends PasswordDialogBinding {

  /**
   * All nine views other than the root are looked up by id into slots 1 to 9; mapBindings(root,
   * 10, ...) adds slot 0 for the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.hint, 2);
    sViewsWithIds.put(R.id.pdfPasswordLayout, 3);
    sViewsWithIds.put(R.id.pdfPassword, 4);
    sViewsWithIds.put(R.id.error, 5);
    sViewsWithIds.put(R.id.layoutPreview, 6);
    sViewsWithIds.put(R.id.actionCancel, 7);
    sViewsWithIds.put(R.id.layoutConvert, 8);
    sViewsWithIds.put(R.id.actionConfirm, 9);
  }
  public long mDirtyFlags = -1L;

  public PasswordDialogBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(root, 10, sViewsWithIds));
  }
  private PasswordDialogBindingImpl(View root, Object[] bindings) {
    // The superclass order is cancel (7), confirm (9), error (5), header (1), hint (2), input (4);
    // reordering either the table or the parameters requires matching these casts.
    super(root, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        );
    // The two CardViews and the TextInputLayout are cast into locals only; the binding exposes no
    // field for them.
    CardView layoutConvert = (CardView) bindings[8];
    CardView layoutPreview = (CardView) bindings[6];
    TextInputLayout passwordLayout = (TextInputLayout) bindings[3];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding, so it can be fetched back from the
    // view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules one executeBindings, which clears bit 0x1 so hasPendingBindings turns false.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Reports pending work only while some dirty bit is still set; after the first bind this stays
   * false, since no method shown here sets a bit again.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
