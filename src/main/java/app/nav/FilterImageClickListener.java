package app.nav;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.EditImageBase;

import errors.ErrorHandler;

import handlers.DefaultErrorHandler;

import iamutkarshtiwari.github.io.ananas.editimage.view.DrawingView;

import imagetopdf.jobs.BrightnessTask;
import imagetopdf.jobs.EditImageCallback;
import imagetopdf.jobs.EditImageTask;

import mainthread.MainThreadScheduler;

import observers.CallbackObserver;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.FilterImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

import reactive.SingleTask;

import schedulers.SchedulerProvider;

import single.CallableSingle;

import tasks.ConvertCallback;

public final class FilterImageClickListener implements View.OnClickListener {
    public final int position;
    public final FilterImageFragment fragment;

    public FilterImageClickListener(FilterImageFragment fragment,
                                    int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FilterImageFragment filterImageFragment = this.fragment;
        switch (this.position) {
            case 0: {
                if (filterImageFragment.getActivity() != null) {
                    filterImageFragment.getActivity().onBackPressed();
                }
                return;
            }
            case 1: {
                EditImageViewModel viewModel = filterImageFragment.editImageViewModel;
                EditImageTask firstTask = new EditImageTask(viewModel, 0);
                viewModel.execute(new ConvertCallback(firstTask, 0), new ErrorHandler());
                EditImageTask secondTask = new EditImageTask(viewModel, 1);
                viewModel.execute(new ConvertCallback(secondTask, 0), new ErrorHandler());
                return;
            }
            case 2: {
                filterImageFragment.showProgress();
                EditImageViewModel viewModel = filterImageFragment.editImageViewModel;
                Bitmap bitmap = ((EditImageBase) filterImageFragment.binding).paintView.getBitmap();
                float bright = ((EditImageBase) filterImageFragment.binding).photoEditorView.getBright();
                BrightnessTask brightnessTask = new BrightnessTask(viewModel, bright, bitmap);
                SingleTask singleTask = new CallableSingle(brightnessTask, 1)
                        .subscribeOn(SchedulerProvider.io)
                        .observeOn(MainThreadScheduler.get());
                EditImageCallback onSuccess = new EditImageCallback(viewModel, 1);
                EditImageCallback onError = new EditImageCallback(viewModel, 2);
                CallbackObserver observer = new CallbackObserver(onSuccess, onError);
                singleTask.subscribe(observer);
                viewModel.disposables.add(observer);
                return;
            }
            case 3: {
                filterImageFragment.selectTool(view);
                ((EditImageBase) filterImageFragment.binding).layoutRotate.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                Bundle bundle = new Bundle();
                try {
                    NavController navController = NavHostFragment.findNavController(filterImageFragment);
                    navController.navigate(R.id.action_filterImageFragment_to_cropImageFragment, bundle, null);
                } catch (IllegalArgumentException e) {
                    // The action is not available from the current destination.
                }
                return;
            }
            case 5: {
                filterImageFragment.selectTool(view);
                ((EditImageBase) filterImageFragment.binding).layoutBrightness.setVisibility(View.VISIBLE);
                return;
            }
            case 6: {
                filterImageFragment.selectTool(view);
                if (filterImageFragment.penSettingViewModel.isEnabled()) {
                    DrawingView paintView = ((EditImageBase) filterImageFragment.binding).paintView;
                    paintView.f = true;
                    paintView.j = true;
                } else {
                    DrawingView paintView = ((EditImageBase) filterImageFragment.binding).paintView;
                    paintView.f = true;
                    paintView.j = false;
                    paintView.setVisibility(View.VISIBLE);
                }
                Bundle bundle = new Bundle();
                try {
                    NavController navController = NavHostFragment.findNavController(filterImageFragment);
                    navController.navigate(R.id.action_filterImageFragment_to_settingPenBottomSheetDialog2, bundle, null);
                } catch (IllegalArgumentException e) {
                    // The action is not available from the current destination.
                }
                return;
            }
            case 7: {
                filterImageFragment.selectTool(view);
                ((EditImageBase) filterImageFragment.binding).listFilter.setVisibility(View.VISIBLE);
                return;
            }
            case 8: {
                EditImageViewModel viewModel = filterImageFragment.editImageViewModel;
                EditImageTask firstTask = new EditImageTask(viewModel, 2);
                viewModel.execute(new ConvertCallback(firstTask, 0), new ErrorHandler());
                EditImageTask secondTask = new EditImageTask(viewModel, 3);
                viewModel.execute(new ConvertCallback(secondTask, 0), new ErrorHandler());
                return;
            }
            case 9: {
                EditImageViewModel viewModel = filterImageFragment.editImageViewModel;
                EditImageTask firstTask = new EditImageTask(viewModel, 6);
                viewModel.execute(new ConvertCallback(firstTask, 0), new DefaultErrorHandler());
                EditImageTask secondTask = new EditImageTask(viewModel, 7);
                viewModel.execute(new ConvertCallback(secondTask, 0), new DefaultErrorHandler());
                return;
            }
            default: {
                EditImageViewModel viewModel = filterImageFragment.editImageViewModel;
                EditImageTask firstTask = new EditImageTask(viewModel, 4);
                viewModel.execute(new ConvertCallback(firstTask, 0), new DefaultErrorHandler());
                EditImageTask secondTask = new EditImageTask(viewModel, 5);
                viewModel.execute(new ConvertCallback(secondTask, 0), new DefaultErrorHandler());
                return;
            }
        }
    }
}
