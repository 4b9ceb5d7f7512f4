package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import model.ImageLocal;

public abstract class FileItemBase extends ViewDataBinding {

	public ImageLocal file;

	public FileItemBase(final View view,
						final MaterialButton actionShare, final MaterialButton actionRename,
						final MaterialButton actionDelete, final ShapeableImageView cover,
						final AppCompatTextView fileDetails, final AppCompatTextView fileName) {
		super(null, view, 0);
		this.actionShare = actionShare;
		this.actionRename = actionRename;
		this.actionDelete = actionDelete;
		this.cover = cover;
		this.fileDetails = fileDetails;
		this.fileName = fileName;
	}

	public abstract void setFile(final ImageLocal file);

	public final MaterialButton actionShare;

	public final MaterialButton actionRename;

	public final MaterialButton actionDelete;

	public final ShapeableImageView cover;

	public final AppCompatTextView fileDetails;

	public final AppCompatTextView fileName;

}
