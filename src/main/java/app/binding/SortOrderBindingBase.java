/*
 * Declares a sort dialog's views: a sort order radio group, an order-by radio group, and a reverse
 * layout, for a generated subclass to fill.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class SortOrderBindingBase extends ViewDataBinding {
    public final RadioGroup groupSortOrder;
    public final LinearLayout reverseLayout;
    public final RadioGroup radioGroupOrderBy;

    public SortOrderBindingBase(View view, RadioGroup groupSortOrder, LinearLayout reverseLayout, RadioGroup radioGroupOrderBy) {
        // The zero field count means no observable fields are watched by the binding.
        super(null, view, 0);
        this.groupSortOrder = groupSortOrder;
        this.reverseLayout = reverseLayout;
        this.radioGroupOrderBy = radioGroupOrderBy;
    }

}
