/*
 * Rx error consumer that posts a failure's message to its view model's errorMessages. Every kind
 * takes the same action.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorHandler implements Consumer {
    public final int kind;
    public final BaseViewModel viewModel;

    public ErrorHandler(BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a Throwable, and getMessage can return null, which is posted as it
                // is.
                this.viewModel.errorMessages.postValue(((Throwable) obj).getMessage());
                return;
            case 1:
                this.viewModel.errorMessages.postValue(((Throwable) obj).getMessage());
                return;
            case 2:
                this.viewModel.errorMessages.postValue(((Throwable) obj).getMessage());
                return;
            default:
                this.viewModel.errorMessages.postValue(((Throwable) obj).getMessage());
                return;
        }
    }
}
