// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime; no registry serves it): inflates or binds
// a processed data-binding layout into the binding class the app's generated mapper gives for it.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    /** The app's generated layout-to-binding mapper. */
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** Inflates the layout and binds it; attached to parent when attachToParent is set. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(parent, startChildren, layoutId);
        }
        return bind(view, layoutId);
    }

    /** Sets the activity's content to the layout and binds it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        return bindToAddedViews(contentView, 0, layoutId);
    }

    /** Binds the layout that was added to parent after its first startChildren children. */
    private static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        if (endChildren - startChildren == 1) {
            return bind(parent.getChildAt(endChildren - 1), layoutId);
        }
        // several roots come only from a <merge> layout, which the mapper has none of
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        // Always passes a null component, whereas the library passes its default component, set
        // through setDefaultComponent, which this stub lacks.
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
