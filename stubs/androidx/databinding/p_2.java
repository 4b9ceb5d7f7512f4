// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime; no registry serves it) under the minified
// name the generated bindings extend, with the minified names of the members they call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

public abstract class p_2 extends ViewDataBinding {

    public p_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /** mapBindings(root, numBindings, viewsWithIds). */
    protected static Object[] g(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, viewsWithIds);
    }

    /** safeUnbox(boxed). */
    protected static boolean k(Boolean boxed) {
        return safeUnbox(boxed);
    }

    /** requestRebind(). */
    public final void j() {
        requestRebind();
    }

    /** notifyPropertyChanged(fieldId). */
    protected final void c(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** updateRegistration(localFieldId, observable). */
    protected final boolean m(int localFieldId, g_2 observable) {
        return updateRegistration(localFieldId, observable);
    }

    /** updateLiveDataRegistration(localFieldId, liveData). */
    protected final boolean l(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    /** executeBindings(). */
    public abstract void d();

    /** hasPendingBindings(). */
    public abstract boolean e();

    /** onFieldChange(localFieldId, object, fieldId). */
    public abstract boolean h(int localFieldId, int fieldId, Object object);

    @Override
    protected final void executeBindings() {
        d();
    }

    @Override
    public final boolean hasPendingBindings() {
        return e();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return h(localFieldId, fieldId, object);
    }
}
