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
    public final long timestamp;
    public final List images;

    public CreatePdfTask(CreatePDFFileViewModel viewModel, long timestamp, List images, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.timestamp = timestamp;
        this.images = images;
    }

    @Override
    public void onComplete() {
        switch (mode) {
            case 0: {
                long timestamp = this.timestamp;
                List images = this.images;
                CreatePDFFileViewModel viewModel = this.viewModel;

                PdfDao storage = (PdfDao) viewModel.fileRepository.detailDao;
                DeleteByPdfIdTask itemDao = new DeleteByPdfIdTask(storage, timestamp, 0);
                Completable convertCallback = Completable.fromCallable(itemDao);
                viewModel.subscribeCompletable(convertCallback, new CreatePdfTask(viewModel, timestamp, images, 1));
                break;
            }
            default:
                viewModel.insertFiles(timestamp, images);
        }
    }
}
