package app.handlers;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted list refreshes, told apart by kind: 2 redraws the row at a position.
 */
public final class PositionRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final RecyclerView.Adapter adapter;

    public PositionRunnable(int position, int kind, RecyclerView.Adapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // Redraws only the row at position, whatever kind is. The position is fixed when posted,
        // so a list changed meanwhile shifts which row this hits.
        adapter.notifyItemChanged(position);
    }
}
