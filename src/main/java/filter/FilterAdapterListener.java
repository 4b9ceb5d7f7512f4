package filter;

/**
 * Told which filter of the filter list was chosen.
 */
public interface FilterAdapterListener {
    void onFilterSelected(int position);
}
