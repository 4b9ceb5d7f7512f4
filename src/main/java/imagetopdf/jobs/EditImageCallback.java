package imagetopdf.jobs;

import android.net.Uri;

import app.lorrolix.PdfViewModel;
import app.lorrolix.SuccessCallback;
import actions.EmptyAction;
import dispatch.ActionCallback;
import model.PdfFileItem;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;
import reactive.ConvertCallback;
import util.function.Consumer;
import work.IndexedTask;

public final class EditImageCallback implements SuccessCallback, Consumer {
    public final int kind;
    public final EditImageViewModel viewModel;

    public EditImageCallback(EditImageViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object item1) {
        PdfFileItem pdfFileItem = (PdfFileItem) item1;
        PdfViewModel pdfViewModel = (PdfViewModel) viewModel;

        pdfViewModel.execute(new ConvertCallback(new IndexedTask(5, pdfViewModel, pdfFileItem), 0), new EmptyAction());
    }

    @Override
    public void accept(Object item) {
        switch (kind) {
            case 1:
                String path = (String) item;
                IndexedTask repository = new IndexedTask(2, viewModel.repository, Uri.parse(path));
                viewModel.execute(new ConvertCallback(repository, 0), new ActionCallback(17, viewModel, path));
                break;
            case 2:
                Throwable error = (Throwable) item;
                viewModel.errorOutput.k(error.getMessage());
                break;
            case 3:
                viewModel.doneSource.k(true);
                break;
            default:
                error = (Throwable) item;
                viewModel.errorOutput.k(error.getMessage());
        }
    }
}
