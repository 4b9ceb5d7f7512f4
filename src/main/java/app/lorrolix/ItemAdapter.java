package app.lorrolix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.g2_2;
import androidx.recyclerview.widget.r0_2;
import androidx.recyclerview.widget.t0_2;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter extends b1_2 {
    public final androidx.recyclerview.widget.f_2 differ;
    public ArrayList items;

    public ItemAdapter() {
        ItemDiffCallback itemDiffCallback = new ItemDiffCallback(0);
        r0_2 listener = new r0_2(this);
        androidx.recyclerview.widget.f_2 differ = new androidx.recyclerview.widget.f_2(new t0_2(this), new androidx.recyclerview.widget.c_2(itemDiffCallback).a());
        this.differ = differ;
        differ.d.add(listener);
        this.items = new ArrayList();
    }

    public ItemAdapter(ItemDiffCallback itemDiffCallback) {
        r0_2 listener = new r0_2(this);
        androidx.recyclerview.widget.f_2 differ = new androidx.recyclerview.widget.f_2(new t0_2(this), new androidx.recyclerview.widget.c_2(itemDiffCallback).a());
        this.differ = differ;
        differ.d.add(listener);
        this.items = new ArrayList();
    }

    public abstract int getLayoutId();

    public final Object getItem(int i) {
        return this.differ.f.get(i);
    }

    public void submitList(List list) {
        this.items.clear();
        this.items.addAll(list);
        this.differ.b(list, null);
    }

    @Override
    public int getItemCount() {
        return this.differ.f.size();
    }

    @Override
    public final g2_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(androidx.databinding.e_2.b(LayoutInflater.from(viewGroup.getContext()), getLayoutId(), viewGroup));
    }
}
