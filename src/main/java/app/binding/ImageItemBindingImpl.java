package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import model.ImageLocal;
import model.ImageGroup;
import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ImageItemBindingImpl extends ImageItemBinding {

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

  public ImageItemBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(root, 8, sViewsWithIds));
  }
  private ImageItemBindingImpl(View root, Object[] bindings) {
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
    java.lang.String itemFirstFileFilePath = null;
    ImageLocal itemFirstFile = null;
    java.lang.String itemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.name;
                    // read item.firstFile
                    itemFirstFile = item.item;
                }

                if (itemFirstFile != null) {
                    // read item.firstFile.filePath
                    itemFirstFileFilePath = itemFirstFile.path;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.imageView, itemFirstFileFilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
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
