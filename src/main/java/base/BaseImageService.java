/*
 * Gives the service its dependencies before Service.onCreate runs. inject gets the service
 * component, whose manager is created lazily under double-checked locking, and fills the
 * ImageService's repository fields from the singleton component.
 */
package base;

import android.app.Service;

import core.ServiceComponent;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import pdf.converter.imagetopdf.jpgtopdf.service.ImageService;

/**
 * ImageService's Hilt base (hilt-compiler's Hilt_ImageService): injects the service's repositories in onCreate.
 */
public abstract class BaseImageService extends Service implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked null check sees a fully built manager that another thread
     * created.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void inject() {
        // The injected flag turns repeat calls into no-ops. The cast below requires this object to
        // be an ImageService.
        if (!injected) {
            injected = true;
            ServiceComponent component = (ServiceComponent) generatedComponent();
            ImageService service = (ImageService) this;
            service.fileRepository = component.singletonComponent.pdfFileRepository();
            // Each pdfFileRepository() call builds a new repository, so the two fields hold
            // separate instances over the same cached DAOs.
            service.imageRepository = component.singletonComponent.pdfFileRepository();
        }
    }
}
