/*
 * Rx value consumer that passes each value unchanged to its SuccessCallback. kind has no effect on
 * behavior, since the switch has only a default branch.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

public final class SuccessConsumer implements Consumer {
    public final int kind;
    public final SuccessCallback callback;

    public SuccessConsumer(SuccessCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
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
