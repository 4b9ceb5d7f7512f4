/*
 * Binds an ImageGroup row. The group's name goes to the title, and the path of the group's
 * ImageLocal goes to the thumbnail through BindingAdapters.loadImage. Only the thumbnail and the
 * title are bound; the other views are located and handed to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import model.ImageLocal;
import model.ImageGroup;
import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ItemGroupImageBindingImpl extends ItemGroupImageBinding {

  /**
   * Only views looked up by id are listed; slots 1 and 2, the thumbnail and the title, are filled
   * by mapBindings without an entry here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutItem, 3);
    sViewsWithIds.put(R.id.imageArrowRight, 4);
    sViewsWithIds.put(R.id.countImage, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.viewBottom, 7);
  }
  public long mDirtyFlags = -1L;

  public ItemGroupImageBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(root, 8, sViewsWithIds));
  }
  private ItemGroupImageBindingImpl(View root, Object[] bindings) {
    super(root, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[7]
        );
    this.imageView.setTag(null);
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0x2 marks the first full bind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImageGroup item = this.item;
    java.lang.String itemItemPath = null;
    ImageLocal itemItem = null;
    java.lang.String itemName = null;

    // Mask 0x3 takes in the first-bind bit and bit 0x1, so either one causes item to be read
    // afresh.
    if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.item
                    itemItem = item.item;
                }

                // A null item or a null item.item leaves the path null; for example, a group with
                // a name but no item sets the title and passes a null path to loadImage.
                if (itemItem != null) {
                    // read item.item.path
                    itemItemPath = itemItem.path;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // Image and title are always set together whenever any of the 0x3 bits is pending.
            BindingAdapters.loadImage(this.imageView, itemItemPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName);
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
