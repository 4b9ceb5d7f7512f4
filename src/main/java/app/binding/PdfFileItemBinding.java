/*
 * Declares the views of a PDF list item and the cover path that a subclass turns into an image.
 * Callers set the path through setCoverPath, and the subclass reads coverPath during its binding
 * pass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PdfFileItemBinding extends ViewDataBinding {
    public final AppCompatImageView actionOpenOption;
    public final AppCompatTextView lastUpdatedAt;
    public final ConstraintLayout layoutCover;
    public final AppCompatTextView pdfFileInfo;
    public final AppCompatImageView lockIcon;
    public final AppCompatImageView cover;
    /**
     * lockIcon, declared above, is filled in the subclass from the view whose id is
     * containsPassword.
     */
    public final AppCompatTextView pdfFileName;
    /**
     * Not set by the constructor, so it stays null until setCoverPath runs; being public, it can
     * also be written directly, but then no rebind is requested.
     */
    public String coverPath;

    /**
     * The parameter order is what ItemPdfFilesBindingImpl follows when casting its mapped slots.
     */
    public PdfFileItemBinding(View view, AppCompatImageView actionOpenOption, AppCompatImageView lockIcon, AppCompatImageView cover, AppCompatTextView lastUpdatedAt, ConstraintLayout layoutCover, AppCompatTextView pdfFileInfo, AppCompatTextView pdfFileName) {
        super(null, view, 0);
        this.actionOpenOption = actionOpenOption;
        this.lockIcon = lockIcon;
        this.cover = cover;
        this.lastUpdatedAt = lastUpdatedAt;
        this.layoutCover = layoutCover;
        this.pdfFileInfo = pdfFileInfo;
        this.pdfFileName = pdfFileName;
    }

    /**
     * Implementations must both store the path and mark the binding dirty, since the cover is only
     * reloaded during a binding pass.
     */
    public abstract void setCoverPath(String coverPath);
}
