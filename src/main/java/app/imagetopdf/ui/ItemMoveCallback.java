package app.imagetopdf.ui;

import androidx.recyclerview.widget.i0_2;

public final class ItemMoveCallback extends i0_2 {

    public final ItemMoveListener listener;

    public ItemMoveCallback(ItemMoveListener listener) {
        this.a = -1;
        this.listener = listener;
    }
}
