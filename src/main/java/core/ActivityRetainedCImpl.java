/*
 * A Hilt retained component that holds the singleton component and one retained lifecycle, and
 * builds two kinds of child components. The activity builder records an activity and builds an
 * ActivityCImpl linked back to this component. The view-model builder accepts a saved-state handle
 * and a view-model lifecycle but keeps neither, and builds a ViewModelCImpl from the singleton
 * component alone. activity(...) must be called before build(), or the ActivityCImpl is built with
 * a null activity.
 */
package core;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component that outlives an activity's configuration changes (hilt-compiler's ActivityRetainedCImpl):
 * parent of the activity components and of the view models' components.
 */
public final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final SingletonCImpl singletonComponent;
    /**
     * One lifecycle object, created with the component and returned by every
     * getActivityRetainedLifecycle call, so listeners added to it stay on the same instance.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public ActivityRetainedCImpl(SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Held in a local because inside the anonymous builder "this" is the builder; build passes
        // this enclosing component to ActivityCImpl.
        ActivityRetainedCImpl retainedComponent = this;
        return new ActivityComponentBuilder() {
            public Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityCImpl build() {
                return new ActivityCImpl(retainedComponent, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    // a view model's component per view model, as HiltViewModelFactory builds them
    public ViewModelComponentBuilder viewModelComponentBuilder() {
        ActivityRetainedCImpl retainedComponent = this;
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // Both setters return the builder without storing their argument, so the built
                // ViewModelCImpl never depends on them.
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelCImpl build() {
                return new ViewModelCImpl(retainedComponent.singletonComponent);
            }
        };
    }
}
