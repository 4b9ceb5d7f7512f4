package app.lorrolix;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int kind;
    public final SuccessCallback callback;

    public ErrorConsumer(SuccessCallback successCallback, int i) {
        this.kind = i;
        this.callback = successCallback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                this.callback.onSuccess(obj);
                return;
        }
    }
}
