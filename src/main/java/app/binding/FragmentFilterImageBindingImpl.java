/*
 * Concrete binding for the image editing screen. The public constructor asks mapBindings for a
 * 21-slot array using idToIndex, and the private one casts each slot to its field type and hands
 * them to the base class. Slot 0 is the root ConstraintLayout. Since no variables are bound,
 * executeBindings only clears the dirty flag that the constructor set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.view.BrightnessView;

import iamutkarshtiwari.github.io.ananas.editimage.view.DrawingView;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class FragmentFilterImageBindingImpl extends FragmentFilterImageBinding {
	public static final SparseIntArray idToIndex;

	static {
		// Slots 1 to 20 are numbered in this order; the casts in the private constructor must use
		// the same numbers, e.g. slot 12 is the seek bar and slot 19 the BrightnessView.
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.header, 1);
		idToIndex.put(R.id.actionClose, 2);
		idToIndex.put(R.id.actionSave, 3);
		idToIndex.put(R.id.title, 4);
		idToIndex.put(R.id.layoutTool, 5);
		idToIndex.put(R.id.actionRotate, 6);
		idToIndex.put(R.id.actionCrop, 7);
		idToIndex.put(R.id.actionAdjust, 8);
		idToIndex.put(R.id.actionFilter, 9);
		idToIndex.put(R.id.actionPaint, 10);
		idToIndex.put(R.id.layoutBrightness, 11);
		idToIndex.put(R.id.brightNessProgress, 12);
		idToIndex.put(R.id.layoutRotate, 13);
		idToIndex.put(R.id.actionRotateLeft, 14);
		idToIndex.put(R.id.actionRotateRight, 15);
		idToIndex.put(R.id.actionFlipHorizontal, 16);
		idToIndex.put(R.id.actionFlipVertical, 17);
		idToIndex.put(R.id.listFilter, 18);
		idToIndex.put(R.id.photoEditorView, 19);
		idToIndex.put(R.id.paintView, 20);
	}

	public long dirtyFlags;

	public FragmentFilterImageBindingImpl(final View view) {
		// The array size 21 is one more than the highest slot index, leaving slot 0 for the root.
		this(view, ViewDataBinding.mapBindings(view, 21, FragmentFilterImageBindingImpl.idToIndex));
	}

	private FragmentFilterImageBindingImpl(final View view, final Object[] bindings) {
		// Arguments go in the base constructor's order, not slot order: adjust 8, close 2, crop 7,
		// filter 9, flips 16 and 17, paint 10, rotate 6, rotate buttons 14 and 15, save 3, then
		// the seek bar, header, panels, list, paint view, photo view and title.
		super(view, (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[6], (AppCompatImageButton) bindings[14], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[3], (AppCompatSeekBar) bindings[12], (View) bindings[1], (LinearLayoutCompat) bindings[11], (ConstraintLayout) bindings[13], (RecyclerView) bindings[18], (DrawingView) bindings[20], (BrightnessView) bindings[19], (AppCompatTextView) bindings[4]);
		this.dirtyFlags = -1L;
		final LinearLayout layoutTool = (LinearLayout) bindings[5];
		((ConstraintLayout) bindings[0]).setTag(null);
		// Tagging the root with this binding lets the data binding library find the existing
		// binding for this view.
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// The non-zero flag keeps hasPendingBindings true until the requested rebind runs
			// executeBindings.
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
}
