/*
 * LiveData that delivers each value once. setValue raises pending, and an internal kind-1
 * ObserverWrapper passes the value to the mediator and then lowers the flag. Observers registered
 * through observe are wrapped with kind 0, so values redelivered after the flag drops are skipped.
 */
package app.ads;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData extends MutableLiveData {
    public final MediatorLiveData mediator;
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleEventLiveData() {
        mediator = new MediatorLiveData();
        // observe internal source
        mediator.addSource(this, new ObserverWrapper(this, mediator, 1));
    }

    @Override
    public void setValue(Object value) {
        // The flag is raised before super.setValue so it is already true while the value is
        // dispatched.
        pending.set(true);
        super.setValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        // wrap observer to respect pending flag
        mediator.observe(owner, new ObserverWrapper(this, observer, 0));
    }

}
