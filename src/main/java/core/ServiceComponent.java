package core;

import android.app.Service;

import base.SyncServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * A service's component (hilt-compiler's ServiceCImpl), built by ServiceComponentManager; services reach the
 * singleton component's DAOs and repository through singletonComponent.
 */
public final class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent, SyncServiceInjector {
    public final SingletonCImpl singletonComponent;
    public final Service service;

    public ServiceComponent(SingletonCImpl singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }
}
