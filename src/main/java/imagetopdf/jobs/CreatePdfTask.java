/*
 * Chains the two steps that replace the images stored for one PDF, chosen by mode. In mode 0,
 * onComplete deletes the PDF's detail rows through the repository's detail DAO inside a
 * Completable. It subscribes a new mode-1 instance carrying the same pdfId and images as that
 * Completable's completion callback. The mode-1 instance then inserts the images, so the insert
 * only starts once the delete has finished.
 */
package imagetopdf.jobs;

import java.util.List;

import app.pdf.dao.PdfDao;
import app.pdf.dao.DeleteByPdfIdTask;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CompletionCallback;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import io.reactivex.rxjava3.core.Completable;

public final class CreatePdfTask implements CompletionCallback {
    public final int mode;
    public final CreatePDFFileViewModel viewModel;
    public final long pdfId;
    public final List images;

    public CreatePdfTask(CreatePDFFileViewModel viewModel, long pdfId, List images, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.pdfId = pdfId;
        this.images = images;
    }

    @Override
    public void onComplete() {
        switch (mode) {
            case 0: {
                long pdfId = this.pdfId;
                List images = this.images;
                CreatePDFFileViewModel viewModel = this.viewModel;

                PdfDao detailDao = viewModel.fileRepository.detailDao;
                // The delete runs lazily inside Completable.fromCallable, so nothing touches the
                // DAO until subscribeCompletable subscribes.
                DeleteByPdfIdTask deleteTask = new DeleteByPdfIdTask(detailDao, pdfId, 0);
                Completable deleteDetails = Completable.fromCallable(deleteTask);
                viewModel.subscribeCompletable(deleteDetails, new CreatePdfTask(viewModel, pdfId, images, 1));
                break;
            }
            // Any mode other than 0, including the 1 passed above, goes straight to the insert.
            default:
                viewModel.insertFiles(pdfId, images);
        }
    }
}
