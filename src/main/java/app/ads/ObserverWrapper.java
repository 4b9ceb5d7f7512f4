/*
 * Adapter used by SingleEventLiveData in two modes chosen by kind. Kind 0 wraps a caller's
 * observer and forwards a value only while the owner's pending flag is set. Any other kind treats
 * target as the mediator, copies the value into it and clears the flag.
 */
package app.ads;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class ObserverWrapper implements Observer {

    public final Object target;
    public final SingleEventLiveData owner;

    /**
     * The target type must match the kind: an Observer for 0, a MediatorLiveData otherwise, or the
     * cast throws.
     */
    public final int kind;

    public ObserverWrapper(SingleEventLiveData owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onChanged(Object t) {
        switch (kind) {
            case 0: {
                Observer observer = (Observer) target;
                if (owner.pending.get()) {
                    observer.onChanged(t);
                }
                break;
            }
            default: {
                MutableLiveData observer = (MediatorLiveData) target;
                observer.setValue(t);
                // setValue on the mediator dispatches synchronously, so wrapped observers see the
                // flag still true; later redeliveries, such as after a lifecycle restart, find it
                // false and are dropped.
                owner.pending.set(false);
            }
        }
    }
}
