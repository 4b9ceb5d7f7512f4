/*
 * Abstract binding for the PDF file list screen. It holds the create-PDF button, the search input
 * and its card, the PDF list, the empty-list message and two ad views. The constructor takes them
 * in a fixed order that the subclass's casts must match.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentPdfFilesBinding extends ViewDataBinding {

	public FragmentPdfFilesBinding(final View view,
					final FloatingActionButton fabCreatePdf, final AppCompatEditText inputSearch,
					final CardView layoutSearch, final RecyclerView listPdf,
					final AppCompatTextView messageNoData,
					final LinearLayout adsContainer, final FrameLayout adsRoot) {
		// Zero local fields: the screen binds no observable variables.
		super(null, view, 0);
		this.fabCreatePdf = fabCreatePdf;
		this.inputSearch = inputSearch;
		this.layoutSearch = layoutSearch;
		this.listPdf = listPdf;
		this.messageNoData = messageNoData;
		this.adsContainer = adsContainer;
		this.adsRoot = adsRoot;
	}

	public final FloatingActionButton fabCreatePdf;

	public final AppCompatEditText inputSearch;

	public final CardView layoutSearch;

	/**
	 * Filled from the view with id vg_ads_container, a LinearLayout.
	 */
	public final LinearLayout adsContainer;

	public final RecyclerView listPdf;

	public final AppCompatTextView messageNoData;

	/**
	 * Filled from the view with id vg_ads_root, a FrameLayout.
	 */
	public final FrameLayout adsRoot;

}
