/*
 * Root of the dependency graph, created with the application. Its constructor only wires lazy,
 * caching providers: nothing is opened until the first get. After that, the database, each DAO and
 * the prefs exist once and are shared by every child component, while each repository request is
 * served with a new object over those shared DAOs. The retained and service builders each capture
 * this component, so every child they build reaches the same singletons.
 */
package core;

import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.room.Room;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import app.ads.SettingsPrefs;
import app.pdf.dao.ImageLocalDao;
import app.pdf.dao.PdfDao;
import app.pdf.dao.PdfFileDao;
import app.pdf.dao.PdfSettingDao;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import pdf.converter.imagetopdf.jpgtopdf.di.AppDatabase;

import repository.PdfFileRepository;

/**
 * The app's singleton component (what hilt-compiler generates as SingletonC): builds the database once with Room's
 * builder, its DAOs, the repository and SettingsPrefs, and gives the Hilt runtime the builders of its children.
 * A DAO: pdfFileDaoProvider.get() etc.; the repository: pdfFileRepository(); the prefs: settingsProvider.get().
 */
public final class SingletonCImpl implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * The file name under which Room creates and reopens the database.
     */
    public static final String DATABASE_NAME = "image_to_pdf.db";

    public final Application application;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<PdfFileDao> pdfFileDaoProvider;
    public final Provider<PdfDao> pdfFileDetailDaoProvider;
    public final Provider<ImageLocalDao> imageLocalDaoProvider;
    public final Provider<PdfSettingDao> pdfSettingDaoProvider;
    public final Provider<SettingsPrefs> settingsProvider;

    /**
     * Wiring only: Room builds nothing here, and the first get of any DAO provider opens the
     * database.
     */
    public SingletonCImpl(Application application) {
        this.application = application;
        // DoubleCheck caches the first result, so the database is built once, on first use, even
        // when threads race.
        databaseProvider = DoubleCheck.provider((Provider<AppDatabase>) () -> Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME).build());
        // Each DAO provider fetches from the one cached database and caches its own DAO in turn.
        pdfFileDaoProvider = DoubleCheck.provider((Provider<PdfFileDao>) () -> databaseProvider.get().pdfFileDao());
        pdfFileDetailDaoProvider = DoubleCheck.provider((Provider<PdfDao>) () -> databaseProvider.get().pdfFileDetailDao());
        imageLocalDaoProvider = DoubleCheck.provider((Provider<ImageLocalDao>) () -> databaseProvider.get().imageLocalDao());
        pdfSettingDaoProvider = DoubleCheck.provider((Provider<PdfSettingDao>) () -> databaseProvider.get().pdfSettingDao());
        // The prefs use packageName + "_preferences" in private mode, the file that the platform's
        // default shared preferences also use.
        settingsProvider = DoubleCheck.provider((Provider<SettingsPrefs>) () -> new SettingsPrefs(application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE)));
    }

    public PdfFileRepository pdfFileRepository() {
        // The result is not cached: each caller gets a new repository over the four shared DAOs.
        return new PdfFileRepository(pdfFileDaoProvider.get(), pdfFileDetailDaoProvider.get(), imageLocalDaoProvider.get(), pdfSettingDaoProvider.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Aliased so that the anonymous builder can pass this component rather than itself.
        SingletonCImpl singletonComponent = this;
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored: build still returns a retained component over this
                // singleton.
                return this;
            }

            @Override
            public ActivityRetainedCImpl build() {
                return new ActivityRetainedCImpl(singletonComponent);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        SingletonCImpl singletonComponent = this;
        return new ServiceComponentBuilder() {
            public Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                // Stores the service for build. If build is called without it, the component gets
                // null.
                this.service = service;
                return this;
            }

            @Override
            public ServiceComponent build() {
                // Each build gives a new service component, all of which share this singleton
                // component.
                return new ServiceComponent(singletonComponent, service);
            }
        };
    }

    // the fix is off unless a module turns it on (Hilt's default)
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
