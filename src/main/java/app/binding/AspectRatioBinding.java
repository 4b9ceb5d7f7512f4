/*
 * Abstract data-binding base for a layout with one title text view and an aspect-ratio variable,
 * leaving the binding logic to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import pdf.converter.imagetopdf.jpgtopdf.enums.AspectRatioEnum;

public abstract class AspectRatioBinding extends androidx.databinding.ViewDataBinding {

    public AspectRatioEnum aspectRatio;

    public final AppCompatTextView titleText;

    public AspectRatioBinding(View view, AppCompatTextView titleText) {
        super(null, view, 0);
        this.titleText = titleText;
    }
}
