package app.rx;

import androidx.activity.result.j_2;

import rxutil.CompleteSignal;
import rxutil.ErrorHolder;
import rxutil.NullChecks;

import reactive.Observer;

import disposable.Disposable;

import rxhelper.DisposableHelper;

import common.FileNameValidator;

public final class SerializedObserver implements Observer, Disposable {
    public final Observer downstream;
    public Disposable upstream;
    public j_2 queue;
    public boolean emitting;
    public volatile boolean done;

    public SerializedObserver(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        if (obj == null) {
            this.upstream.dispose();
            onError(NullChecks.requireNonNull("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                j_2 list = this.queue;
                if (list == null) {
                    list = new j_2();
                    this.queue = list;
                }
                list.a(obj);
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(obj);
        drainQueue();
    }

    @Override
    public final void dispose() {
        this.done = true;
        this.upstream.dispose();
    }

    public final void drainQueue() {
        while (true) {
            j_2 list;
            synchronized (this) {
                list = this.queue;
                if (list == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            Observer mainObserver = this.downstream;
            Object[] chunk = (Object[]) list.c;
            int capacity = list.a;
            // the slot after the last item of a chunk links to the next chunk
            while (chunk != null) {
                for (int i = 0; i < capacity; i++) {
                    Object obj = chunk[i];
                    if (obj == null) {
                        break;
                    }
                    if (obj == CompleteSignal.COMPLETE) {
                        mainObserver.onComplete();
                        return;
                    } else if (obj instanceof ErrorHolder) {
                        mainObserver.onError(((ErrorHolder) obj).error);
                        return;
                    } else {
                        mainObserver.onNext(obj);
                    }
                }
                chunk = (Object[]) chunk[capacity];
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
                j_2 list = this.queue;
                if (list == null) {
                    list = new j_2();
                    this.queue = list;
                }
                list.a(CompleteSignal.COMPLETE);
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.done) {
            FileNameValidator.reportError(throwable);
            return;
        }
        boolean alreadyDone = true;
        synchronized (this) {
            if (!this.done) {
                if (this.emitting) {
                    this.done = true;
                    j_2 list = this.queue;
                    if (list == null) {
                        list = new j_2();
                        this.queue = list;
                    }
                    ErrorHolder errorHolder = new ErrorHolder(throwable);
                    // the error takes the first slot, ahead of anything still queued
                    Object[] head = (Object[]) list.c;
                    head[0] = errorHolder;
                    return;
                }
                this.done = true;
                this.emitting = true;
                alreadyDone = false;
            }
        }
        if (alreadyDone) {
            FileNameValidator.reportError(throwable);
        } else {
            this.downstream.onError(throwable);
        }
    }
}
