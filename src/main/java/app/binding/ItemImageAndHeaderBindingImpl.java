/*
 * Binds an ImageLocal cell. The thumbnail loads from the item's path, and the item's checkedData
 * ObservableField drives the visibility of a selection overlay and of the selection checkbox.
 * setItem sets bit 0x2, a checkedData change sets 0x1 through onFieldChange, and the first bind
 * uses 0x4. executeBindings chooses its work from these bits, so toggling the checked state does
 * not reload the image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ItemImageAndHeaderBindingImpl extends ItemImageAndHeaderBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dateTimeText, 4);
    sViewsWithIds.put(R.id.dateTime, 5);
    sViewsWithIds.put(R.id.layoutItem, 6);
    sViewsWithIds.put(R.id.actionView, 7);
    sViewsWithIds.put(R.id.viewBottom, 8);
  }
  public long mDirtyFlags = -1L;
  /**
   * Kept only in this class, not in the abstract one; its visibility follows the checked state.
   */
  public final android.view.View selectionOverlay;

  public ItemImageAndHeaderBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(root, 9, sViewsWithIds));
  }
  private ItemImageAndHeaderBindingImpl(View root, Object[] bindings) {
    super(root, (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.CheckBox) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.CheckBox) bindings[3]
        , (android.view.View) bindings[8]
        );
    this.thumbnailImage.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.selectionOverlay = (android.view.View) bindings[2];
    this.selectionOverlay.setTag(null);
    this.selectCheckBox.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0x4 forces the first full bind.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setItem(ImageLocal item) {
    this.item = item;
    synchronized(this) {
      // Bit 0x2 means a new item, which needs both the image and the checked state refreshed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImageLocal item = this.item;
    java.lang.Boolean itemChecked = null;
    androidx.databinding.ObservableField itemCheckedData = null;
    int selectCheckBoxAndroidVisibility = 0;
    java.lang.String itemFilePath = null;
    int selectionOverlayVisibility = 0;

    if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.checkedData
                    itemCheckedData = item.checkedData;
                }
        // Moves listener slot 0 to the new item's checkedData, or clears it when the item or the
        // field is null, so toggles on a previous item no longer reach this cell.
        this.updateRegistration(0, itemCheckedData);

                if (itemCheckedData != null) {
                    // read the value held by item.checkedData
                    itemChecked = (java.lang.Boolean) itemCheckedData.get();
                }

        // A null checked value unboxes to false, so a missing item or field shows as not selected.
        boolean selected = ViewDataBinding.safeUnbox(itemChecked);
        // Bits 0x8 to 0x40 record the chosen branch in the local copy only; they fall outside the
        // 0x6 and 0x7 masks tested below.
        if((dirtyFlags & 0x7L) != 0) {
            if(selected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }

        // selected ? View.VISIBLE : View.GONE
        selectionOverlayVisibility = (selected) ? android.view.View.VISIBLE : android.view.View.GONE;
        // selected ? View.VISIBLE : View.INVISIBLE
        selectCheckBoxAndroidVisibility = (selected) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;

        // The path is read only for a new item or the first bind; mask 0x6 leaves out the
        // checkedData bit 0x1.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.path
                    itemFilePath = item.path;
                }
        }
    }
    // Example: a checkedData toggle leaves only 0x1, so 0x1 & 0x6 is 0 and the thumbnail is not
    // reloaded, while 0x1 & 0x7 is nonzero and the visibility below is updated.
    if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.thumbnailImage, itemFilePath);
    }
    if ((dirtyFlags & 0x7L) != 0) {
            // When unchecked, the overlay uses GONE but the checkbox uses INVISIBLE, so the
            // checkbox keeps its layout space.
            this.selectionOverlay.setVisibility(selectionOverlayVisibility);
            this.selectCheckBox.setVisibility(selectCheckBoxAndroidVisibility);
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
    boolean changed = false;
    // Only slot 0, the item's checkedData, is registered; any other slot reports no change.
    if (localFieldId != 0) {
        return false;
    }
    androidx.databinding.ObservableField itemCheckedData = (androidx.databinding.ObservableField) object;
    // Only the catch-all fieldId 0 sets bit 0x1; a true return makes the base class request a
    // rebind.
    if (fieldId == 0) {
        // item.checkedData changed
        synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
        }
    }
    return changed;
  }
}
