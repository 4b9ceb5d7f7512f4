/*
 * Handles taps on the image-edit screen, with kind choosing the action: go back, run one of four
 * pairs of rotate tasks, save the brightness, show a tool panel, or navigate to crop or pen
 * settings. Rotation and saving run as Rx jobs through the fragment's EditImageViewModel. The
 * panel cases call selectTool with the tapped view before changing visibility. Navigation catches
 * the IllegalArgumentException the NavController throws for an action it can't take from the
 * current destination.
 */
package app.nav;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import actions.EmptyAction;

import iamutkarshtiwari.github.io.ananas.editimage.view.DrawingView;

import imagetopdf.jobs.BrightnessSaveTask;
import imagetopdf.jobs.EditImageCallback;
import imagetopdf.jobs.RotateImageTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.FilterImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Completable;

public final class FilterImageClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 have their own cases. Any other value runs the last rotate pair, with task
     * codes 4 and 5.
     */
    public final int kind;
    public final FilterImageFragment fragment;

    public FilterImageClickListener(FilterImageFragment fragment,
                                    int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // getActivity returns null once the fragment is detached, so the back press is
                // skipped then.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
                return;
            }
            case 1: {
                EditImageViewModel viewModel = fragment.editImageViewModel;
                // Two RotateImageTask jobs, codes 0 and then 1, are subscribed one after the other
                // with EmptyAction completions; this method does not wait for the first job before
                // subscribing the second.
                RotateImageTask firstTask = new RotateImageTask(viewModel, 0);
                viewModel.subscribeCompletable(Completable.fromAction(firstTask), new EmptyAction());
                RotateImageTask secondTask = new RotateImageTask(viewModel, 1);
                viewModel.subscribeCompletable(Completable.fromAction(secondTask), new EmptyAction());
                return;
            }
            case 2: {
                // The loading indicator is shown before the job starts. The EditImageCallback
                // variants 1 and 2 built below receive the result or the error.
                fragment.showLoading();
                EditImageViewModel viewModel = fragment.editImageViewModel;
                // The bitmap comes from the paint layer and the brightness from the photo view.
                // Both are read on the main thread before the work moves to the io scheduler.
                Bitmap bitmap = fragment.binding.paintView.getBitmap();
                float bright = fragment.binding.photoEditorView.getBright();
                BrightnessSaveTask brightnessTask = new BrightnessSaveTask(viewModel, bright, bitmap);
                // fromCallable runs BrightnessSaveTask on Schedulers.io and delivers its result on
                // the Android main thread.
                Single singleTask = Single.fromCallable(brightnessTask)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                EditImageCallback onSuccess = new EditImageCallback(viewModel, 1);
                EditImageCallback onError = new EditImageCallback(viewModel, 2);
                // ConsumerSingleObserver sends success to the first callback and errors to the
                // second. It is also a Disposable, so after subscribing it is kept in the view
                // model's subscriptions with its other jobs.
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                singleTask.subscribe(observer);
                viewModel.subscriptions.add(observer);
                return;
            }
            case 3: {
                // The rotate panel is made visible after selectTool has run.
                fragment.selectTool(view);
                fragment.binding.layoutRotate.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                // The crop destination gets an empty argument bundle and no NavOptions.
                Bundle bundle = new Bundle();
                try {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    navController.navigate(R.id.action_filterImageFragment_to_cropImageFragment, bundle, null);
                } catch (IllegalArgumentException e) {
                    // The action is not available from the current destination.
                }
                return;
            }
            case 5: {
                fragment.selectTool(view);
                fragment.binding.layoutBrightness.setVisibility(View.VISIBLE);
                return;
            }
            case 6: {
                fragment.selectTool(view);
                // The pen tool always turns drawing on, and the eraser flag follows
                // penSettingViewModel. Only the non-eraser path also forces the paint view
                // visible. FilterImageObserver action 1 applies the same switch when that setting
                // changes.
                if (fragment.penSettingViewModel.isEraserMode()) {
                    DrawingView paintView = fragment.binding.paintView;
                    paintView.drawingEnabled = true;
                    paintView.eraserMode = true;
                } else {
                    DrawingView paintView = fragment.binding.paintView;
                    paintView.drawingEnabled = true;
                    paintView.eraserMode = false;
                    paintView.setVisibility(View.VISIBLE);
                }
                // The pen settings bottom sheet is opened whichever mode was applied, with an
                // empty bundle.
                Bundle bundle = new Bundle();
                try {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    navController.navigate(R.id.action_filterImageFragment_to_settingPenBottomSheetDialog2, bundle, null);
                } catch (IllegalArgumentException e) {
                    // The action is not available from the current destination.
                }
                return;
            }
            case 7: {
                fragment.selectTool(view);
                fragment.binding.listFilter.setVisibility(View.VISIBLE);
                return;
            }
            case 8: {
                EditImageViewModel viewModel = fragment.editImageViewModel;
                // Rotate codes 2 and 3, paired like the other rotate cases.
                RotateImageTask firstTask = new RotateImageTask(viewModel, 2);
                viewModel.subscribeCompletable(Completable.fromAction(firstTask), new EmptyAction());
                RotateImageTask secondTask = new RotateImageTask(viewModel, 3);
                viewModel.subscribeCompletable(Completable.fromAction(secondTask), new EmptyAction());
                return;
            }
            case 9: {
                EditImageViewModel viewModel = fragment.editImageViewModel;
                RotateImageTask firstTask = new RotateImageTask(viewModel, 6);
                viewModel.subscribeCompletable(Completable.fromAction(firstTask), new EmptyAction());
                RotateImageTask secondTask = new RotateImageTask(viewModel, 7);
                viewModel.subscribeCompletable(Completable.fromAction(secondTask), new EmptyAction());
                return;
            }
            default: {
                // Every kind not matched above reaches this pair, with codes 4 and 5.
                EditImageViewModel viewModel = fragment.editImageViewModel;
                RotateImageTask firstTask = new RotateImageTask(viewModel, 4);
                viewModel.subscribeCompletable(Completable.fromAction(firstTask), new EmptyAction());
                RotateImageTask secondTask = new RotateImageTask(viewModel, 5);
                viewModel.subscribeCompletable(Completable.fromAction(secondTask), new EmptyAction());
                return;
            }
        }
    }
}
