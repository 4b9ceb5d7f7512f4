// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime; no registry serves it): inflates or binds
// a processed data-binding layout into the binding class the app's generated mapper gives for it. The members
// keep the minified names the code calls; e_2 is the same class under another minified name.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    /** The app's generated layout-to-binding mapper (sMapper). */
    public static DataBinderMapperImpl a = new DataBinderMapperImpl();

    DataBindingUtil() {
    }

    /** inflate(inflater, layoutId, parent, false). */
    public static <T extends ViewDataBinding> T b(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return bind(root, layoutId);
    }

    /** bindToAddedViews(parent, startChildren, layoutId): binds the layout that setContentView added to parent. */
    public static <T extends ViewDataBinding> T a(ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        if (endChildren - startChildren == 1) {
            return bind(parent.getChildAt(endChildren - 1), layoutId);
        }
        // several roots come only from a <merge> layout, which the mapper has none of
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        return (T) a.b(root, layoutId);
    }
}
