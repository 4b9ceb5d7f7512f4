/*
 * Concrete binding for the image list layout. It finds the list and the button by id and passes
 * them upward; since nothing is bound, the single scheduled bind only clears the dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ImageListBindingImpl extends ImageListBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.listImage, 1);
    sViewsWithIds.put(R.id.actionConvert, 2);
  }
  public long mDirtyFlags = -1L;

  public ImageListBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
  }
  private ImageListBindingImpl(View root, Object[] bindings) {
    // The button is slot 2 and the list slot 1, matching the superclass parameter order rather
    // than the order of the table.
    super(root, (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // One dirty bit keeps hasPendingBindings true until the first executeBindings has run.
      mDirtyFlags = 0x1L;
    }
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
