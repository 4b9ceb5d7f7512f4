/*
 * Base for data-bound dialog fragments. onCreate sets the defaults, and onCreateView inflates the
 * layout a subclass names in getLayoutId and keeps it in binding. onStart then sizes the window to
 * a fraction of the screen width and hooks dismissal. Closing goes through dismiss(), which first
 * notifies an optional DismissRequestListener and then dismisses the fragment, ignoring lifecycle
 * exceptions at both steps. Helpers show the dialog under its class name as tag, build radio
 * buttons and post snackbars on the host activity.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;

import pdf.converter.imagetopdf.jpgtopdf.R;

import androidx.core.content.ContextCompat;

/**
 * Base dialog that inflates its data-binding layout and sizes itself relative to
 * the screen width.
 */
public abstract class BaseBindingDialog<V extends ViewDataBinding> extends DialogFragment {

    /**
     * Set in onCreateView and null before then, so createRadioButton's theme lookup without a
     * bottom line needs the view to exist.
     */
    public V binding;
    public int heightParam;
    public LoadingDialog loadingDialog;
    public DismissRequestListener dismissRequestListener;
    /**
     * Fraction of the screen width applied in onStart. onCreate sets 0.9, and a subclass can
     * replace it after calling super.onCreate, as ScaledDialogFragment does with 0.75.
     */
    public float widthRatio;

    public abstract int getLayoutId();

    /**
     * Dismisses at once only a DialogFragment under this tag that is showing as a dialog. A
     * missing tag or any other fragment is left alone, and exceptions from dismissNow are
     * swallowed.
     */
    public static void dismissExistingDialog(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if ((fragment instanceof DialogFragment) && ((DialogFragment) fragment).getShowsDialog()) {
            try {
                ((DialogFragment) fragment).dismissNow();
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void dismiss() {
        // The listener hears about the request before the dialog goes away, and an
        // IllegalStateException it throws is ignored so dismissal still proceeds.
        if (this.dismissRequestListener != null) {
            try {
                this.dismissRequestListener.onDismissRequested();
            } catch (IllegalStateException unused) {
            }
        }
        // An IllegalStateException from super.dismiss at an unsuitable lifecycle point is
        // swallowed, so the call becomes a no-op instead of a crash.
        try {
            super.dismiss();
        } catch (IllegalStateException unused2) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.widthRatio = 0.9f;
        this.heightParam = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.loadingDialog = new LoadingDialog();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int layoutId = getLayoutId();
        this.binding = DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a screen 1080 px wide with ratio 0.9 gives 972 px; the float product is
        // truncated toward zero.
        int width = (int) (((float) displayMetrics.widthPixels) * this.widthRatio);
        Dialog dialog = getDialog();
        if (!(dialog == null || dialog.getWindow() == null)) {
            dialog.getWindow().setLayout(width, this.heightParam);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setOnDismissListener(new DismissListener(this, 0));
        }
    }

    /**
     * Removes the standard radio circle and draws the selector at the end side, 20 px from the
     * text. withBottomLine picks the bottom-line background; otherwise the theme's selectable-item
     * background is resolved through binding.
     */
    public final AppCompatRadioButton createRadioButton(String text, RadioGroup.LayoutParams layoutParams, boolean withBottomLine, Context context) {
        AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(context, null);
        appCompatRadioButton.setText(text);
        if (withBottomLine) {
            appCompatRadioButton.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_bottom_line_with_effect));
        } else {
            TypedValue typedValue = new TypedValue();
            this.binding.getRoot().getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            appCompatRadioButton.setBackgroundResource(typedValue.resourceId);
        }
        appCompatRadioButton.setButtonDrawable(null);
        appCompatRadioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.radio_button_selector, 0);
        appCompatRadioButton.setCompoundDrawablePadding(20);
        appCompatRadioButton.setLayoutParams(layoutParams);
        appCompatRadioButton.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        return appCompatRadioButton;
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
        dismissExistingDialog(fragmentManager, tag);
    }

    public void dismissByTag(FragmentManager fragmentManager) {
        dismissExistingDialog(fragmentManager, getClass().getName());
    }

    /**
     * The class name serves as tag, the same tag that dismissByTag later looks up.
     */
    public void showDialog(FragmentManager fragmentManager) {
        super.show(fragmentManager, getClass().getName());
        dismissByTag(fragmentManager);
    }

    public final void showSnackbar(String message) {
        // Does nothing unless the host is a HostActivity, whose binding root anchors the snackbar.
        if (getActivity() instanceof HostActivity) {
            Snackbar.make(((HostActivity) getActivity()).binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
        }
    }
}
