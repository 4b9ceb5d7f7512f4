package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPdfFilesBinding extends ViewDataBinding {
    public final AppCompatImageView coverImage;
    public final AppCompatTextView containsPasswordLabel;
    public final ConstraintLayout itemLayout;
    public final AppCompatTextView lastUpdatedLabel;
    public final AppCompatImageView lockIcon;
    public final AppCompatImageView moreIcon;
    public final AppCompatTextView fileInfoLabel;
    public String fileName;

    public ItemPdfFilesBinding(View view, AppCompatImageView coverImage, AppCompatImageView lockIcon, AppCompatImageView moreIcon, AppCompatTextView containsPasswordLabel, ConstraintLayout itemLayout, AppCompatTextView lastUpdatedLabel, AppCompatTextView fileInfoLabel) {
        super(null, view, 0);
        this.coverImage = coverImage;
        this.lockIcon = lockIcon;
        this.moreIcon = moreIcon;
        this.containsPasswordLabel = containsPasswordLabel;
        this.itemLayout = itemLayout;
        this.lastUpdatedLabel = lastUpdatedLabel;
        this.fileInfoLabel = fileInfoLabel;
    }

    public abstract void setFileName(String fileName);
}
