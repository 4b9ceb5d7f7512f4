/*
 * Carries out the options dialog's follow-up work once the user has confirmed. As a confirm-dialog
 * callback it deletes the PDF from disk and from the database. As a password callback it either
 * clears the stored password or opens the edit screen, depending on the type passed in. It reads
 * the owning dialog's view model, selected PdfFileEntity, loading dialog and binding directly, so
 * pdfFile must already be loaded.
 */
package app.dialog;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.util.HashMap;

import callback.DeleteCallback;
import app.pdf.dao.PdfFileDaoImpl;
import app.pdf.dao.DeleteByPdfIdTask;
import imagetopdf.jobs.PdfRenameCallback;
import model.PdfFileEntity;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OptionEditPDFDialog;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;
import io.reactivex.rxjava3.core.Completable;
import dialogs.PasswordAcceptedCallback;

public final class OptionActionHandler implements DismissCallback, PasswordAcceptedCallback {
    /**
     * In onPasswordAccepted, 1 clears the password and any other value navigates to the edit
     * screen; onCompleted ignores it.
     */
    public final int type;
    public final OptionEditPDFDialog dialog;

    public OptionActionHandler(OptionEditPDFDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onCompleted() {
        OptionEditPDFDialog optionEditPDFDialog = this.dialog;
        PDFFilesViewModel pDFFilesViewModel = optionEditPDFDialog.viewModel;
        PdfFileEntity pdf = optionEditPDFDialog.pdfFile;
        final long fileId = pdf.id;
        File pdfFile = new File(pdf.path);
        // A file that is already missing is skipped, so the database row is still removed.
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
        PdfFileDaoImpl pdfFileDao = (PdfFileDaoImpl) pDFFilesViewModel.repository.pdfFileDao;
        final DeleteByPdfIdTask pdfFileDeleteTask = new DeleteByPdfIdTask(pdfFileDao, fileId, 1);
        pDFFilesViewModel.subscribeCompletable(Completable.fromCallable(pdfFileDeleteTask), new DeleteCallback(pDFFilesViewModel, fileId));
    }

    @Override
    public final void onPasswordAccepted() {
        switch (this.type) {
            case 1:
                OptionEditPDFDialog optionEditPDFDialog2 = this.dialog;
                PDFFilesViewModel pDFFilesViewModel = optionEditPDFDialog2.viewModel;
                final long fileId = optionEditPDFDialog2.pdfFile.id;
                // Clears the password through the repository, with PdfRenameCallback given an
                // empty string and 0. The loading dialog is shown non-cancelable and the screen is
                // kept on while the work runs.
                pDFFilesViewModel.subscribeCompletable(pDFFilesViewModel.repository.clearPassword(fileId), new PdfRenameCallback(pDFFilesViewModel, "", 0));
                optionEditPDFDialog2.loadingDialog.showDialog(optionEditPDFDialog2.getParentFragmentManager());
                optionEditPDFDialog2.loadingDialog.setCancelable(false);
                optionEditPDFDialog2.binding.rootLayout.setKeepScreenOn(true);
                return;
            default:
                OptionEditPDFDialog optionEditPDFDialog = this.dialog;
                // The id reaches the edit screen in the bundle under "pdfFileID".
                HashMap values = new HashMap();
                values.put("pdfFileID", Long.valueOf(optionEditPDFDialog.pdfFile.id));
                NavController controller = NavHostFragment.findNavController(optionEditPDFDialog);
                Bundle bundle = new Bundle();
                if (values.containsKey("pdfFileID")) {
                    bundle.putLong("pdfFileID", ((Long) values.get("pdfFileID")).longValue());
                } else {
                    bundle.putLong("pdfFileID", 0L);
                }
                controller.navigate(R.id.optionEditPDFDialog_to_editPDFFragment, bundle, null);
                return;
        }
    }
}
