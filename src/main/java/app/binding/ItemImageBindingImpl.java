/*
 * Binds one selectable image tile: the thumbnail loads from the item's path, and the check box and
 * overlay follow the checked value. setCheckedValue records a change and requests a rebind;
 * executeBindings then snapshots and clears the dirty word under a lock and updates only the views
 * whose mask matches. Bit 4 is the first-bind flag and is part of both masks, so the first pass
 * fills in everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ItemImageBindingImpl extends SelectableItemBinding
{

    public static final SparseIntArray sViewsWithIds;

    static
    {
        // Only slots 4 to 6 have ids here; slots 1 to 3 are filled from the views' binding tags,
        // which the constructor then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutItem, 4);
        sViewsWithIds.put(R.id.actionView, 5);
        sViewsWithIds.put(R.id.viewBottom, 6);
    }

    public long mDirtyFlags;
    public final View selectionOverlay;

    public ItemImageBindingImpl(View view)
    {
        this(view, ViewDataBinding.mapBindings(view, 7, sViewsWithIds));
    }

    private ItemImageBindingImpl(View view, Object[] bindings)
    {
        // The base class receives the action view, thumbnail, item layout, check box and bottom
        // view; slot 2, the overlay, is kept only in this class.
        super(view, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[4], (CheckBox) bindings[3], (View) bindings[6]);
        mDirtyFlags = -1L;
        thumbnailImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        selectionOverlay = (View) bindings[2];
        selectionOverlay.setTag(null);
        checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this)
        {
            // Bit 4 matches both mask 5 and mask 6, so the first executeBindings sets the
            // visibilities and loads the image.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        // Reading and zeroing the flags in one locked step means a change arriving mid-bind sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean checked = checkedValue;
        ImageLocal fileItem = item;
        int checkBoxVisibility = 0;
        int overlayVisibility = 0;
        // bit 1: checkedValue changed, bit 2: item changed
        if ((5L & dirtyFlags) != 0L)
        {
            // safeUnbox turns a null checkedValue into false, so an unset value shows as
            // unchecked.
            boolean isChecked = ViewDataBinding.safeUnbox(checked);
            if ((5L & dirtyFlags) != 0L)
            {
                long extraFlags;
                if (isChecked)
                {
                    extraFlags = 80L;
                } else
                {
                    extraFlags = 40L;
                }
                dirtyFlags |= extraFlags;
            }
            if (isChecked)
            {
                checkBoxVisibility = View.VISIBLE;
            } else
            {
                // INVISIBLE keeps the check box's space in the layout, while the overlay below
                // uses GONE and takes no space.
                checkBoxVisibility = View.INVISIBLE;
            }
            if (isChecked)
            {
                overlayVisibility = View.VISIBLE;
            } else
            {
                overlayVisibility = View.GONE;
            }
        }
        String path = null;
        if ((6L & dirtyFlags) != 0L)
        {
            // With a null item, path stays null and loadItemImage is still called with it.
            if (fileItem != null)
            {
                path = fileItem.path;
            }
        }
        if ((6L & dirtyFlags) != 0L)
        {
            BindingAdapters.loadItemImage(thumbnailImage, path);
        }
        if ((5L & dirtyFlags) != 0L)
        {
            selectionOverlay.setVisibility(overlayVisibility);
            checkBox.setVisibility(checkBoxVisibility);
        }
    }

    /**
     * True from construction until the first bind, and again after each setCheckedValue until the
     * next bind.
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags == 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    /**
     * Sets dirty bit 1 and requests a rebind; only the mask-5 work then runs, so the thumbnail is
     * not reloaded.
     */
    @Override
    public final void setCheckedValue(Boolean value)
    {
        checkedValue = value;
        synchronized (this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
