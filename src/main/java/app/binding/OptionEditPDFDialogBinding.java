/*
 * Abstract binding base that holds the views of a PDF options layout: a close icon, a file icon,
 * the action texts, the name, path and info texts, a divider and the root layout. A subclass
 * passes each view to the constructor, which only stores it. The view fields are final, so they
 * stay fixed for the life of the binding. coverPath is the one field that can change, and nothing
 * in this class sets it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OptionEditPDFDialogBinding extends ViewDataBinding {
    public final AppCompatImageView actionClose;
    public final AppCompatTextView actionDelete;
    public final AppCompatTextView actionEditPDF;
    public final AppCompatTextView actionOpenFile;
    public final AppCompatTextView actionOpenFileInfo;
    public final AppCompatTextView actionOpenWith;
    public final AppCompatTextView actionRemovePassword;
    public final AppCompatTextView actionRename;
    public final AppCompatTextView actionSetPassword;
    public final AppCompatTextView actionShareFile;
    public final AppCompatImageView iconFile;
    public final ConstraintLayout rootLayout;
    public final View line;
    public final AppCompatTextView pdfFileInfo;
    public final AppCompatTextView pdfFileName;
    public final AppCompatTextView pdfFilePath;
    public String coverPath;

    /**
     * Many parameters share the type AppCompatTextView, so swapping two arguments still compiles
     * but wires the wrong view to a field.
     */
    public OptionEditPDFDialogBinding(View view, AppCompatImageView actionClose, AppCompatTextView actionDelete, AppCompatTextView actionEditPDF, AppCompatTextView actionOpenFile, AppCompatTextView actionOpenFileInfo, AppCompatTextView actionOpenWith, AppCompatTextView actionRemovePassword, AppCompatTextView actionRename, AppCompatTextView actionSetPassword, AppCompatTextView actionShareFile, AppCompatImageView iconFile, ConstraintLayout rootLayout, View line, AppCompatTextView pdfFileInfo, AppCompatTextView pdfFileName, AppCompatTextView pdfFilePath) {
        // Passes no DataBindingComponent and declares zero local observable fields.
        super(null, view, 0);
        this.actionClose = actionClose;
        this.actionDelete = actionDelete;
        this.actionEditPDF = actionEditPDF;
        this.actionOpenFile = actionOpenFile;
        this.actionOpenFileInfo = actionOpenFileInfo;
        this.actionOpenWith = actionOpenWith;
        this.actionRemovePassword = actionRemovePassword;
        this.actionRename = actionRename;
        this.actionSetPassword = actionSetPassword;
        this.actionShareFile = actionShareFile;
        this.iconFile = iconFile;
        this.rootLayout = rootLayout;
        this.line = line;
        this.pdfFileInfo = pdfFileInfo;
        this.pdfFileName = pdfFileName;
        this.pdfFilePath = pdfFilePath;
    }
}
