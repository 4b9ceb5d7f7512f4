/*
 * ViewModel base that runs Rx sources on the io scheduler and delivers their results on the
 * Android main thread. Any error is turned into its message and posted to errorMessages through
 * ErrorHandler. Completable and Single subscriptions go into subscriptions and Flowable ones into
 * backgroundSubscriptions. onCleared disposes both, cancelling work still running when the
 * ViewModel is cleared. Callers pass only a source and a callback, and the wrapper objects adapt
 * the callback to Rx.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ads.SingleEventLiveData;

public class BaseViewModel extends ViewModel {
    public final SingleEventLiveData errorMessages = new SingleEventLiveData();
    /**
     * This is the same object as errorMessages, so observers of either field see the same posts.
     */
    public final SingleEventLiveData errorMessageData = errorMessages;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final CompositeDisposable backgroundSubscriptions = new CompositeDisposable();

    public final void subscribeCompletable(Completable source, CompletionCallback callback) {
        // DeleteTask kind 0 only calls callback.onComplete. ErrorHandler kind 3 falls into its
        // default branch and posts the error message.
        DeleteTask action = new DeleteTask(callback, 0);
        ErrorHandler errorHandler = new ErrorHandler(this, 3);
        Scheduler schedule = Schedulers.io();
        Completable subscribed = source.subscribeOn(schedule);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorHandler, action);
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribed.observeOn(scheduler).subscribe(observer);
            // The observer is itself a Disposable, and adding it after subscribing lets onCleared
            // cancel it. Once the composite has been disposed, anything added to it is disposed at
            // once.
            this.subscriptions.add(observer);
        } catch (NullPointerException ex0) {
            throw ex0;
        } catch (Throwable ex1) {
            // Fatal errors are rethrown as they are. Any other failure is reported to
            // RxJavaPlugins and then rethrown as a NullPointerException that carries the original
            // as its cause.
            Exceptions.throwIfFatal(ex1);
            RxJavaPlugins.onError(ex1);
            NullPointerException ex = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            ex.initCause(ex1);
            throw ex;
        }
    }

    public final void subscribeSingle(Single singleSource, SuccessCallback callback) {
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        Single singleHide = singleSource.subscribeOn(scheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        SuccessConsumer consumer = new SuccessConsumer(callback, 0);
        ErrorHandler errorHandler = new ErrorHandler(this, 0);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(consumer, errorHandler);
        Objects.requireNonNull(observer, "observer is null");
        try {
            singleHide.observeOn(mainScheduler).subscribe(observer);
            this.subscriptions.add(observer);
        } catch (NullPointerException ex0) {
            throw ex0;
        } catch (Throwable ex1) {
            // Unlike subscribeCompletable, the failure is wrapped without first being passed to
            // RxJavaPlugins.
            Exceptions.throwIfFatal(ex1);
            NullPointerException ex = new NullPointerException("subscribeActual failed");
            ex.initCause(ex1);
            throw ex;
        }
    }

    public final Disposable subscribeFlowable(Flowable flowable, SuccessCallback callback) {
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        Flowable flowableObserveOn = flowable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        SuccessConsumer consumer = new SuccessConsumer(callback, 1);
        ErrorHandler errorHandler = new ErrorHandler(this, 1);
        // SuccessConsumer forwards every emitted value to callback.onSuccess, so the callback can
        // run many times on the main thread.
        Disposable call = flowableObserveOn.subscribe(consumer, errorHandler);
        this.backgroundSubscriptions.add(call);
        // The disposable is returned so a caller can stop this stream before onCleared does.
        return call;
    }

    @Override
    protected void onCleared() {
        // After this runs, new subscriptions made through these methods are cancelled as soon as
        // they are added to a composite.
        this.subscriptions.dispose();
        this.backgroundSubscriptions.dispose();
    }
}
