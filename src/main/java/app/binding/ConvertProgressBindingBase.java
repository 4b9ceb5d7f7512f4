/*
 * Holds typed references to the conversion progress views: a cancel action, the preparing and
 * converting layouts with their text, a cover image and a circular progress indicator with its
 * value text. The 0 passed to ViewDataBinding means that no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ConvertProgressBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView actionCancelButton;
    
    public final AppCompatTextView convertingText;
    
    public final AppCompatImageView coverImage;
    
    public final ConstraintLayout convertingLayout;
    
    public final ConstraintLayout preparingLayout;
    
    public final AppCompatTextView preparingText;
    
    public final CircularProgressIndicator progressIndicator;
    
    public final AppCompatTextView progressValueText;

    public ConvertProgressBindingBase(View view, AppCompatTextView actionCancelButton, AppCompatTextView convertingText, AppCompatImageView coverImage, ConstraintLayout convertingLayout, ConstraintLayout preparingLayout, AppCompatTextView preparingText, CircularProgressIndicator progressIndicator, AppCompatTextView progressValueText) {
        // Each reference is assigned once here and stays final, so the subclass has to supply
        // every view at construction.
        super(null, view, 0);
        this.actionCancelButton = actionCancelButton;
        this.convertingText = convertingText;
        this.coverImage = coverImage;
        this.convertingLayout = convertingLayout;
        this.preparingLayout = preparingLayout;
        this.preparingText = preparingText;
        this.progressIndicator = progressIndicator;
        this.progressValueText = progressValueText;
    }
}
