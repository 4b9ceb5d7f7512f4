package imagetopdf.jobs;

import android.graphics.Bitmap;

import androidx.lifecycle.f0_2;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;
import util.function.IoAction;

public final class RotateImageTask implements IoAction {
    public final int rotation;
    public final EditImageViewModel viewModel;

    public RotateImageTask(EditImageViewModel viewModel, int rotation) {
        this.rotation = rotation;
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        int r = rotation;
        switch (r) {
            case 0:
                f0_2 bitmapData = viewModel.bitmapSource;
                Bitmap bitmap = (Bitmap) bitmapData.d();
                if (bitmap != null) {
                    bitmapData.k(EditImageViewModel.transformBitmap(bitmap, 0f, 1f, -1f));
                }
                break;
            case 1:
                f0_2 progressData = viewModel.progressSource;
                Bitmap progressBitmap = (Bitmap) progressData.d();
                if (progressBitmap != null) {
                    progressData.k(EditImageViewModel.transformBitmap(progressBitmap, 0f, 1f, -1f));
                }
                break;
            case 2:
                bitmapData = viewModel.bitmapSource;
                bitmap = (Bitmap) bitmapData.d();
                if (bitmap != null) {
                    bitmapData.k(EditImageViewModel.transformBitmap(bitmap, -90f, 0f, 0f));
                }
                break;
            case 3:
                progressData = viewModel.progressSource;
                progressBitmap = (Bitmap) progressData.d();
                if (progressBitmap != null) {
                    progressData.k(EditImageViewModel.transformBitmap(progressBitmap, -90f, 0f, 0f));
                }
                break;
            case 4:
                bitmapData = viewModel.bitmapSource;
                bitmap = (Bitmap) bitmapData.d();
                if (bitmap != null) {
                    bitmapData.k(EditImageViewModel.transformBitmap(bitmap, 0f, -1f, 1f));
                }
                break;
            case 5:
                progressData = viewModel.progressSource;
                progressBitmap = (Bitmap) progressData.d();
                if (progressBitmap != null) {
                    progressData.k(EditImageViewModel.transformBitmap(progressBitmap, 0f, -1f, 1f));
                }
                break;
            case 6:
                bitmapData = viewModel.bitmapSource;
                bitmap = (Bitmap) bitmapData.d();
                if (bitmap != null) {
                    bitmapData.k(EditImageViewModel.transformBitmap(bitmap, 90f, 0f, 0f));
                }
                break;
            case 7:
                progressData = viewModel.progressSource;
                progressBitmap = (Bitmap) progressData.d();
                if (progressBitmap != null) {
                    progressData.k(EditImageViewModel.transformBitmap(progressBitmap, 90f, 0f, 0f));
                }
                break;
            default:
                viewModel.doneSource.k(false);
        }

    }
}
