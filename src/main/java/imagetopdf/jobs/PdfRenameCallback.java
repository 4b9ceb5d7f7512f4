/*
 * Renames a made PDF in two steps. In onSuccess, an instance built with kind 1 receives the PDF's
 * record, renames the file beside it to name plus ".pdf", then chains the two record updates.
 * Those updates are subscribed with a new kind 0 instance, whose onComplete reports through
 * resultData. Which step runs depends on which callback the view model calls, not on the stored
 * kind.
 */
package imagetopdf.jobs;

import java.io.File;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CompletionCallback;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SuccessCallback;
import app.pdf.dao.PdfFileDaoImpl;
import app.pdf.dao.PdfFileRenameCallable;
import app.pdf.dao.PdfSettingNameCallable;

import io.reactivex.rxjava3.core.Completable;

import model.PdfFileEntity;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

/**
 * The PDF option dialogs' follow-ups: 0 the records are written (rename, password set or removed): the dialogs learn
 * it through resultData; 1 the PDF record is read: its file takes the new name on disk, then its records.
 */
public final class PdfRenameCallback implements CompletionCallback, SuccessCallback {
    public final PDFFilesViewModel viewModel;
    public final String name;
    public final int kind;

    public PdfRenameCallback(PDFFilesViewModel viewModel, String name, int kind) {
        this.viewModel = viewModel;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        viewModel.resultData.setValue(Boolean.TRUE);
    }

    @Override
    public final void onSuccess(Object obj) {
        PdfFileEntity file = (PdfFileEntity) obj;
        File source = new File(file.path);
        // The target stays in the same folder. For example, name "report" for /docs/a.pdf gives
        // /docs/report.pdf.
        File target = new File(source.getParentFile(), name + ".pdf");
        // An existing target is refused before renameTo, so no other file is overwritten. Renaming
        // to the current name also fails here, because the target is the file itself. In both
        // cases, and when renameTo returns false, no record changes.
        if (target.exists() || !source.renameTo(target)) {
            viewModel.messageData.setValue("Cannot rename the file to " + target.getName());
            return;
        }
        PdfFileDaoImpl dao = (PdfFileDaoImpl) viewModel.repository.pdfFileDao;
        // This cast assumes the repository's DAO is a PdfFileDaoImpl. The PDF record (name, path,
        // timestamp) is updated first. Then andThen updates the settings' file name, and only if
        // the first update completed.
        Completable update = Completable.fromCallable(new PdfFileRenameCallable(dao, name, target.getAbsolutePath(), System.currentTimeMillis(), file.id))
                .andThen(Completable.fromCallable(new PdfSettingNameCallable(viewModel.repository.settingsDao, name, file.id)));
        viewModel.subscribeCompletable(update, new PdfRenameCallback(viewModel, name, 0));
    }
}
