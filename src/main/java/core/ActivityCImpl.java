/*
 * Per-activity node of the dependency graph. It keeps the retained component it was built from
 * along with the activity, and hands out fragment component builders tied to this activity
 * component. It also builds the activity's view-model factory from the view-model keys and the
 * retained component's view-model builder.
 */
package core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * An activity's component (hilt-compiler's ActivityCImpl), built by ActivityComponentManager for HostActivity:
 * gives its fragments their components and the activity its view-model factory.
 */
public final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {
    public final ActivityRetainedCImpl retainedComponent;
    public final Activity activity;

    public ActivityCImpl(ActivityRetainedCImpl retainedComponent, Activity activity) {
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Aliased because inside the anonymous builder, this refers to the builder, not to the
        // activity component.
        ActivityCImpl activityComponent = this;
        return new FragmentComponentBuilder() {
            public Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // build uses whichever fragment was set last. If build is called before
                // fragment(), the component gets null.
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentCImpl build() {
                return new FragmentCImpl(activityComponent, fragment);
            }
        };
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new factory on each call, from the same key set and the retained component's
        // builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelCImpl.viewModelKeys(), retainedComponent.viewModelComponentBuilder());
    }
}
