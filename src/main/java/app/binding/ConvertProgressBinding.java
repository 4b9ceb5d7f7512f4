/*
 * Binds the conversion progress layout, which has a preparing section and a converting section,
 * and hands those views to the base class. No data expressions or observed fields are used, so
 * each binding pass only clears the pending flag set in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ConvertProgressBinding extends ConvertProgressBindingBase {

    /**
     * mapBindings puts each of these views at its listed index in a 9-slot array; slot 0 is the
     * root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layoutPreparing, 1);
        viewIdMap.put(R.id.progress, 2);
        viewIdMap.put(R.id.progressValue, 3);
        viewIdMap.put(R.id.preparing, 4);
        viewIdMap.put(R.id.actionCancel, 5);
        viewIdMap.put(R.id.layoutConverting, 6);
        viewIdMap.put(R.id.cover, 7);
        viewIdMap.put(R.id.converting, 8);
    }
    
    public long dirtyFlags = -1;

    public ConvertProgressBinding(View root){
        // 9 is the array size: the root plus the eight mapped ids.
        this(root, mapBindings(root, 9, viewIdMap));
    }

    // bindings holds the layout's views by their index in viewIdMap
    private ConvertProgressBinding(View root, Object[] bindings){
        // The order of the arguments follows the base constructor, not the indexes: cancel is slot
        // 5, converting text 8, cover 7, converting layout 6, preparing layout 1, preparing text
        // 4, progress indicator 2 and progress value 3.
        super(
    root,
    (AppCompatTextView)bindings[5],
    (AppCompatTextView)bindings[8],
    (AppCompatImageView)bindings[7],
    (ConstraintLayout)bindings[6],
    (ConstraintLayout)bindings[1],
    (AppCompatTextView)bindings[4],
    (CircularProgressIndicator)bindings[2],
    (AppCompatTextView)bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be retrieved later from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the single pending first pass that the rebind request below will clear.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings(){
        // The pass has no views to update; it only empties the flags, so hasPendingBindings turns
        // false.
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
        // No fields are observed, so no change ever marks a rebind.
        return false;
    }

}
