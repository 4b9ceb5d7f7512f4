package app.lorrolix;

import util.function.b_2;

public final class ErrorConsumer implements b_2 {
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
