/*
 * Abstract data-binding base for the ratio selection layout, holding its radio group, title text
 * and note text views for a subclass to map.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class RatioBaseBinding extends androidx.databinding.ViewDataBinding {

    public final RadioGroup ratioGroup;

    public final AppCompatTextView titleText;

    public final TextView noteText;

    public RatioBaseBinding(View view, RadioGroup ratioGroup, AppCompatTextView titleText, TextView noteText) {
        super(null, view, 0);
        this.ratioGroup = ratioGroup;
        this.titleText = titleText;
        this.noteText = noteText;
    }
}
