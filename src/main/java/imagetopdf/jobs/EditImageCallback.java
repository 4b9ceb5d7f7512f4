/*
 * Feeds the results of the image editor's RxJava work back into EditImageViewModel. onSuccess
 * takes an ImageLocal and runs an IndexedTask of kind 5 with it as a Completable, with EmptyAction
 * as the completion callback. accept depends on kind. Kind 1 treats the item as a file path, runs
 * an IndexedTask of kind 2 on the repository with its parsed Uri, and then ActionCallback 17 with
 * the path. Kind 2 and any unlisted kind post the Throwable's message to errorSource, and kind 3
 * posts true to doneSource.
 */
package imagetopdf.jobs;

import android.net.Uri;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SuccessCallback;
import actions.EmptyAction;
import dispatch.ActionCallback;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import work.IndexedTask;

public final class EditImageCallback implements SuccessCallback, Consumer {
    public final int kind;
    public final EditImageViewModel viewModel;

    public EditImageCallback(EditImageViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object item) {
        ImageLocal image = (ImageLocal) item;

        viewModel.subscribeCompletable(Completable.fromAction(new IndexedTask(5, viewModel, image)), new EmptyAction());
    }

    @Override
    public void accept(Object item) {
        switch (kind) {
            case 1:
                // The item must be a String here; any other type throws ClassCastException.
                String path = (String) item;
                IndexedTask indexTask = new IndexedTask(2, viewModel.repository, Uri.parse(path));
                viewModel.subscribeCompletable(Completable.fromAction(indexTask), new ActionCallback(17, viewModel, path));
                break;
            case 2:
                Throwable error = (Throwable) item;
                // getMessage can be null, and that null is then posted as the error text.
                viewModel.errorSource.postValue(error.getMessage());
                break;
            case 3:
                // The item is ignored; completion alone is signalled.
                viewModel.doneSource.postValue(true);
                break;
            default:
                error = (Throwable) item;
                viewModel.errorSource.postValue(error.getMessage());
        }
    }
}
