package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConfirmDialogBinding extends p_2
{

    public final AppCompatTextView textCancel;
    public final AppCompatTextView textReConvert;
    public final RecyclerView listImages;

    public ConfirmDialogBinding(View view, AppCompatTextView cancelText, AppCompatTextView reConvertText, RecyclerView recyclerview)
    {
        super(0, view, null);
        textCancel = cancelText;
        textReConvert = reConvertText;
        listImages = recyclerview;
    }
}
