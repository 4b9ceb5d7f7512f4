package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorHandler implements Consumer {
    public final int kind;
    public final BaseViewModel viewModel;

    public ErrorHandler(BaseViewModel pdfViewModel, int i) {
        this.kind = i;
        this.viewModel = pdfViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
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
