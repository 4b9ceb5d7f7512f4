package tasks;

import io.reactivex.rxjava3.functions.Action;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

/**
 * Run when a filter job ends, done or failed (doFinally): the editor is no longer busy.
 */
public final class FinishAction implements Action {
    public final EditImageViewModel viewModel;
    public final int kind;

    public FinishAction(EditImageViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        viewModel.doneSource.postValue(false);
    }
}
