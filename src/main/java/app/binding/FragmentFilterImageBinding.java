/*
 * Abstract binding for the image editing screen. It exposes the editor's action views, the
 * brightness seek bar and its panel, the rotate panel, the filter list, a DrawingView and a
 * BrightnessView. It declares no variables; the subclass fills every field from the inflated
 * layout in constructor order.
 */
package app.binding;

import android.view.View;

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

public abstract class FragmentFilterImageBinding extends ViewDataBinding {
	public final AppCompatImageView actionAdjust;
	public final AppCompatImageView actionClose;
	public final AppCompatImageView actionCrop;
	public final AppCompatImageView actionFilter;
	public final AppCompatImageView actionFlipHorizontal;
	public final AppCompatImageView actionFlipVertical;
	public final AppCompatImageView actionPaint;
	public final AppCompatImageView actionRotate;
	/**
	 * actionRotateLeft is an AppCompatImageButton while actionRotateRight is an
	 * AppCompatImageView, so code handling both must use their common View type.
	 */
	public final AppCompatImageButton actionRotateLeft;
	public final AppCompatImageView actionRotateRight;
	public final AppCompatImageView actionSave;
	/**
	 * Filled from the view whose id is spelled brightNessProgress, which differs in case from this
	 * field name.
	 */
	public final AppCompatSeekBar brightnessProgress;
	/**
	 * Typed as plain View, so only View methods are available on the header without a cast.
	 */
	public final View header;
	public final LinearLayoutCompat layoutBrightness;
	public final ConstraintLayout layoutRotate;
	public final RecyclerView listFilter;
	/**
	 * The paint surface comes from the ananas DrawingView and the photo view from the uCrop
	 * BrightnessView, both types from the libraries the file imports.
	 */
	public final DrawingView paintView;
	public final BrightnessView photoEditorView;
	public final AppCompatTextView title;

	public FragmentFilterImageBinding(final View view,
			final AppCompatImageView actionAdjust, final AppCompatImageView actionClose, final AppCompatImageView actionCrop,
			final AppCompatImageView actionFilter, final AppCompatImageView actionFlipHorizontal, final AppCompatImageView actionFlipVertical, final AppCompatImageView actionPaint,
			final AppCompatImageView actionRotate, final AppCompatImageButton actionRotateLeft, final AppCompatImageView actionRotateRight, final AppCompatImageView actionSave,
			final AppCompatSeekBar brightnessProgress, final View header, final LinearLayoutCompat layoutBrightness, final ConstraintLayout layoutRotate,
			final RecyclerView listFilter, final DrawingView paintView, final BrightnessView photoEditorView, final AppCompatTextView title) {
		// A null binding component and zero local fields mean the layout binds no observable
		// variables.
		super(null, view, 0);
		this.actionAdjust = actionAdjust;
		this.actionClose = actionClose;
		this.actionCrop = actionCrop;
		this.actionFilter = actionFilter;
		this.actionFlipHorizontal = actionFlipHorizontal;
		this.actionFlipVertical = actionFlipVertical;
		this.actionPaint = actionPaint;
		this.actionRotate = actionRotate;
		this.actionRotateLeft = actionRotateLeft;
		this.actionRotateRight = actionRotateRight;
		this.actionSave = actionSave;
		this.brightnessProgress = brightnessProgress;
		this.header = header;
		this.layoutBrightness = layoutBrightness;
		this.layoutRotate = layoutRotate;
		this.listFilter = listFilter;
		this.paintView = paintView;
		this.photoEditorView = photoEditorView;
		this.title = title;
	}
}
