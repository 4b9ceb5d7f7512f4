package imagetopdf.jobs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import adapter.BindingAdapters;
import util.FileNameValidator;

import java.util.concurrent.Callable;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

public final class GrayscaleOverlayTask implements Callable {
    public final EditImageViewModel viewModel;
    public final float saturation;
    public final Bitmap overlay;

    public GrayscaleOverlayTask(EditImageViewModel viewModel, float saturation, Bitmap overlay) {
        this.viewModel = viewModel;
        this.saturation = saturation;
        this.overlay = overlay;
    }

    @Override
    public Object call() {
        EditImageViewModel viewModel = this.viewModel;

        Bitmap baseBitmap = (Bitmap) viewModel.bitmapSource.getValue();

        float sat = this.saturation;
        // adds the same offset to the red, green and blue channels
        final float[] array = new float[]{1f, 0, 0, 0, sat, 0, 1f, 0, 0, sat, 0, 0, 1f, 0, sat, 0, 0, 0, 1f, 0};

        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        colorMatrix.set(array);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(
                colorMatrix);
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixColorFilter);
        Bitmap bmpGrayscale = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmpGrayscale);
        c.drawBitmap(baseBitmap, 0f, 0f, paint);

        Bitmap sticker = overlay;
        if (sticker != null) {

            RectF bounds = viewModel.cropBounds;
            int left = (int) bounds.left;
            int top = (int) bounds.top;
            int width = (int) bounds.width();
            int height = (int) bounds.height();

            Bitmap imageBorder = Bitmap.createBitmap(sticker, left, top, width,
                    height);
            Canvas canvas = new Canvas(bmpGrayscale);

            float scale = 1.0f / viewModel.scale;
            canvas.scale(scale, scale);

            int saveCount = canvas.save();

            if (imageBorder != null) {
                canvas.drawBitmap(imageBorder, 0f, 0f, null);
            }
            canvas.restore();
        }

        return FileNameValidator.saveBitmap(bmpGrayscale, BindingAdapters.newFileName() + ".jpg",
                viewModel.outputDir);
    }
}
