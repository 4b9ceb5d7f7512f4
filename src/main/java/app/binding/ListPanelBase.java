package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBase extends p_2 {
	public final AppCompatTextView actionNext;
	public final AppCompatTextView countImageSelect;
	public final CardView layoutCountItemSelect;
	public final RecyclerView listImage;

	public ListPanelBase(final View view,
			final AppCompatTextView actionNext, final AppCompatTextView countImageSelect, final CardView layoutCountItemSelect, final RecyclerView listImage) {
		super(0, view, null);
		this.actionNext = actionNext;
		this.countImageSelect = countImageSelect;
		this.layoutCountItemSelect = layoutCountItemSelect;
		this.listImage = listImage;
	}
}
