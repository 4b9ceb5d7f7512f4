/*
 * Base RecyclerView adapter whose rows come from an AsyncListDiffer. submitList hands a list to
 * the differ, which diffs it off the main thread with an ItemDiffCallback and sends insert, remove
 * and change notifications back into this adapter. Count and item lookups read the differ's
 * current list. Every row view is inflated as a data binding from the layout a subclass supplies.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AsyncListDiffer<T> differ;
    public ArrayList items;

    public ItemAdapter() {
        // Kind 0 compares by reference, so a row counts as the same, unchanged item only when the
        // same object instance is submitted again.
        ItemDiffCallback itemDiffCallback = new ItemDiffCallback(0);
        AsyncListDiffer<T> differ = new AsyncListDiffer<T>(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder<T>(itemDiffCallback).build());
        this.differ = differ;
        this.items = new ArrayList();
    }

    public ItemAdapter(ItemDiffCallback itemDiffCallback) {
        AsyncListDiffer<T> differ = new AsyncListDiffer<T>(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder<T>(itemDiffCallback).build());
        this.differ = differ;
        this.items = new ArrayList();
    }

    public abstract int getLayoutId();

    public final T getItem(int i) {
        return this.differ.getCurrentList().get(i);
    }

    /**
     * items is refilled at once, but the differ's current list changes only after its diff
     * finishes, so the two can briefly disagree. The differ skips a list that is the same instance
     * as its current one, so each update needs a new list object.
     */
    public void submitList(List list) {
        this.items.clear();
        this.items.addAll(list);
        this.differ.submitList(list, null);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same layout. attachToParent is false
        // because RecyclerView adds the view itself.
        return new ItemViewHolder(androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), getLayoutId(), viewGroup, false));
    }
}
