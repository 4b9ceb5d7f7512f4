/*
 * Binds the rename dialog layout and passes the cancel action, the rename action and the name
 * input with its layout to the base class. There are no binding expressions or observed fields, so
 * each pass only clears the pending flag set during construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class PdfRenameBinding extends PdfRenameBindingBase {

    /**
     * These views sit at the listed indexes of an 8-slot array, with the root ConstraintLayout at
     * slot 0.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.pdfNameLayout, 2);
        viewIdMap.put(R.id.pdfName, 3);
        viewIdMap.put(R.id.layoutPreview, 4);
        viewIdMap.put(R.id.actionCancel, 5);
        viewIdMap.put(R.id.layoutConvert, 6);
        viewIdMap.put(R.id.actionRename, 7);
    }
    
    public long dirtyFlags = -1;

    public PdfRenameBinding(View root){
        // 8 is the array size: the root plus seven mapped ids.
        this(root, mapBindings(root, 8, viewIdMap));
    }

    // bindings holds the layout's views by their index in viewIdMap
    private PdfRenameBinding(View root, Object[] bindings){
        // Slot 5 becomes cancelButton, 7 renameButton, 3 pdfNameInput and 2 pdfNameLayout; slots
        // 1, 4 and 6 are looked up but not passed on.
        super(
    root,
    (AppCompatTextView)bindings[5],
    (AppCompatTextView)bindings[7],
    (TextInputEditText)bindings[3],
    (TextInputLayout)bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so that it can be fetched back from it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A single pending pass, cleared when executeBindings first runs.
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
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

}
