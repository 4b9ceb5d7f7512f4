/*
 * Shows the PDF conversion settings dialog, used either to name and optionally password-protect a
 * new PDF built from the images selected in the activity-wide CreatePDFFileViewModel, or to edit
 * the saved settings of an existing PDF named in its arguments. onCreate must run before
 * onViewCreated, because the latter binds and observes the two view models fetched there.
 * Injection follows the Hilt fragment pattern: a lazily created FragmentComponentManager, a
 * context wrapper built on attach and handed out by getContext and the layout inflater, and a flag
 * so injection runs once. Taps and LiveData changes go to SettingConvertPDFClickListener and
 * SettingConvertPDFObserver instances, each built with this dialog and its own index.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.dialog;

import adapter.BindingAdapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseBindingDialog;
import app.dialog.DismissRequestListener;

import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.binding.SettingConvertPdfBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.flags.FragmentGetContextFix;


import app.dialog.SettingConvertPDFClickListener;
import listeners.SettingConvertPDFDialogInjector;
import app.dialog.SettingConvertPDFObserver;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import util.FileNameValidator;

import dagger.hilt.internal.Preconditions;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SettingConvertPDFViewModel;

public class SettingConvertPDFDialog extends BaseBindingDialog<SettingConvertPdfBinding>
        implements DismissRequestListener, GeneratedComponentManager<Object> {
    /**
     * Volatile so that, with the lock below, a thread that sees a non-null manager also sees it
     * fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public CreatePDFFileViewModel createPdfFileViewModel;
    public SettingConvertPDFViewModel settingViewModel;
    /**
     * Starts as an empty list in onCreate and is replaced in onViewCreated by the activity's
     * current image selection.
     */
    public List imageList;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the Hilt flag when the wrapper is built; getContext uses it to decide whether to
     * return null before attach.
     */
    public boolean getContextFixDisabled;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Stays 0 for a new PDF; a positive value from the "pdfFileID" argument marks an existing file
     * and makes validateInput skip all field checks.
     */
    public long pdfFileId = 0;
    /**
     * Holds the name argument; a non-empty value also disables the existing-name check in
     * validateInput.
     */
    public String pdfFileName = "";

    @Override
    public final Object generatedComponent() {
        // Created lazily, at most once
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock because another thread may have created the
                // manager between the first check and taking the lock.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the fragment is attached, super.getContext() is null, and unless the fix flag is
        // disabled the caller gets null instead of a wrapper.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested through this fragment can be built by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Inject only on the first attach
        if (!injected) {
            injected = true;
            ((SettingConvertPDFDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A second attach must come from the same activity that the existing wrapper belongs to;
        // otherwise checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SettingConvertPDFDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this dialog get the fragment's wrapped context instead of the plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls leave the wrapper and the flag as
        // they are.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(settingViewModel);
        // On API 23 and lower the page-number option and its title and divider are hidden, and the
        // setting is forced to false.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            binding.showPageNumber.setVisibility(View.GONE);
            binding.titleShowPageNumber.setVisibility(View.GONE);
            binding.lineSettingShowPageNumber.setVisibility(View.GONE);
            settingViewModel.getShowPageNumberData().set(false);
        } else {
            binding.showPageNumber.setVisibility(View.VISIBLE);
            binding.lineSettingShowPageNumber.setVisibility(View.VISIBLE);
            binding.titleShowPageNumber.setVisibility(View.VISIBLE);
        }
        // With no arguments neither branch runs, so the button text and name keep their layout
        // values and pdfFileId stays 0.
        if (getArguments() != null) {
            String filePath = getArguments().getString("pdfFilePath", "");
            pdfFileName = getArguments().getString("pdfFileName", "");
            pdfFileId = getArguments().getLong("pdfFileID", 0L);
            // Both path and name must be non-empty to edit: with name "scan.pdf" the title shows
            // it, the name and password fields are hidden and the button reads save; otherwise a
            // new default name is built from a fixed prefix and defaultFileNameSuffix().
            if (!filePath.isEmpty() && !pdfFileName.isEmpty()) {
                binding.titleDialog.setText(pdfFileName);
                binding.pdfNameLayout.setVisibility(View.GONE);
                binding.setPassword.setVisibility(View.GONE);
                binding.pdfPasswordLayout.setVisibility(View.GONE);
                binding.confirmPasswordLayout.setVisibility(View.GONE);
                binding.firstLine.setVisibility(View.GONE);
                binding.actionConvert.setText(getString(R.string.save));
                settingViewModel.getPdfNameData().set(pdfFileName);
            } else {
                binding.actionConvert.setText(getString(R.string.convert));
                String imageName = BindingAdapters.defaultFileNameSuffix();
                settingViewModel.getPdfNameData().set("Image_to_PDF_" + imageName);
            }
        }
        // Saved settings of an existing PDF, or the stored defaults for a new one
        settingViewModel.loadSetting(pdfFileId);
        // Indices 0 to 5 pick the action for preview, convert, orientation, page size, image
        // quality and close.
        binding.actionPreview.setOnClickListener(new SettingConvertPDFClickListener(this, 0));
        binding.actionConvert.setOnClickListener(new SettingConvertPDFClickListener(this, 1));
        binding.settingOrientationTitle.setOnClickListener(new SettingConvertPDFClickListener(this, 2));
        binding.settingPageSizeTitle.setOnClickListener(new SettingConvertPDFClickListener(this, 3));
        binding.settingImageQualityTitle.setOnClickListener(new SettingConvertPDFClickListener(this, 4));
        binding.actionClose.setOnClickListener(new SettingConvertPDFClickListener(this, 5));
        binding.setPassword.setOnCheckedChangeListener((button, checked) -> {
            // set password: the password and its confirmation are asked for
            settingViewModel.encrypt.set(checked);
            binding.pdfPasswordLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
            binding.confirmPasswordLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        });
        // The end icon of the password field gets its own listener, index 6.
        binding.pdfPasswordLayout.setEndIconOnClickListener(
                new SettingConvertPDFClickListener(this, 6));

        // Observers are tied to the view's lifecycle, so they stop when the dialog's view is
        // destroyed.
        settingViewModel.getQualityLive().observe(getViewLifecycleOwner(), new SettingConvertPDFObserver(this, 0));
        settingViewModel.getOrientationLive().observe(getViewLifecycleOwner(), new SettingConvertPDFObserver(this, 1));
        settingViewModel.getPageSizeLive().observe(getViewLifecycleOwner(), new SettingConvertPDFObserver(this, 2));
        createPdfFileViewModel.errorMessageData.observe(getViewLifecycleOwner(), new SettingConvertPDFObserver(this, 3));
        // The selection is read once here; a null value gives an empty list, so imageList is never
        // null.
        List data = (List) createPdfFileViewModel.selectionData.getValue();
        imageList = data != null ? data : new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageList = new ArrayList<>();
        // Scoping to requireActivity() gives this dialog the same view model instances the
        // activity and its other fragments use.
        createPdfFileViewModel = new ViewModelProvider(requireActivity()).get(CreatePDFFileViewModel.class);
        settingViewModel = new ViewModelProvider(requireActivity()).get(SettingConvertPDFViewModel.class);
    }

    /**
     * Returns true at once when pdfFileId > 0. For a new file the name is checked in order: empty,
     * already taken (only without a name argument), then forbidden characters or a first character
     * that is not a letter or digit; "_report" and "my:file" both fail the last check. A valid
     * name then leads to the password checks.
     */
    public boolean validateInput() {
        boolean valid = true;
        if (pdfFileId <= 0) {
            String ownerPassword, pdfName;
            pdfName = (binding.pdfName.getText() == null) ? "" :
                    binding.pdfName.getText().toString().trim();
            String errorName = "";
            if (pdfName.isEmpty()) {
                errorName = getString(R.string.error_pdf_name_empty_or_blank);
            } else if (
                    !FileNameValidator.isNameAvailable(pdfName) && pdfFileName.isEmpty()) {
                // isNameAvailable is consulted only when no pdfFileName argument was given.
                errorName = getString(R.string.pdf_file_name_exists);
            } else if (pdfName.trim().isEmpty() || !pdfName.matches("^[^\\\\/:*?\"<>|]+$")
                    || !Character.isLetterOrDigit(pdfName.charAt(0))) {
                // The forbidden characters are appended to the message so the user sees which ones
                // to remove.
                errorName = getString(R.string.error_file_name_invalid) + " *\\/\":?<>|";
            }
            // An empty message clears any error left from an earlier attempt.
            setLayoutError(binding.pdfNameLayout, errorName);
            if (errorName.isEmpty()) {
                // Password errors are cleared first so stale messages vanish even when the
                // password switch is off.
                setLayoutError(binding.confirmPasswordLayout, "");
                setLayoutError(binding.pdfPasswordLayout, "");
                if (binding.setPassword.isChecked()) {
                    ownerPassword = binding.pdfPassword.getText() != null
                            ? binding.pdfPassword.getText().toString().trim() : "";
                    // The password is trimmed only for this empty check; the comparison below uses
                    // the raw texts, so "abc " and "abc" do not match.
                    if (ownerPassword.isEmpty()) {
                        setLayoutError(binding.pdfPasswordLayout,
                                getString(R.string.error_pdf_password_empty_or_blank));
                    } else if (!(binding.pdfPassword.getTransformationMethod()
                            instanceof PasswordTransformationMethod) || binding.pdfPassword
                            .getText() == null || binding.pdfPassword
                            .getText().toString().equals(binding.confirmPassword.getText()
                                    .toString())) {
                        // A password shown in plain text is not compared with the confirmation
                        return true;
                    } else {
                        // Reached only when the password is masked and differs from the
                        // confirmation.
                        setLayoutError(binding.confirmPasswordLayout,
                                getString(R.string.password_do_not_match));
                    }
                } else return true;

            }
            // Reached for every failed check on a new file.
            valid = false;
        }
        return valid;
    }

    public static void setLayoutError(TextInputLayout layout, String errorMessage) {
        // Disabling the error when the message is empty removes the space reserved for it under
        // the field.
        layout.setErrorEnabled(!errorMessage.isEmpty());
        layout.setError(errorMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_convert_to_pdf;
    }

    @Override
    public void onDismissRequested() {
        // Shows the scroll view again when another component asks this dialog to dismiss.
        binding.scrollView.setVisibility(View.VISIBLE);

    }


}
