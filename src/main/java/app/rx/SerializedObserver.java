/*
 * Wraps an Observer so that signals arriving from several threads reach it one at a time. A caller
 * that finds nobody emitting claims the emitting flag under the object lock, calls the downstream
 * outside the lock, then drains whatever other callers queued meanwhile. Callers that find
 * emission in progress append their signal to the shared queue instead. Once a terminal signal is
 * accepted, the done flag drops later signals, and late errors go to the global RxJava error
 * handler. onSubscribe must come first because onNext, dispose and isDisposed all use upstream.
 */
package app.rx;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;

import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedObserver implements Observer, Disposable {
    public final Observer downstream;
    public Disposable upstream;
    public AppendOnlyLinkedArrayList queue;
    public boolean emitting;
    public volatile boolean done;

    public SerializedObserver(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate accepts only the first upstream; a second one is disposed and reported, so
        // downstream sees onSubscribe once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // The volatile read lets a finished wrapper skip the lock; done is rechecked inside
        // because another thread may finish in between.
        if (this.done) {
            return;
        }
        // A null item cancels upstream and becomes an error, which onError then serializes like
        // any other signal.
        if (obj == null) {
            this.upstream.dispose();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Another thread is inside downstream, so the item is queued for that thread's drain
            // loop to deliver.
            if (this.emitting) {
                AppendOnlyLinkedArrayList list = this.queue;
                if (list == null) {
                    list = new AppendOnlyLinkedArrayList(4);
                    this.queue = list;
                }
                list.add(obj);
                return;
            }
            this.emitting = true;
        }
        // Downstream is called outside the lock so producers can still enqueue while it runs.
        this.downstream.onNext(obj);
        drainQueue();
    }

    @Override
    public final void dispose() {
        // done is set before disposing so that signals arriving afterwards are dropped.
        this.done = true;
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    public final void drainQueue() {
        while (true) {
            AppendOnlyLinkedArrayList list;
            // The whole batch is detached so new arrivals go to a fresh list while this one is
            // delivered without the lock.
            synchronized (this) {
                list = this.queue;
                if (list == null) {
                    // emitting is cleared only under the lock and only when the queue is empty, so
                    // no queued signal is left undelivered.
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            Observer mainObserver = this.downstream;
            // onNext for each queued item, up to a complete or error signal, which ends the drain
            if (list.accept(mainObserver)) {
                return;
            }
        }
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList list = this.queue;
                if (list == null) {
                    list = new AppendOnlyLinkedArrayList(4);
                    this.queue = list;
                }
                list.add(NotificationLite.complete());
                return;
            }
            // Setting both flags makes racing callers return at their done check instead of
            // reaching downstream.
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.done) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        // Stays true when done is already set inside the lock, sending the error to the global
        // handler.
        boolean alreadyDone = true;
        synchronized (this) {
            if (!this.done) {
                if (this.emitting) {
                    // The thread that is emitting delivers this error when it drains.
                    this.done = true;
                    AppendOnlyLinkedArrayList list = this.queue;
                    if (list == null) {
                        list = new AppendOnlyLinkedArrayList(4);
                        this.queue = list;
                    }
                    Object errorHolder = NotificationLite.error(throwable);
                    // the error takes the first slot, ahead of anything still queued
                    list.setFirst(errorHolder);
                    return;
                }
                this.done = true;
                this.emitting = true;
                alreadyDone = false;
            }
        }
        if (alreadyDone) {
            RxJavaPlugins.onError(throwable);
        } else {
            this.downstream.onError(throwable);
        }
    }
}
