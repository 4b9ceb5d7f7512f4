/*
 * Dispatches the clicks of SettingConvertPDFDialog by type. Types 0 and 1 validate the input, copy
 * the current settings into the CreatePDFFileViewModel, reset merge progress to 0 and start
 * merging the selected images into a PDF, then show a ConvertProgressDialog and dismiss the
 * settings dialog. Type 0 writes to a fixed cache file with a JobCallback, and type 1 writes a
 * named file under the documents folder and hands it to a PdfSaveTask. Types 2 to 4 open an enum
 * picker over this dialog, 5 closes it, and any other type toggles password visibility.
 */
package app.dialog;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import util.FileNameValidator;
import callback.JobCallback;
import imagetopdf.jobs.PdfSaveTask;
import app.ads.StoragePaths;

import java.io.File;
import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPDFWithEnumMode;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SettingConvertPDFDialog;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

public final class SettingConvertPDFClickListener implements View.OnClickListener {

    public final SettingConvertPDFDialog dialog;

    public SettingConvertPDFClickListener(SettingConvertPDFDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    public final int type;

    @Override
    public void onClick(View view) {
        Integer initialProgress = 0;
        SettingConvertPDFDialog settingDialog = dialog;

        switch (type) {
            case 0:
                {
                    // validate the output pdf file
                    if (settingDialog.validateInput()) {

                        // save the setting for pdf option
                        settingDialog.createPdfFileViewModel.pendingSettings = settingDialog.settingViewModel.getSetting();

                        CreatePDFFileViewModel viewModelPDF = settingDialog.createPdfFileViewModel;

                        List imageList = settingDialog.imageList;

                        File tempFile;
                        // Without an attached activity there is no cache directory, so the target
                        // file stays null.
                        if (settingDialog.getActivity() == null) {
                            tempFile = null;
                        } else {
                            // Every conversion through this path targets the same ImageToPDF.pdf
                            // in the app cache.
                            File cachedFile = new File(settingDialog.getActivity().getCacheDir(), "ImageToPDF.pdf");
                            // a directory in place of the temporary file is removed
                            if (cachedFile.isDirectory()) {
                                cachedFile.delete();
                            }
                            tempFile = new File(settingDialog.getActivity().getCacheDir(), "ImageToPDF.pdf");
                        }

                        // Progress is posted as 0 before the merge starts, so observers begin from
                        // zero rather than from a value left by an earlier merge.
                        viewModelPDF.mergeStateSource.postValue(initialProgress);
                        viewModelPDF.mergeFiles(imageList, tempFile, new JobCallback(viewModelPDF, 17));

                        // show loading dialog
                        new ConvertProgressDialog().showDialog(settingDialog.getParentFragmentManager());

                        // ensuring that it is dismiss
                        settingDialog.dismiss();
                    }

                    break;
                }
            case 1:
                {
                    // validate the output pdf file
                    if (settingDialog.validateInput()) {
                        // save the setting for pdf option
                        settingDialog.createPdfFileViewModel.pendingSettings = settingDialog.settingViewModel.getSetting();

                        CreatePDFFileViewModel viewModelPDF = settingDialog.createPdfFileViewModel;

                        // The application context is passed on rather than the dialog's, because
                        // the dialog is dismissed right after the merge starts while the save task
                        // may still run.
                        Context applicationContext = settingDialog.requireContext().getApplicationContext();

                        long pdfFileID = settingDialog.pdfFileId;

                        List imageList = settingDialog.imageList;

                        // fileName is read from pendingSettings, so it depends on the assignment
                        // above having copied the current settings first.
                        String fileName = viewModelPDF.pendingSettings.fileName;

                        // The .pdf extension is appended only when missing: "report" becomes
                        // "report.pdf" and "report.pdf" stays as is; the check is case-sensitive,
                        // so "report.PDF" becomes "report.PDF.pdf".
                        File outputFile = FileNameValidator.createFile(
                                !fileName.endsWith(".pdf") ? fileName.concat(".pdf") : fileName,
                                StoragePaths.documentsDir);

                        viewModelPDF.mergeStateSource.postValue(initialProgress);
                        // PdfSaveTask gets the same output file and image list that the merge
                        // uses, along with the pdfFileId read from the dialog.
                        viewModelPDF
                                .mergeFiles(
                                        imageList, outputFile,
                                        new PdfSaveTask(
                                                viewModelPDF,
                                                applicationContext,
                                                pdfFileID,
                                                outputFile,
                                                imageList
                                        )
                                );

                        // show loading dialog
                        new ConvertProgressDialog().showDialog(settingDialog.getParentFragmentManager());

                        // ensuring that it is dismiss
                        settingDialog.dismiss();
                    }

                    break;
                }
            // Cases 2 to 4 hide the scroll view instead of dismissing, so this dialog stays alive
            // as the picker's dismissRequestListener while its content is out of sight behind the
            // picker.
            case 2:

                SettingPDFWithEnumDialog.show(SettingPDFWithEnumMode.ORIENTATION, settingDialog, settingDialog.getParentFragmentManager());

                // hide this dialog for a while
                settingDialog.binding.scrollView.setVisibility(View.INVISIBLE);

                break;
            case 3:

                SettingPDFWithEnumDialog.show(SettingPDFWithEnumMode.PAGE_SIZE, settingDialog, settingDialog.getParentFragmentManager());
                // hide this dialog for a while
                settingDialog.binding.scrollView.setVisibility(View.INVISIBLE);

                break;
            case 4:

                SettingPDFWithEnumDialog.show(SettingPDFWithEnumMode.IMAGE_QUANTITY, settingDialog, settingDialog.getParentFragmentManager());
                // hide this dialog for a while
                settingDialog.binding.scrollView.setVisibility(View.INVISIBLE);

                break;
            case 5:
                // ensuring this dialog is dismiss
                settingDialog.dismiss();

                break;
            // Same visibility toggle as the password dialog: plain text hides the confirm field,
            // and masked text shows it.
            default:
                if (settingDialog.binding.pdfPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    // show the password as plain text
                    settingDialog.binding.pdfPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    settingDialog.binding.confirmPasswordLayout.setVisibility(View.GONE);
                } else {
                    // hide the password
                    settingDialog.binding.pdfPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    settingDialog.binding.confirmPasswordLayout.setVisibility(View.VISIBLE);
                }

                break;
        }
    }
}
