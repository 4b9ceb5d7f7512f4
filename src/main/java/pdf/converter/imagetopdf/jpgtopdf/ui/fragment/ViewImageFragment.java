/*
 * Shows a list of images in a pager, opened at a chosen image, and does its own Hilt component
 * setup. On attach it wraps its context and looks up its component once. onCreate takes the
 * activity-scoped ImageViewModel. onViewCreated reads the navigation arguments, picks which of
 * that model's lists to show, sets up both adapters, fills the pager and moves it to the image
 * whose path was passed. A hosting CreatePDFActivity is told to enter its view-image mode on each
 * resume and to leave it when the view is destroyed.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import app.imagetopdf.ui.ImageViewerAdapter;
import app.imagetopdf.ui.ViewImageAdapter;
import app.imagetopdf.ui.ViewImageListener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;


import observers.FragmentObserver;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.binding.ImagePagerBindingBase;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.ArrayList;
import java.util.List;

import model.ImageLocal;

import app.nav.ViewImageFragmentInjector;
import app.nav.ViewImageClickListener;
import app.nav.ViewImageFragmentArgs;

import pager.PageSelectionCallback;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.LocationViewImageEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;

import dagger.hilt.internal.Preconditions;

public class ViewImageFragment extends BaseFragment implements ViewImageListener, GeneratedComponentManager<Object> {
    /**
     * Read by getContext; set from FragmentGetContextFix in initComponentContext, and false until
     * then.
     */
    public boolean disableGetContext;
    /**
     * Created lazily under lock in generatedComponent; volatile so a thread that sees it non-null
     * also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public ImageViewModel imageViewModel;
    public ViewImageAdapter gridAdapter;
    public ImageViewerAdapter pagerAdapter;
    /**
     * Taken from the navigation arguments; it stays null when there are none, which makes
     * onViewCreated fall through to the resultOut list.
     */
    public LocationViewImageEnum viewMode;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * The pager's list, refilled from the view model's list each time the view is created rather
     * than sharing that list object.
     */
    public final ArrayList<ImageLocal> images = new ArrayList<>();
    /**
     * Path of the image to open at; when no image's path equals it, the pager stays on its first
     * page.
     */
    public String currentImagePath = "";

    /**
     * Builds the wrapper only once, so repeated attaches reuse it; the FragmentGetContextFix flag
     * is read from the base context at the same moment.
     */
    public final void initComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Next shows only when a page follows the current one, and Prev only when one precedes it.
     * With 3 pages at index 2, Next is hidden and Prev shown; with 0 or 1 pages both are hidden.
     * It needs the binding and pagerAdapter, so it may only be called after onViewCreated has set
     * them.
     */
    public final void updateNavigationButtons() {
        ((ImagePagerBindingBase) binding).actionNext.setVisibility(((ImagePagerBindingBase) binding).pager.getCurrentItem() < pagerAdapter.getItemCount() - 1 ? View.VISIBLE : View.INVISIBLE);
        ((ImagePagerBindingBase) binding).actionPrev.setVisibility(((ImagePagerBindingBase) binding).pager.getCurrentItem() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context; unless FragmentGetContextFix reports itself
        // disabled, this returns null rather than building a wrapper around nothing.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested through this fragment can be
        // built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag makes the component lookup run once per instance, even though both onAttach
        // overloads reach this point.
        if (!injected) {
            injected = true;
            ((ViewImageFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment sees the same ImageViewModel instance and lists
        // as other fragments of that activity.
        imageViewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
    }

    @Override
    public final void onDestroyView() {
        // instanceof is false for any other host, so the activity call happens only inside
        // CreatePDFActivity.
        if (getActivity() != null && getActivity() instanceof CreatePDFActivity) {
            ((CreatePDFActivity) getActivity()).exitViewImageMode();
        }
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated with this inflater get the component-aware context wrapper instead of
        // the plain context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof CreatePDFActivity) {
            ((CreatePDFActivity) getActivity()).enterViewImageMode();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Arguments are read only when a bundle exists; without one, currentImagePath stays
            // empty and viewMode stays null.
            currentImagePath = ViewImageFragmentArgs.fromBundle(getArguments()).getPath();
            viewMode = ViewImageFragmentArgs.fromBundle(getArguments()).getLocationViewImage();
        }
        gridAdapter = new ViewImageAdapter(this);
        ((ImagePagerBindingBase) binding).thumbnailList.setAdapter(gridAdapter);
        ((ImagePagerBindingBase) binding).thumbnailList.setHasFixedSize(true);
        pagerAdapter = new ImageViewerAdapter();
        ((ImagePagerBindingBase) binding).pager.setAdapter(pagerAdapter);
        ((ImagePagerBindingBase) binding).actionClose.setOnClickListener(new ViewImageClickListener(this, 0));
        ((ImagePagerBindingBase) binding).actionPrev.setOnClickListener(new ViewImageClickListener(this, 1));
        ((ImagePagerBindingBase) binding).actionNext.setOnClickListener(new ViewImageClickListener(this, 2));
        ((ImagePagerBindingBase) binding).actionToggleSelected.setOnClickListener(new ViewImageClickListener(this, 3));

        ((ImagePagerBindingBase) binding).pager.registerOnPageChangeCallback(new PageSelectionCallback(this, 2));

        // Tied to the view lifecycle, so the observer is dropped with the view and added again on
        // the next one.
        imageViewModel.imageListOut.observe(getViewLifecycleOwner(), new FragmentObserver(this, 5));

        List imagesList;

        // ALL_IMAGE shows checkedOut and GROUP_BY_DATE shows selectionOut; any other mode, null
        // included, shows resultOut. A source with no value gives an empty pager.
        if (viewMode == LocationViewImageEnum.ALL_IMAGE) {
            imagesList = imageViewModel.checkedOut.getValue() != null ? imageViewModel.checkedOut.getValue() : new ArrayList<>();
        } else if (viewMode == LocationViewImageEnum.GROUP_BY_DATE) {
            imagesList = imageViewModel.selectionOut.getValue() != null ? (List) imageViewModel.selectionOut.getValue() : new ArrayList<>();
        } else {
            imagesList = imageViewModel.resultOut.getValue() != null ? (List) imageViewModel.resultOut.getValue() : new ArrayList<>();
        }

        // Clearing first stops a recreated view from appending to the images left over from the
        // previous one.
        this.images.clear();
        this.images.addAll(imagesList);

        pagerAdapter.submitList(this.images);

        // Linear search for the first image whose path matches: for paths [a, b, c] and
        // currentImagePath b, the pager jumps to index 1, and with no match it stays at 0.
        for (int i = 0; i < pagerAdapter.differ.getCurrentList().size(); i++) {
            ImageLocal file = pagerAdapter.differ.getCurrentList().get(i);
            if (file.path.equals(currentImagePath)) {
                ((ImagePagerBindingBase) binding).pager.setCurrentItem(i, false);
                break;
            }
        }

        // Runs after the jump so that the arrows match the page actually shown.
        updateNavigationButtons();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_view_image;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper already built for a different activity means the same fragment instance is
        // being attached to another activity, which fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ViewImageFragmentInjector) generatedComponent()).getClass();
        }
    }
}
