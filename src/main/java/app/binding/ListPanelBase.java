/*
 * Abstract binding for a panel with an image list, a card showing the selection count, the count
 * text and a next action. The subclass supplies these four views in constructor order.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBase extends ViewDataBinding {
	public final AppCompatTextView actionNext;
	public final AppCompatTextView countImageSelect;
	public final CardView layoutCountItemSelect;
	public final RecyclerView listImage;

	public ListPanelBase(final View view,
			final AppCompatTextView actionNext, final AppCompatTextView countImageSelect, final CardView layoutCountItemSelect, final RecyclerView listImage) {
		// Zero local fields: the panel binds no observable variables.
		super(null, view, 0);
		this.actionNext = actionNext;
		this.countImageSelect = countImageSelect;
		this.layoutCountItemSelect = layoutCountItemSelect;
		this.listImage = listImage;
	}
}
