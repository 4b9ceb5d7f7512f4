/*
 * Binds a layout holding a toolbar, a content container and an ad area. No observable fields are
 * involved, so binding passes only clear the pending flag. Callers use the toolbar and the ad root
 * frame through the base class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ContainerBinding extends ToolbarBindingBase {

    /**
     * Indexes 1 to 4 in the bindings array; index 0 holds the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.vg_ads_root, 3);
        viewIdMap.put(R.id.vg_ads_container, 4);
    }
    
    public long dirtyFlags = -1;

    public ContainerBinding(View root){
        // 5 is the array size: the root plus the four ids above.
        this(root, mapBindings(root, 5, viewIdMap));
    }

    // bindings holds the layout's views by their index in viewIdMap
    private ContainerBinding(View root, Object[] bindings){
        // The toolbar comes from slot 1, and the FrameLayout in slot 3 (vg_ads_root) becomes
        // adsRoot.
        super(
    root,
    (Toolbar)bindings[1],
    (FrameLayout)bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending pass, so hasPendingBindings reports true until executeBindings has
            // run.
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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

}
