/*
 * Abstract holder for the edit-PDF fragment layout, exposing the cancel text, re-convert text and
 * image list as final fields that the subclass fills once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditPdfBinding extends ViewDataBinding
{

    public final AppCompatTextView textCancel;
    public final AppCompatTextView textReConvert;
    public final RecyclerView listImages;

    public FragmentEditPdfBinding(View view, AppCompatTextView cancelText, AppCompatTextView reConvertText, RecyclerView recyclerview)
    {
        // Null means no binding component, and 0 means this binding tracks no observable fields.
        super(null, view, 0);
        textCancel = cancelText;
        textReConvert = reConvertText;
        listImages = recyclerview;
    }
}
