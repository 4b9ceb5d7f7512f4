/*
 * Reacts to the outcome of saving a captured photo. Kind 0 receives the saved file's path. If that
 * path is already in the checked list it is selected; otherwise it is added to takenPhotoPaths,
 * and an IndexedTask is queued for it when ImageService is stopped. It then hides loading, shows a
 * toast, and either closes the screen or returns to the camera, depending on closeAfterSave. Any
 * other kind shows the error message.
 */
package app.nav;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import work.IndexedTask;

import app.binding.CameraBindingBase;

import repository.PdfFileRepository;

import actions.EmptyAction;

import model.ImageLocal;

import java.util.Iterator;
import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.service.ImageService;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.TakePhotoFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;

import io.reactivex.rxjava3.core.Completable;

import util.FileNameValidator;

public final class TakePhotoObserver implements Observer {
    public final int kind;
    public final TakePhotoFragment fragment;

    public TakePhotoObserver(TakePhotoFragment fragment,
                             int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                String path = (String) value;
                ImageViewModel viewModel = fragment.imageViewModel;
                LiveData checkedImages = viewModel.checkedImagesData;
                // An image that is already listed only gets selected; a new one is queued and scanned.
                handled:
                {
                    // Breaking out of notListed, or having a null list, falls through to recording
                    // the path; breaking out of handled skips that step.
                    notListed:
                    {
                        if (checkedImages.getValue() != null) {
                            Iterator iterator = ((List) checkedImages.getValue()).iterator();
                            ImageLocal item;
                            String itemPath;
                            do {
                                if (!iterator.hasNext()) {
                                    break notListed;
                                }
                                item = (ImageLocal) iterator.next();
                                itemPath = item.path;
                            } while (itemPath == null || !itemPath.equals(path));
                            item.setChecked(true);
                            break handled;
                        }
                    }
                    viewModel.takenPhotoPaths.add(path);
                    // The scan job is queued only when ImageService.stopped is true; otherwise the
                    // path is just recorded in takenPhotoPaths.
                    if (ImageService.stopped) {
                        PdfFileRepository repository = viewModel.repository;
                        Uri uri = Uri.parse(path);
                        // IndexedTask code 2 gets the repository and the path parsed as a Uri. It
                        // runs with an EmptyAction completion.
                        IndexedTask scanAction = new IndexedTask(2, repository, uri);
                        viewModel.subscribeCompletable(Completable.fromAction(scanAction), new EmptyAction());
                    }
                }
                fragment.dismissLoading();
                FileNameValidator.showToast(fragment.getContext(),
                        "1 " + fragment.getString(R.string.image_selected));
                // closeAfterSave is true after TakePhotoClickListener action 3 and false after
                // action 4.
                if (fragment.closeAfterSave) {
                    fragment.navigateUp();
                } else {
                    fragment.takePhotoViewModel.isCaptured.set(Boolean.FALSE);
                    if (fragment.cameraAvailable) {
                        ((CameraBindingBase) fragment.binding).flipCameraButton.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            default: {
                String message = (String) value;
                // Errors end the loading state, and the screen stays open with a snackbar.
                fragment.dismissLoading();
                fragment.showSnackbar(message);
                return;
            }
        }
    }
}
