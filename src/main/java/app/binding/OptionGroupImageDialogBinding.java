/*
 * Declares the views of an image grouping dialog: a root layout plus a label and a radio button
 * for each of three options (all images, by album, by date). The generated subclass supplies them
 * from the mapped view array.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OptionGroupImageDialogBinding extends ViewDataBinding {
    public final AppCompatTextView allImageLabel;
    public final AppCompatRadioButton allImageRadio;
    public final AppCompatTextView groupByAlbumLabel;
    public final AppCompatRadioButton groupByAlbumRadio;
    public final AppCompatTextView groupByDateLabel;
    public final AppCompatRadioButton groupByDateRadio;
    /**
     * The root is exposed so the subclass can clear its tag after mapping.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Parameters come as root, three labels, then three radios, each group ordered all, album,
     * date; the subclass casts must follow this order exactly.
     */
    public OptionGroupImageDialogBinding(View view, ConstraintLayout rootLayout, AppCompatTextView allImageLabel, AppCompatTextView groupByAlbumLabel, AppCompatTextView groupByDateLabel, AppCompatRadioButton allImageRadio, AppCompatRadioButton groupByAlbumRadio, AppCompatRadioButton groupByDateRadio) {
        // A zero local field count means no observable fields are tracked for this layout.
        super(null, view, 0);
        this.rootLayout = rootLayout;
        this.allImageLabel = allImageLabel;
        this.groupByAlbumLabel = groupByAlbumLabel;
        this.groupByDateLabel = groupByDateLabel;
        this.allImageRadio = allImageRadio;
        this.groupByAlbumRadio = groupByAlbumRadio;
        this.groupByDateRadio = groupByDateRadio;
    }
}
