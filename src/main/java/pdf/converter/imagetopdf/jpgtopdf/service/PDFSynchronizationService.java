/*
 * On each start command that passes Conditions.isReady, runs a DeleteTask on the IO scheduler and
 * observes its completion on the main thread. The PdfFileRepository is injected through a Hilt
 * ServiceComponentManager, which generatedComponent creates lazily. initialize performs that
 * injection once and then calls Service.onCreate, so onCreate must go through initialize. Running
 * jobs are held in a CompositeDisposable that onDestroy disposes.
 */
package pdf.converter.imagetopdf.jpgtopdf.service;

import android.app.Service;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;

import core.ServiceComponent;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.DeleteTask;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import io.reactivex.rxjava3.schedulers.Schedulers;

import dagger.hilt.internal.GeneratedComponentManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import repository.PdfFileRepository;

import checks.Conditions;

public class PDFSynchronizationService extends Service implements GeneratedComponentManager {


    public final CompositeDisposable disposables = new CompositeDisposable();

    public PdfFileRepository repository;

    public PDFSynchronizationService() {
        new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                startSync();
            }
        };
    }

    @Override
    public final void onCreate() {
        initialize();
    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (Conditions.isReady(this)) {
            startSync();
        }
        // The restart policy comes from the base Service implementation; nothing here overrides
        // it.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each call adds a separate subscription, so overlapping calls can run DeleteTask at the same
     * time on different IO threads.
     */
    public final void startSync() {
        DeleteTask deleteTask = new DeleteTask(this, 1);
        Completable callback = Completable.fromAction(deleteTask);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // subscribeOn puts the action on an IO thread wherever it sits in the chain; observeOn
        // moves only the completion signal to the main thread.
        Completable completable = callback.observeOn(scheduler).subscribeOn(Schedulers.io());
        // EmptyCompletableObserver ignores completion and sends any error to RxJavaPlugins' global
        // error handler.
        EmptyCompletableObserver observer = new EmptyCompletableObserver();
        completable.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a private lock object, so only one component manager is ever
        // created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initialize() {
        if (!injected) {
            // The flag is set before the lookup so a second call skips injection. It is neither
            // volatile nor locked; its only shown caller, onCreate, runs on the main thread.
            injected = true;
            ServiceComponent component = (ServiceComponent) generatedComponent();
            this.repository = component.singletonComponent.pdfFileRepository();
        }

        // Service.onCreate runs after the repository is injected, on the first call and on any
        // later call.
        super.onCreate();
    }

}
