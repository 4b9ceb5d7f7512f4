package dispatch;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CompletionCallback;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

/**
 * Run once the edited image is saved and in the image index: its path goes to the editor (eventData), which puts it
 * in the selection.
 */
public final class ActionCallback implements CompletionCallback {
    public final int kind;
    public final EditImageViewModel viewModel;
    public final String path;

    public ActionCallback(int kind, EditImageViewModel viewModel, String path) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.path = path;
    }

    @Override
    public final void onComplete() {
        // postValue, not setValue, so this can run on a worker thread; observers get the path
        // later, on the main thread.
        viewModel.eventSource.postValue(path);
    }
}
