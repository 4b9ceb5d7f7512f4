/*
 * Binds the purchase-or-watch-video layout, and passes only the FrameLayout with id
 * ll_bt_choice_video to the base class as videoContainer. No observable fields are used, so each
 * binding pass only clears the pending flag set in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class VideoPurchaseBinding extends VideoPurchaseBindingBase {

    /**
     * These views are placed at the listed indexes of a 6-slot array, with the root
     * ConstraintLayout at slot 0.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.bt_choice_pay, 2);
        viewIdMap.put(R.id.tv_price, 3);
        viewIdMap.put(R.id.ll_bt_choice_video, 4);
        viewIdMap.put(R.id.bt_choice_view_video, 5);
    }
    
    public long dirtyFlags = -1;

    public VideoPurchaseBinding(View root){
        // 6 is the array size: the root plus five mapped ids.
        this(root, mapBindings(root, 6, viewIdMap));
    }

    // bindings holds the layout's views by their index in viewIdMap
    private VideoPurchaseBinding(View root, Object[] bindings){
        // Only slot 4 is passed on; the toolbar, the pay button, the price text and the view-video
        // button are looked up but kept by no field.
        super(
    root,
    (FrameLayout)bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A single pending pass, which the first executeBindings clears.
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
        // Nothing is observed, so no change requests a rebind.
        return false;
    }

}
