/*
 * Binds a sort-order layout made of two RadioGroups and a reverse-order row, and passes those
 * three views to the base class. No observable fields are used, so each binding pass only clears
 * the pending flag set in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class SortOrderBinding extends SortOrderBindingBase {

    /**
     * The views land at the listed indexes of a 7-slot array, with the root ConstraintLayout at
     * slot 0.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleOrderBy, 1);
        viewIdMap.put(R.id.radioGroupOrderBy, 2);
        viewIdMap.put(R.id.groupSortOrder, 3);
        viewIdMap.put(R.id.sortAscending, 4);
        viewIdMap.put(R.id.sortDescending, 5);
        viewIdMap.put(R.id.ll_reverse, 6);
    }
    
    public long dirtyFlags = -1;

    public SortOrderBinding(View root){
        // 7 is the array size: the root plus six mapped ids.
        this(root, mapBindings(root, 7, viewIdMap));
    }

    // bindings holds the layout's views by their index in viewIdMap
    private SortOrderBinding(View root, Object[] bindings){
        // The argument order is groupSortOrder (slot 3), ll_reverse (slot 6) and then
        // radioGroupOrderBy (slot 2); slots 1, 4 and 5 are looked up but not passed on.
        super(
    root,
    (RadioGroup)bindings[3],
    (LinearLayout)bindings[6],
    (RadioGroup)bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets code find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the single pending first pass.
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
        // No fields are observed, so field changes never mark a rebind.
        return false;
    }

}
