/*
 * Applies one bitmap transform from EditImageViewModel.transformBitmap, chosen by operation. Even
 * operations act on bitmapSource and odd ones on progressSource. The pairs 0/1, 2/3, 4/5 and 6/7
 * pass the same arguments, in order (0, 1, −1), (−90, 0, 0), (0, −1, 1) and (90, 0, 0). For
 * example, operation 3 reads progressSource and posts transformBitmap(bitmap, −90, 0, 0) back to
 * it. Any other operation posts false to doneSource. Results go out through postValue, so run may
 * execute off the main thread.
 */
package imagetopdf.jobs;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;
import io.reactivex.rxjava3.functions.Action;

public final class RotateImageTask implements Action {
    public final int operation;
    public final EditImageViewModel viewModel;

    public RotateImageTask(EditImageViewModel viewModel, int operation) {
        this.operation = operation;
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        int op = operation;
        switch (op) {
            case 0:
                MutableLiveData bitmapData = viewModel.bitmapSource;
                Bitmap bitmap = (Bitmap) bitmapData.getValue();
                // With no bitmap loaded, the operation does nothing and nothing is posted.
                if (bitmap != null) {
                    bitmapData.postValue(EditImageViewModel.transformBitmap(bitmap, 0f, 1f, -1f));
                }
                break;
            case 1:
                MutableLiveData progressData = viewModel.progressSource;
                Bitmap progressBitmap = (Bitmap) progressData.getValue();
                // The progress bitmap gets the same transform as operation 0, so the two views
                // stay in step when both operations are run.
                if (progressBitmap != null) {
                    progressData.postValue(EditImageViewModel.transformBitmap(progressBitmap, 0f, 1f, -1f));
                }
                break;
            case 2:
                bitmapData = viewModel.bitmapSource;
                bitmap = (Bitmap) bitmapData.getValue();
                if (bitmap != null) {
                    bitmapData.postValue(EditImageViewModel.transformBitmap(bitmap, -90f, 0f, 0f));
                }
                break;
            case 3:
                progressData = viewModel.progressSource;
                progressBitmap = (Bitmap) progressData.getValue();
                if (progressBitmap != null) {
                    progressData.postValue(EditImageViewModel.transformBitmap(progressBitmap, -90f, 0f, 0f));
                }
                break;
            case 4:
                bitmapData = viewModel.bitmapSource;
                bitmap = (Bitmap) bitmapData.getValue();
                if (bitmap != null) {
                    bitmapData.postValue(EditImageViewModel.transformBitmap(bitmap, 0f, -1f, 1f));
                }
                break;
            case 5:
                progressData = viewModel.progressSource;
                progressBitmap = (Bitmap) progressData.getValue();
                if (progressBitmap != null) {
                    progressData.postValue(EditImageViewModel.transformBitmap(progressBitmap, 0f, -1f, 1f));
                }
                break;
            case 6:
                bitmapData = viewModel.bitmapSource;
                bitmap = (Bitmap) bitmapData.getValue();
                if (bitmap != null) {
                    bitmapData.postValue(EditImageViewModel.transformBitmap(bitmap, 90f, 0f, 0f));
                }
                break;
            case 7:
                progressData = viewModel.progressSource;
                progressBitmap = (Bitmap) progressData.getValue();
                if (progressBitmap != null) {
                    progressData.postValue(EditImageViewModel.transformBitmap(progressBitmap, 90f, 0f, 0f));
                }
                break;
            // Unlisted operations, such as 8 or −1, report false on doneSource instead of
            // transforming anything.
            default:
                viewModel.doneSource.postValue(false);
        }

    }
}
