/*
 * A RecyclerView adapter showing the filter names from the photo_filters string array, one
 * TextView row each, with the row at selectedPosition marked as selected. A tap moves the
 * selection, rebinds the old row and the new row so that only one looks selected, and then reports
 * the new position to the listener.
 */
package filter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pdf.converter.imagetopdf.jpgtopdf.R;

/**
 * The editor's filter list: the filters' names in PhotoFilterTask's order, the chosen one selected.
 */
public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FilterAdapterListener listener;
    public final String[] filterNames;
    /**
     * Taken from the constructor without a range check; a value outside the array leaves no row
     * selected.
     */
    public int selectedPosition;

    public FilterAdapter(FilterAdapterListener listener, Resources resources, int selectedPosition) {
        this.listener = listener;
        this.filterNames = resources.getStringArray(R.array.photo_filters);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView name = (TextView) holder.itemView;
        name.setText(filterNames[position]);
        name.setSelected(position == selectedPosition);
        name.setOnClickListener(v -> {
            int previous = selectedPosition;
            selectedPosition = holder.getBindingAdapterPosition();
            // Example: with row 2 selected, a tap on row 5 rebinds rows 2 and 5, row 5 shows as
            // selected and the listener receives 5.
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            listener.onFilterSelected(selectedPosition);
        });
    }

    @Override
    public final int getItemCount() {
        return filterNames.length;
    }
}
