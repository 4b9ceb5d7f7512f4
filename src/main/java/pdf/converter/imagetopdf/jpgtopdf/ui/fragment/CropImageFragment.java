/*
 * Shows the crop tool: a crop view, a list of aspect ratios, an orientation choice and back and
 * crop buttons. It uses an EditImageViewModel that belongs to the fragment two levels up, so it
 * works on the same edit state as the screens around it. onAttach sets up the dependency
 * component, onCreate gets the shared view model, and onViewCreated shows the crop controls, binds
 * the view model to the layout and connects the listeners.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import adapter.ItemAdapter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.binding.ImageEditBinding;
import app.binding.ImageEditBindingImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Arrays;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.imagetopdf.ui.AspectRatioAdapter;
import app.imagetopdf.ui.CropImageCallbacks;

import app.dialog.RadioCheckedListener;

import app.nav.CropClickListener;
import app.nav.CropDrawListener;
import app.nav.CropImageComponentHost;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.AspectRatioEnum;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

/**
 * CropImageCallbacks receives aspect-ratio picks from the adapter; the fragment has no injected
 * fields.
 */
public class CropImageFragment extends BaseFragment implements CropImageCallbacks, GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    /**
     * Volatile for the double-checked locking in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public EditImageViewModel editImageViewModel;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps the component lookup to a single run when both onAttach overloads fire.
     */
    public boolean injected = false;

    // Wraps the attached context once so that Hilt can resolve view dependencies
    public final void initializeComponentContext() {
        // The null check means only the first call builds the wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked once outside and once inside the lock, so only one manager is ever built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        ViewComponentManager.FragmentContextWrapper context;
        // Detached with the fix enabled, this returns null; otherwise it returns the lazily built
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            context = null;
        } else {
            initializeComponentContext();
            context = componentContext;
        }
        return context;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models that this fragment creates receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag stops a repeat lookup when the second onAttach overload runs.
        if (!injected) {
            injected = true;
            // this fragment has no injected fields; only the component is resolved
            ((CropImageComponentHost) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both calls to requireParentFragment throw IllegalStateException if the fragment is not
        // nested two levels deep, and the view model comes from the scope of the outer fragment.
        editImageViewModel = new ViewModelProvider(
                requireParentFragment().requireParentFragment()).get(EditImageViewModel.class);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageEditBinding) binding).orientationGroup.setVisibility(View.VISIBLE);
        ((ImageEditBinding) binding).aspectRatioList.setVisibility(View.VISIBLE);
        ((ImageEditBinding) binding).cropButton.setVisibility(View.VISIBLE);
        ((ImageEditBinding) binding).cropView.setVisibility(View.VISIBLE);

        // binds the view model to the layout
        ImageEditBindingImpl bindingImpl = (ImageEditBindingImpl) binding;
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        bindingImpl.setLifecycleOwner(getViewLifecycleOwner());
        bindingImpl.viewModel = editImageViewModel;
        // The dirty flags are read by the rebind, so they are changed while holding the binding's
        // own lock.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(5);
        // Marking the flag and then requesting a rebind makes the next binding pass pick up the
        // new view model; without it the layout would keep showing the old values.
        bindingImpl.requestRebind();

        // Fills the list with every AspectRatioEnum value in declaration order and turns off item
        // animation; the vertical option starts selected, and crop-view drawing, orientation
        // changes and both buttons are routed to listener objects that hold this fragment.
        ItemAdapter aspectRatioAdapter = new AspectRatioAdapter(this);
        aspectRatioAdapter.submitList(Arrays.asList(AspectRatioEnum.values()));
        ((ImageEditBinding) binding).aspectRatioList.setAdapter(aspectRatioAdapter);
        ((ImageEditBinding) binding).aspectRatioList.setItemAnimator(null);

        ((ImageEditBinding) binding).verticalButton.setSelected(true);
        ((ImageEditBinding) binding).cropView.setDrawListener(new CropDrawListener(this));
        ((ImageEditBinding) binding).orientationGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, 1));
        ((ImageEditBinding) binding).backButton.setOnClickListener(new CropClickListener(this, 0));
        ((ImageEditBinding) binding).cropButton.setOnClickListener(new CropClickListener(this, 1));
    }

    @Override
    public final int getLayoutId() {
        // BaseFragment inflates this layout into binding, which the casts to ImageEditBinding and
        // ImageEditBindingImpl depend on.
        return R.layout.fragment_crop_image;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The older overload repeats the setup, and checkState throws if the fragment is
        // reattached to a different activity.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = componentContext;
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((CropImageComponentHost) generatedComponent()).getClass();
        }
    }
}
