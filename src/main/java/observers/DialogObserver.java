/*
 * Mirrors a boolean LiveData value in the order dialog's direction radio group: TRUE checks
 * ascending, while false or null checks descending.
 */
package observers;

import androidx.lifecycle.Observer;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OrderByDialog;

/**
 * Observers of the order dialog: 2 the direction (ascending or descending) checked, without telling its listener.
 */
public final class DialogObserver implements Observer<Object> {
    public final OrderByDialog dialog;
    public final int kind;

    public DialogObserver(OrderByDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean ascending = Boolean.TRUE.equals(obj);
        // The listener is detached around check(), so this change made from the data does not
        // reach radioCheckedListener as if the user had picked it.
        dialog.binding.groupSortOrder.setOnCheckedChangeListener(null);
        dialog.binding.groupSortOrder.check(ascending ? R.id.sortAscending : R.id.sortDescending);
        dialog.binding.groupSortOrder.setOnCheckedChangeListener(dialog.radioCheckedListener);
    }
}
