/*
 * Relays a PDF merge's progress and outcome to CreatePDFFileViewModel. Each progress report stores
 * the page number in mergeStateSource. On completion it saves the file using the file name and
 * password from the view model's pendingSettings, together with the context, pdfId, file and
 * images held here. A failed part stores its error instead. Both end paths set loadingSource to
 * true, and all updates use setValue, so these callbacks must arrive on the main thread.
 */
package imagetopdf.jobs;

import android.content.Context;

import app.pdfexport.PdfMergeCallback;
import model.PdfSettings;

import java.io.File;
import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

public final class PdfSaveTask implements PdfMergeCallback {
    public final CreatePDFFileViewModel viewModel;
    public final Context context;
    public final long pdfId;
    public final File file;
    public final List images;

    public PdfSaveTask(CreatePDFFileViewModel viewModel, Context context, long pdfId, File file, List images) {
        this.viewModel = viewModel;
        this.context = context;
        this.pdfId = pdfId;
        this.file = file;
        this.images = images;
    }

    @Override
    public void onProgress(int page, boolean lastOfPart) {
        viewModel.mergeStateSource.setValue(page);
    }

    @Override
    public void onCompleted(String path) {
        // pendingSettings must be set before the merge completes, since its fileName and
        // filePassword are read here.
        PdfSettings settings = viewModel.pendingSettings;
        viewModel.saveFile(context, pdfId, settings.fileName, settings.filePassword, file, images);
        viewModel.loadingSource.setValue(Boolean.TRUE);
    }

    @Override
    public void onPartFailed(int part, Throwable error) {
        // The failing part number is not reported; only the Throwable reaches errorSource.
        viewModel.errorSource.setValue(error);
        viewModel.loadingSource.setValue(Boolean.TRUE);
    }

}
