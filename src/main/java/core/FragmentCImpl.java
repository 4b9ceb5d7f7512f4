/*
 * Per-fragment node of the dependency graph. It is built from an activity component and a
 * fragment, and resolves the singleton component once through the activity and retained
 * components. Fragments and dialogs cast it to the injector interface they need and read their
 * dependencies from component. Its view-model factory draws on the same retained component as the
 * activity's, so both get view models from one builder.
 */
package core;

import androidx.fragment.app.Fragment;

import app.dialog.InfoPdfFileDialogInjector;
import app.nav.CreatePdfComponentHost;
import app.nav.CropImageComponentHost;
import app.nav.EditImageComponentHost;
import app.nav.ViewImageFragmentInjector;

import core.ActivityCImpl;
import core.SingletonCImpl;
import core.ViewModelCImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

import dialogs.RenameDialogInjector;

import fragments.GroupsImageByDateFragmentInjector;
import fragments.PDFFilesFragmentInjector;

import handlers.SelectImageFragmentInjector;
import handlers.TakePhotoFragmentInjector;

import listeners.SettingConvertPDFDialogInjector;

/**
 * A fragment's component (hilt-compiler's FragmentCImpl), built by FragmentComponentManager; it implements the
 * injectors the Hilt fragments and dialogs cast it to, and they read the singleton component as `component`.
 */
public final class FragmentCImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        CreatePdfComponentHost, CropImageComponentHost, EditImageComponentHost, ViewImageFragmentInjector,
        GroupsImageByDateFragmentInjector, PDFFilesFragmentInjector, SelectImageFragmentInjector, TakePhotoFragmentInjector,
        RenameDialogInjector, SettingConvertPDFDialogInjector, InfoPdfFileDialogInjector {
    public final SingletonCImpl component;
    public final ActivityCImpl activityComponent;
    public final Fragment fragment;

    public FragmentCImpl(ActivityCImpl activityComponent, Fragment fragment) {
        // Follows activity component, then retained component, then singleton component, once at
        // construction. Every fragment component of one activity therefore shares one singleton
        // component.
        this.component = activityComponent.retainedComponent.singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Matches the activity's factory, so view models requested from a fragment and from its
        // activity come from the same retained view-model builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelCImpl.viewModelKeys(), activityComponent.retainedComponent.viewModelComponentBuilder());
    }
}
