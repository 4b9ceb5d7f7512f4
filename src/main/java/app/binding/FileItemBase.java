/*
 * Abstract binding for a file list row. It holds the row's edit, move and remove buttons, its
 * cover image and its name and details text views, plus the bound ImageLocal. The concrete
 * subclass implements setFile to store the item and schedule a rebind, which fills in the details
 * text and the visibility of the buttons and details.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import model.ImageLocal;

public abstract class FileItemBase extends ViewDataBinding {

	/**
	 * Holds the last value given to setFile; when it is null, the next binding pass hides the
	 * buttons and the details text.
	 */
	public ImageLocal file;

	public FileItemBase(final View view,
						final MaterialButton actionEditImage, final MaterialButton actionMoveImage,
						final MaterialButton actionRemoveImage, final ShapeableImageView cover,
						final AppCompatTextView fileDetails, final AppCompatTextView fileName) {
		// Zero local fields: no observable fields are tracked, so changes reach the row only
		// through setFile.
		super(null, view, 0);
		this.actionEditImage = actionEditImage;
		this.actionMoveImage = actionMoveImage;
		this.actionRemoveImage = actionRemoveImage;
		this.cover = cover;
		this.fileDetails = fileDetails;
		this.fileName = fileName;
	}

	public abstract void setFile(final ImageLocal file);

	public final MaterialButton actionEditImage;

	public final MaterialButton actionMoveImage;

	public final MaterialButton actionRemoveImage;

	public final ShapeableImageView cover;

	public final AppCompatTextView fileDetails;

	public final AppCompatTextView fileName;

}
