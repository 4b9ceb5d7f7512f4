/*
 * Makes a brightened copy of the editor's current bitmap, optionally draws a cropped overlay onto
 * it, and saves the result as a JPEG. call reads the base bitmap from the view model's
 * bitmapSource and draws it through a colour-matrix filter into a new ARGB_8888 bitmap of the same
 * size. If an overlay was passed, it cuts the view model's crop bounds out of the overlay and
 * draws that piece on top, scaled by the inverse of the view model's scale. call returns whatever
 * FileNameValidator.saveBitmap returns for that bitmap.
 */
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

public final class BrightnessSaveTask implements Callable {
    public final EditImageViewModel viewModel;
    public final float brightness;
    public final Bitmap overlay;

    public BrightnessSaveTask(EditImageViewModel viewModel, float brightness, Bitmap overlay) {
        this.viewModel = viewModel;
        this.brightness = brightness;
        this.overlay = overlay;
    }

    @Override
    public Object call() {
        EditImageViewModel viewModel = this.viewModel;

        // bitmapSource must already hold a bitmap when call runs, because its width and height are
        // read below.
        Bitmap baseBitmap = (Bitmap) viewModel.bitmapSource.getValue();

        // The offset is in 0–255 channel units and the result is clamped, so an offset of 30 turns
        // a red of 200 into 230 and a red of 240 into 255, while alpha passes through unchanged.
        float offset = this.brightness;
        // adds the same offset to the red, green and blue channels
        final float[] array = new float[]{1f, 0, 0, 0, offset, 0, 1f, 0, 0, offset, 0, 0, 1f, 0, offset, 0, 0, 0, 1f, 0};

        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        colorMatrix.set(array);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(
                colorMatrix);
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixColorFilter);
        // Drawing into a fresh bitmap leaves the bitmap held in bitmapSource unmodified.
        Bitmap brightened = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas baseCanvas = new Canvas(brightened);
        baseCanvas.drawBitmap(baseBitmap, 0f, 0f, paint);

        Bitmap drawing = overlay;
        if (drawing != null) {

            // The float bounds are truncated to ints (a left of 10.7 becomes 10), and
            // Bitmap.createBitmap throws if that rectangle does not fit inside the overlay or has
            // zero width or height.
            RectF bounds = viewModel.cropBounds;
            int left = (int) bounds.left;
            int top = (int) bounds.top;
            int width = (int) bounds.width();
            int height = (int) bounds.height();

            Bitmap croppedDrawing = Bitmap.createBitmap(drawing, left, top, width,
                    height);
            Canvas canvas = new Canvas(brightened);

            // With a view model scale of 2 the overlay piece is drawn at half size from the
            // top-left corner.
            float scale = 1.0f / viewModel.scale;
            canvas.scale(scale, scale);

            int saveCount = canvas.save();

            if (croppedDrawing != null) {
                canvas.drawBitmap(croppedDrawing, 0f, 0f, null);
            }
            canvas.restore();
        }

        // The file name is BindingAdapters.newFileName() plus ".jpg", written into the view
        // model's outputDir.
        return FileNameValidator.saveBitmap(brightened, BindingAdapters.newFileName() + ".jpg",
                viewModel.outputDir);
    }
}
