/*
 * Concrete binding for the confirmation dialog. It locates six views through the id table, passes
 * three text views up in the order the base constructor expects, and marks the binding dirty once.
 * With no variables, executeBindings just clears the mask and onFieldChange never reports a
 * change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class DialogConfirmBindingImpl extends DialogConfirmBinding {

  /**
   * Slots 1 to 5 hold the views found by id; mapBindings(root, 6, ...) sizes the array for them
   * plus the root in slot 0.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message, 1);
    sViewsWithIds.put(R.id.layoutCancel, 2);
    sViewsWithIds.put(R.id.actionCancel, 3);
    sViewsWithIds.put(R.id.layoutOK, 4);
    sViewsWithIds.put(R.id.actionOK, 5);
  }
  public long mDirtyFlags = -1L;

  public DialogConfirmBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
  }
  private DialogConfirmBindingImpl(View root, Object[] bindings) {
    // The casts must follow the superclass parameter order: cancel is slot 3, OK is slot 5 and
    // message is slot 1, not the order of the table.
    super(root, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // The two CardView wrappers are cast into locals only; the binding exposes no field for them.
    CardView layoutCancel = (CardView) bindings[2];
    CardView layoutOk = (CardView) bindings[4];
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding, so the binding can later be fetched
    // from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the first executeBindings; until it runs, hasPendingBindings returns true because
    // bit 0x1 is set.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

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
