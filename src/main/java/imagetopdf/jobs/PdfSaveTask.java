package imagetopdf.jobs;

import android.content.Context;

import app.lorrolix.CompletionCallback;
import model.PdfSettings;

import java.io.File;
import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

public final class PdfSaveTask implements CompletionCallback {
    public final CreatePDFFileViewModel viewModel;
    public final Context context;
    public final long timestamp;
    public final File file;
    public final List images;

    public PdfSaveTask(CreatePDFFileViewModel viewModel, Context context, long timestamp, File file, List images) {
        this.viewModel = viewModel;
        this.context = context;
        this.timestamp = timestamp;
        this.file = file;
        this.images = images;
    }

    @Override
    public void onComplete() {
        PdfSettings settings = viewModel.pendingMerge;
        viewModel.saveFile(context, timestamp, settings.sizeOption, settings.qualityOption, file, images);
    }

}
