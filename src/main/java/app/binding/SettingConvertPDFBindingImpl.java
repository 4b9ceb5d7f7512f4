/*
 * Two-way binding for the PDF conversion settings dialog. Each observable field of the view model
 * is registered under a local slot 0 to 8 and owns one dirty bit, from 1 up to 256. Bit 512 means
 * the view model was replaced and bit 1024 means the first bind. A field change reaches its bit
 * through onFieldChange, and executeBindings then copies values into the views.
 * SettingChangeListener instances and the three alignment click listeners carry edits back into
 * the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.BindingClickListener;
import callback.BindingClickHandler;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageNumberPosition;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SettingConvertPDFViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class SettingConvertPDFBindingImpl extends SettingConvertPdfBinding
        implements BindingClickHandler {

    public static final SparseIntArray sViewsWithIds;
    public final SettingChangeListener confirmPasswordTextChanged;
    public final SettingChangeListener pdfNameTextChanged;
    public final SettingChangeListener pdfPasswordTextChanged;
    public final BindingClickListener alignCenterClick;
    public final BindingClickListener alignLeftClick;
    public final BindingClickListener alignRightClick;
    public final SettingChangeListener settingBorderPageCheckedChanged;
    public final SettingChangeListener settingGrayscaleCheckedChanged;
    public final SettingChangeListener settingMarginCheckedChanged;
    public final SettingChangeListener showPageNumberCheckedChanged;
    /**
     * Bits 1 to 256 follow field slots 0 to 8 (bit = 1 << slot); 512 marks a view model swap and
     * 1024 the first bind.
     */
    public long mDirtyFlags;

    public SettingConvertPDFBindingImpl(View view) {
        // 31 slots: slot 0 is the NestedScrollView root, slots 1 to 12 come from binding tags and
        // slots 13 to 30 from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(view, 31, sViewsWithIds));
    }

    private SettingConvertPDFBindingImpl(View view, Object[] bindings) {
        // Slot numbers follow the layout, not the order of the base constructor's parameters.
        super(view, (AppCompatImageView) bindings[14], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[28],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12],
                (TextInputEditText) bindings[4], (TextInputLayout) bindings[17],
                (View) bindings[18], (NestedScrollView) bindings[0],
                (LinearLayoutCompat) bindings[9], (View) bindings[20],
                (TextInputEditText) bindings[1], (TextInputLayout) bindings[15],
                (TextInputEditText) bindings[3], (TextInputLayout) bindings[16],
                (AppCompatCheckBox) bindings[2], (CheckBox) bindings[6],
                (AppCompatCheckBox) bindings[5], (AppCompatTextView) bindings[26],
                (AppCompatTextView) bindings[25], (CheckBox) bindings[7],
                (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[23],
                (AppCompatCheckBox) bindings[8], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[19]);
        // The index given to each SettingChangeListener selects its case there, so indices 0 to 6
        // here must stay in step with that switch.
        confirmPasswordTextChanged = new SettingChangeListener(this, 0);
        pdfNameTextChanged = new SettingChangeListener(this, 1);
        pdfPasswordTextChanged = new SettingChangeListener(this, 2);
        settingBorderPageCheckedChanged = new SettingChangeListener(this, 3);
        settingGrayscaleCheckedChanged = new SettingChangeListener(this, 4);
        settingMarginCheckedChanged = new SettingChangeListener(this, 5);
        showPageNumberCheckedChanged = new SettingChangeListener(this, 6);
        mDirtyFlags = -1L;
        // Each view here sits in a tag-mapped slot, so its binding tag is cleared once the view
        // has been found.
        alignCenter.setTag(null);
        alignLeft.setTag(null);
        alignRight.setTag(null);
        confirmPassword.setTag(null);
        scrollView.setTag(null);
        layoutPageNumberPosition.setTag(null);
        pdfName.setTag(null);
        pdfPassword.setTag(null);
        setPassword.setTag(null);
        settingBorderPage.setTag(null);
        grayscaleCheckBox.setTag(null);
        settingMargin.setTag(null);
        showPageNumber.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1 to 3 are the sourceId values that _internalCallbackOnClick switches on: 1 is left,
        // 2 is center, 3 is right.
        alignCenterClick = new BindingClickListener(this, 2);
        alignLeftClick = new BindingClickListener(this, 1);
        alignRightClick = new BindingClickListener(this, 3);
        synchronized (this) {
            // Only the first-bind bit is set; it is part of every mask, so the first
            // executeBindings reads all fields and installs all listeners.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * Each alignment click stores a position in pageNumberPosition. That field's change then sets
     * bit 256, and the next bind moves the selection. With no view model, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SettingConvertPDFViewModel model;
        switch (sourceId) {
            case 1:
                model = viewModel;
                if (model != null) {
                    model.pageNumberPosition.set(SettingPageNumberPosition.LEFT);
                }
                break;
            case 2:
                model = viewModel;
                if (model != null) {
                    model.pageNumberPosition.set(SettingPageNumberPosition.CENTER);
                }
                break;
            case 3:
                model = viewModel;
                if (model != null) {
                    model.pageNumberPosition.set(SettingPageNumberPosition.RIGHT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bit 512 is part of every field mask, so a new view model makes the next bind re-read all
     * nine fields and move each registration onto the new model's fields.
     */
    @Override
    public final void setViewModel(SettingConvertPDFViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so a field change during the bind sets a new bit
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingConvertPDFViewModel model = viewModel;
        String pdfNameValue = null;
        boolean setPasswordChecked = false;
        boolean borderPageChecked = false;
        boolean grayscaleChecked = false;
        String confirmPasswordValue = null;
        boolean marginChecked = false;
        boolean showPageNumberChecked = false;
        int pageNumberPositionVisibility = 0;
        String passwordValue = null;
        boolean positionLeft = false;
        boolean positionCenter = false;
        boolean positionRight = false;
        // 2047 is bits 1 through 1024 together, so any pending bit enters the read phase.
        if ((2047L & dirtyFlags) != 0L)
        {
            // 1537 = 1024 + 512 + 1: the first bind, a view model swap, or a pdfName change.
            if ((dirtyFlags & 1537L) != 0L)
            {
                ObservableField field = null;
                if (model != null)
                {
                    field = model.pdfName;
                }
                // Registers slot 0 on the current field so its changes arrive as onFieldChange
                // with localFieldId 0; a null field drops the earlier registration for that slot.
                updateRegistration(0, field);
                if (field != null)
                {
                    pdfNameValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 1538L) != 0L)
            {
                ObservableField field = null;
                if (model != null)
                {
                    field = model.encrypt;
                }
                updateRegistration(1, field);
                Boolean value = null;
                if (field != null)
                {
                    value = (Boolean) field.get();
                }
                // A null view model, field or value unboxes to false, leaving the check box
                // unchecked.
                setPasswordChecked = ViewDataBinding.safeUnbox(value);
            }
            if ((dirtyFlags & 1540L) != 0L)
            {
                ObservableField field = null;
                if (model != null)
                {
                    field = model.pageBorder;
                }
                updateRegistration(2, field);
                Boolean value = null;
                if (field != null)
                {
                    value = (Boolean) field.get();
                }
                borderPageChecked = ViewDataBinding.safeUnbox(value);
            }
            if ((dirtyFlags & 1544L) != 0L)
            {
                ObservableField field = null;
                if (model != null)
                {
                    field = model.grayscale;
                }
                updateRegistration(3, field);
                Boolean value = null;
                if (field != null)
                {
                    value = (Boolean) field.get();
                }
                grayscaleChecked = ViewDataBinding.safeUnbox(value);
            }
            // 1552 = 1024 + 512 + 16 selects the confirm-password text.
            if ((dirtyFlags & 1552L) != 0L)
            {
                ObservableField field = null;
                if (model != null)
                {
                    field = model.passwordConfirmation;
                }
                updateRegistration(4, field);
                if (field != null)
                {
                    confirmPasswordValue = (String) field.get();
                }
            }
            if ((dirtyFlags & 1568L) != 0L)
            {
                ObservableField field = null;
                if (model != null)
                {
                    field = model.margin;
                }
                updateRegistration(5, field);
                Boolean value = null;
                if (field != null)
                {
                    value = (Boolean) field.get();
                }
                marginChecked = ViewDataBinding.safeUnbox(value);
            }
            if ((dirtyFlags & 1600L) != 0L)
            {
                ObservableField field = null;
                if (model != null)
                {
                    field = model.showPageNumber;
                }
                updateRegistration(6, field);
                Boolean value = null;
                if (field != null)
                {
                    value = (Boolean) field.get();
                }
                showPageNumberChecked = ViewDataBinding.safeUnbox(value);
                if ((dirtyFlags & 1600L) != 0L)
                {
                    dirtyFlags |= showPageNumberChecked ? 4096L : 2048L;
                }
                if (showPageNumberChecked)
                {
                    pageNumberPositionVisibility = View.VISIBLE;
                } else
                {
                    // Turning page numbers off hides the position row entirely rather than just
                    // disabling it.
                    pageNumberPositionVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 1664L) != 0L)
            {
                ObservableField field = null;
                if (model != null)
                {
                    field = model.filePassword;
                }
                updateRegistration(7, field);
                if (field != null)
                {
                    passwordValue = (String) field.get();
                }
            }
            // 1792 = 1024 + 512 + 256 selects pageNumberPosition.
            if ((dirtyFlags & 1792L) != 0L)
            {
                ObservableField field = null;
                if (model != null)
                {
                    field = model.pageNumberPosition;
                }
                updateRegistration(8, field);
                SettingPageNumberPosition position = null;
                if (field != null)
                {
                    position = (SettingPageNumberPosition) field.get();
                }
                // A null position leaves all three flags false, so no alignment button shows as
                // selected.
                positionRight = position == SettingPageNumberPosition.RIGHT;
                positionCenter = position == SettingPageNumberPosition.CENTER;
                positionLeft = position == SettingPageNumberPosition.LEFT;
            }
        }
        // Listeners are attached only on the first bind.
        if ((dirtyFlags & 1024L) != 0L)
        {
            alignCenter.setOnClickListener(alignCenterClick);
            alignLeft.setOnClickListener(alignLeftClick);
            alignRight.setOnClickListener(alignRightClick);
            // The watchers call the inverse listeners on text changes, and those listeners write
            // the text back into the view model.
            TextViewBindingAdapter.setTextWatcher(confirmPassword, null, null, null, confirmPasswordTextChanged);
            TextViewBindingAdapter.setTextWatcher(pdfName, null, null, null, pdfNameTextChanged);
            TextViewBindingAdapter.setTextWatcher(pdfPassword, null, null, null, pdfPasswordTextChanged);
            // Checked-change listeners for the four write-back check boxes; setPassword gets none
            // here, so its state only flows from the model to the view.
            CompoundButtonBindingAdapter.setListeners(settingBorderPage, null, settingBorderPageCheckedChanged);
            CompoundButtonBindingAdapter.setListeners(grayscaleCheckBox, null, settingGrayscaleCheckedChanged);
            CompoundButtonBindingAdapter.setListeners(settingMargin, null, settingMarginCheckedChanged);
            CompoundButtonBindingAdapter.setListeners(showPageNumber, null, showPageNumberCheckedChanged);
        }
        if ((dirtyFlags & 1792L) != 0L)
        {
            alignCenter.setSelected(positionCenter);
            alignLeft.setSelected(positionLeft);
            alignRight.setSelected(positionRight);
        }
        if ((dirtyFlags & 1552L) != 0L)
        {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a value that a watcher just wrote back does not reset the box.
            TextViewBindingAdapter.setText(confirmPassword, confirmPasswordValue);
        }
        if ((dirtyFlags & 1600L) != 0L)
        {
            layoutPageNumberPosition.setVisibility(pageNumberPositionVisibility);
            // The view is only set when it differs from the model, so a change the user just made
            // and wrote back is left as it is.
            if (showPageNumber.isChecked() != showPageNumberChecked)
            {
                showPageNumber.setChecked(showPageNumberChecked);
            }
        }
        if ((dirtyFlags & 1537L) != 0L)
        {
            TextViewBindingAdapter.setText(pdfName, pdfNameValue);
        }
        if ((dirtyFlags & 1664L) != 0L)
        {
            TextViewBindingAdapter.setText(pdfPassword, passwordValue);
        }
        if ((dirtyFlags & 1538L) != 0L)
        {
            // encrypt is read under slot 1 and mask 1538, and is only ever pushed from the model
            // into this check box.
            if (setPassword.isChecked() != setPasswordChecked)
            {
                setPassword.setChecked(setPasswordChecked);
            }
        }
        if ((dirtyFlags & 1540L) != 0L)
        {
            if (settingBorderPage.isChecked() != borderPageChecked)
            {
                settingBorderPage.setChecked(borderPageChecked);
            }
        }
        if ((dirtyFlags & 1544L) != 0L)
        {
            if (grayscaleCheckBox.isChecked() != grayscaleChecked)
            {
                grayscaleCheckBox.setChecked(grayscaleChecked);
            }
        }
        if ((dirtyFlags & 1568L) != 0L)
        {
            if (settingMargin.isChecked() != marginChecked)
            {
                settingMargin.setChecked(marginChecked);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True from construction until the first bind, and again whenever a setter or a field
            // change sets a bit.
            if (mDirtyFlags == 0L)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * localFieldId is the slot given to updateRegistration, and fieldId 0 means the whole field
     * changed. Returning true tells the framework that the binding needs a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
        case 0:
            return onPdfNameChanged(fieldId);
        case 1:
            return onSetPasswordChanged(fieldId);
        case 2:
            return onBorderPageChanged(fieldId);
        case 3:
            return onGrayscaleChanged(fieldId);
        case 4:
            return onConfirmPasswordChanged(fieldId);
        case 5:
            return onMarginChanged(fieldId);
        case 6:
            return onShowPageNumberChanged(fieldId);
        case 7:
            return onPasswordChanged(fieldId);
        case 8:
            // Slot 8 is pageNumberPosition, handled inline with bit 256.
            if (fieldId == 0)
            {
                synchronized (this)
                {
                    mDirtyFlags |= 256L;
                }
                return true;
            }
            return false;
        default:
            return false;
        }
    }

    /**
     * Slot 4, passwordConfirmation: bit 16, tested by mask 1552.
     */
    public final boolean onConfirmPasswordChanged(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, pageBorder: bit 4, tested by mask 1540.
     */
    public final boolean onBorderPageChanged(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, grayscale: bit 8, tested by mask 1544.
     */
    public final boolean onGrayscaleChanged(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, margin: bit 32, tested by mask 1568.
     */
    public final boolean onMarginChanged(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, encrypt: bit 2, tested by mask 1538.
     */
    public final boolean onSetPasswordChanged(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, showPageNumber: bit 64, tested by mask 1600, which also drives the visibility of the
     * position row.
     */
    public final boolean onShowPageNumberChanged(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, pdfName: bit 1, tested by mask 1537.
     */
    public final boolean onPdfNameChanged(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, filePassword: bit 128, tested by mask 1664.
     */
    public final boolean onPasswordChanged(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    static 
    {
        // Only slots 13 to 30 get ids here; slots 1 to 12 are found through binding tags in the
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleDialog, 13);
        sViewsWithIds.put(R.id.actionClose, 14);
        sViewsWithIds.put(R.id.pdfNameLayout, 15);
        sViewsWithIds.put(R.id.pdfPasswordLayout, 16);
        sViewsWithIds.put(R.id.confirmPasswordLayout, 17);
        sViewsWithIds.put(R.id.firstLine, 18);
        sViewsWithIds.put(R.id.titleShowPageNumber, 19);
        sViewsWithIds.put(R.id.lineSettingShowPageNumber, 20);
        sViewsWithIds.put(R.id.settingOrientationTitle, 21);
        sViewsWithIds.put(R.id.settingOrientation, 22);
        sViewsWithIds.put(R.id.settingPageSizeTitle, 23);
        sViewsWithIds.put(R.id.settingPageSize, 24);
        sViewsWithIds.put(R.id.settingImageQualityTitle, 25);
        sViewsWithIds.put(R.id.settingImageQuality, 26);
        sViewsWithIds.put(R.id.layoutPreview, 27);
        sViewsWithIds.put(R.id.actionPreview, 28);
        sViewsWithIds.put(R.id.layoutConvert, 29);
        sViewsWithIds.put(R.id.actionConvert, 30);
    }
}
