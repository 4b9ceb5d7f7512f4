package pdf.converter.imagetopdf.jpgtopdf.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.emoji2.text.u_2;

import core.ServiceComponent;

import app.lorrolix.DeleteTask;

import dagger.hilt.android.internal.managers.j_2;

import threads.WorkSchedulers;

import inject.ComponentHolder;

import mainthread.MainThreadSchedulers;

import reactive.TaskScheduler;

import completable.ConvertCallback;
import completable.SchedulingCompletable;

import observer.CompletionObserver;

import disposal.DisposableBag;

import data.DataRepository;

import common.CompletableTask;

import base.SyncServiceInjector;

import checks.Conditions;

public class PDFSynchronizationService extends Service implements ComponentHolder {


    public static final int SYNC_STATE = 0;

    public final DisposableBag disposables = new DisposableBag(0);

    public DataRepository syncWorker;

    public PDFSynchronizationService() {
        new u_2(this, new Handler(), 2);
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
        return super.onStartCommand(intent, flags, startId);
    }

    public final void startSync() {
        DeleteTask deleteTask = new DeleteTask(this, 1);
        ConvertCallback callback = new ConvertCallback(deleteTask, 0);
        TaskScheduler scheduler = MainThreadSchedulers.mainThread();
        CompletableTask completable = new SchedulingCompletable(callback, scheduler, 0).subscribeOn(WorkSchedulers.io);
        CompletionObserver observer = new CompletionObserver();
        completable.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public volatile j_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new j_2(this);
                }
            }
        }
        return componentManager.d();
    }

    public final void initialize() {
        if (!injected) {
            injected = true;
            ServiceComponent serviceGenerated = (ServiceComponent) (SyncServiceInjector) generatedComponent();
            this.syncWorker = new DataRepository(29, serviceGenerated.singletonComponent.pdfFileDaoProvider.get(), serviceGenerated.singletonComponent.pdfFileDetailDaoProvider.get());
        }

        super.onCreate();
    }

}
