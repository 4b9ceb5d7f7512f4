/*
 * Handles the PDF record read for set password by building settings that carry only the new
 * password. It then chains three steps, each starting after the previous completes: rewrite the
 * file, update the PDFFile row, update the PDFSetting row. The chain's outcome goes to
 * PdfRenameCallback through subscribeCompletable.
 */
package tasks;

import app.pdfexport.PdfFileOpener;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SuccessCallback;
import app.pdf.dao.PdfFileDaoImpl;
import app.pdf.dao.PdfFilePasswordCallable;
import app.pdf.dao.PdfSettingPasswordCallable;

import imagetopdf.jobs.PdfRenameCallback;

import io.reactivex.rxjava3.core.Completable;

import model.PdfFileEntity;
import model.PdfSettings;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

/**
 * Set password (SetPasswordPDFFileDialog), once the PDF record is read: its file is written again encrypted with
 * the password, as a PDF converted with one is, then its records note it.
 */
public final class PdfFileCallback implements SuccessCallback {
    public final PDFFilesViewModel viewModel;
    public final String password;
    public final int kind;

    public PdfFileCallback(PDFFilesViewModel viewModel, String password, int kind) {
        this.viewModel = viewModel;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object obj) {
        PdfFileEntity file = (PdfFileEntity) obj;
        PdfSettings settings = new PdfSettings();
        settings.isSettingPassword = true;
        settings.filePassword = password;
        PdfFileDaoImpl dao = (PdfFileDaoImpl) viewModel.repository.pdfFileDao;
        // The record's current password goes with the path, as in clearPassword, and the new one
        // travels in settings. System.currentTimeMillis() is read when the chain is built, not
        // when its row update runs.
        Completable encrypt = Completable.fromAction(() -> PdfFileOpener.rewrite(file.path, file.password, settings))
                .andThen(Completable.fromCallable(new PdfFilePasswordCallable(dao, password, System.currentTimeMillis(), file.id)))
                .andThen(Completable.fromCallable(new PdfSettingPasswordCallable(viewModel.repository.settingsDao, password, true, file.id)));
        viewModel.subscribeCompletable(encrypt, new PdfRenameCallback(viewModel, password, 0));
    }
}
