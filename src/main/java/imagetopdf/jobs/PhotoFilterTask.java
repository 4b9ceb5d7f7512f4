/*
 * Returns a filtered copy of a bitmap for a numbered filter type. It copies the source into an
 * RGB_565 bitmap and loads its pixels row by row into the PhotoProcessing native buffer. Types 1
 * and 2 then filter in Java with a colour matrix and return a new ARGB_8888 bitmap. Types 3 to 13
 * run a native filter, and the buffer is read back row by row into a bitmap. The native calls take
 * no handle, so they all act on one buffer held by PhotoProcessing, and the order init, rows,
 * filter, read-back, delete must hold. Any other type skips the switch and returns the unfiltered
 * copy after the native round trip.
 */
package imagetopdf.jobs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import iamutkarshtiwari.github.io.ananas.editimage.fliter.PhotoProcessing;

import java.util.concurrent.Callable;

public final class PhotoFilterTask implements Callable {
    public final Bitmap source;
    public final int filterType;

    public PhotoFilterTask(Bitmap source, int filterType) {
        this.source = source;
        this.filterType = filterType;
    }

    @Override
    public Object call() {
        int filter = filterType;

        Bitmap original = source;


        // Converting to RGB_565 drops the alpha channel; copy returns null if the conversion
        // fails.
        Bitmap copy = original.copy(Bitmap.Config.RGB_565, true);
        // createBitmap(Bitmap) returns an immutable bitmap, so the mutability check before the
        // read-back normally replaces this bitmap with a new one.
        Bitmap bitmap = Bitmap.createBitmap(copy);

        int loadState = PhotoProcessing.loadState;
        if (bitmap == null)
            return null;

        // copy the pixels row by row into the native buffer
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();

        // The native buffer is sized w by h, and one w-length row array is reused; a 1000×800
        // image uses a 1000-int array and 800 row writes.
        PhotoProcessing.nativeInitBitmap(w, h);

        int[] pixels = new int[w];
        for (int y = 0; y < h; ++y) {
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            PhotoProcessing.nativeSetBitmapRow(y, pixels);
        }

        switch (filter) {
            case 1: {
                // The Java-filtered types free the native buffer at once, because they never read
                // it back.
                PhotoProcessing.nativeDeleteBitmap();
                // Each colour channel becomes 1.4 × value − 51, clamped to 0–255: 200 becomes 229,
                // 50 becomes 19 and 128 stays near 128, which raises contrast; alpha is unchanged.
                final ColorMatrix matrix = new ColorMatrix(
                        new float[]{
                                1.4f, 0.0f, 0.0f, 0.0f, -50.999996f,
                                0.0f, 1.4f, 0.0f, 0.0f, -50.999996f,
                                0.0f, 0.0f, 1.4f, 0.0f, -50.999996f,
                                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                        }
                );
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
                        matrix);

                // Drawing the RGB_565 bitmap into an ARGB_8888 one gives an opaque result of the
                // same size.
                Bitmap filteredBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(filteredBitmap);
                Paint paint = new Paint();
                paint.setColorFilter(colorFilter);
                canvas.drawBitmap(bitmap, 0, 0, paint);
                return filteredBitmap;
            }

            case 2: {
                PhotoProcessing.nativeDeleteBitmap();
                // Each colour channel is doubled and clamped: 100 becomes 200 and 150 becomes 255;
                // alpha is unchanged.
                final ColorMatrix matrix = new ColorMatrix(
                        new float[]{
                                2.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                                0.0f, 2.0f, 0.0f, 0.0f, 0.0f,
                                0.0f, 0.0f, 2.0f, 0.0f, 0.0f,
                                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                        }
                );

                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
                        matrix);

                Bitmap filteredBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(filteredBitmap);
                Paint paint = new Paint();
                paint.setColorFilter(colorFilter);
                canvas.drawBitmap(bitmap, 0, 0, paint);
                return filteredBitmap;
            }

            // The native filters change the buffer in place and then fall through to the shared
            // read-back below.
            case 3:
                PhotoProcessing.nativeApplyInstafix();
                break;

            case 4:
                PhotoProcessing.nativeApplyAnsel();
                break;

            case 5:
                PhotoProcessing.nativeApplyTestino();
                break;

            case 6:
                PhotoProcessing.nativeApplyXPro();
                break;

            case 7:
                PhotoProcessing.nativeApplyRetro();
                break;

            case 8:
                PhotoProcessing.nativeApplyBW();
                break;

            case 9:
                PhotoProcessing.nativeApplySepia();
                break;

            case 10:
                PhotoProcessing.nativeApplyCyano();
                break;

            case 11:
                PhotoProcessing.nativeApplyGeorgia();
                break;

            case 12:
                PhotoProcessing.nativeApplySahara();
                break;

            case 13:
                PhotoProcessing.nativeApplyHDR();
                break;
        }

        // get back the bitmap
        final int width = PhotoProcessing.nativeGetBitmapWidth();
        final int height = PhotoProcessing.nativeGetBitmapHeight();
        // A new bitmap keeps the RGB_565 config; the old one is recycled first to release its
        // pixels.
        if (width != bitmap.getWidth() || height != bitmap.getHeight()
                || !bitmap.isMutable()) {
            Bitmap.Config config = bitmap.getConfig();
            bitmap.recycle();
            bitmap = Bitmap.createBitmap(width, height,
                    config);
        }

        // The row array is reallocated because the native width may differ from w.
        pixels = new int[width];
        for (int y = 0; y < height; ++y) {
            PhotoProcessing.nativeGetBitmapRow(y, pixels);
            bitmap.setPixels(pixels, 0, width, 0, y, width, 1);
        }
        // The buffer is released only after every row has been copied out.
        PhotoProcessing.nativeDeleteBitmap();
        return bitmap;
    }
}
