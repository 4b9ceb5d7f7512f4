/*
 * Binds the image selection layout, which has two RecyclerViews, a selected-count badge, a next
 * action and a permission request button. The constructor looks up these views and passes them to
 * the base class. No observable fields are used, so a binding pass only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ImageSelectBinding extends ImageSelectBindingBase {

    /**
     * mapBindings places these views at the listed indexes of a 7-slot array, with the root
     * ConstraintLayout at slot 0.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.listImage, 1);
        viewIdMap.put(R.id.listGroupImage, 2);
        viewIdMap.put(R.id.layoutCountItemSelect, 3);
        viewIdMap.put(R.id.countImageSelect, 4);
        viewIdMap.put(R.id.actionNext, 5);
        viewIdMap.put(R.id.actionRequestImagePermission, 6);
    }
    
    public long dirtyFlags = -1;

    public ImageSelectBinding(View root){
        // 7 is the array size: the root plus six mapped ids.
        this(root, mapBindings(root, 7, viewIdMap));
    }

    // bindings holds the layout's views by their index in viewIdMap
    private ImageSelectBinding(View root, Object[] bindings){
        // The RecyclerView with id listImage (slot 1) is passed as gridView and listGroupImage
        // (slot 2) as listView; the root itself, slot 0, becomes rootLayout.
        super(
    root,
    (AppCompatTextView)bindings[5],
    (AppCompatImageView)bindings[6],
    (AppCompatTextView)bindings[4],
    (CardView)bindings[3],
    (ConstraintLayout)bindings[0],
    (RecyclerView)bindings[2],
    (RecyclerView)bindings[1]);
        // The root's lookup tag is cleared through the typed field, because here the root is one
        // of the bound views.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending pass, which is cleared by the first executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings(){
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // No fields are observed, so no change requests a rebind.
        return false;
    }

}
