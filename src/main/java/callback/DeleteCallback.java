/*
 * Once a PDF's own record is deleted, queues through the view model a Completable that deletes the
 * detail rows stored under pdfFileId, with an empty action on completion.
 */
package callback;

import actions.EmptyAction;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CompletionCallback;
import app.pdf.dao.DeleteByPdfIdTask;

import io.reactivex.rxjava3.core.Completable;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

/**
 * After a PDF's record is deleted: the records of its images (PDFFileDetail) go too.
 */
public final class DeleteCallback implements CompletionCallback {
    public final PDFFilesViewModel viewModel;
    public final long pdfFileId;

    public DeleteCallback(PDFFilesViewModel viewModel, long pdfFileId) {
        this.viewModel = viewModel;
        this.pdfFileId = pdfFileId;
    }

    @Override
    public final void onComplete() {
        // The 0 is passed through to DeleteByPdfIdTask unchanged.
        viewModel.subscribeCompletable(Completable.fromCallable(new DeleteByPdfIdTask(viewModel.repository.detailDao, pdfFileId, 0)), new EmptyAction());
    }
}
