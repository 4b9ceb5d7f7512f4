/*
 * Crops a bitmap on a background thread to the area a crop rectangle covers, and reports the
 * result or the error on the main thread through a callback. The constructor reads the crop
 * rectangle, image rectangle, scale and angle from the image state. executeAsync runs the crop on
 * a single-thread executor and posts the outcome through a main-looper handler.
 */
package com.yalantis.ucrop.task;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.yalantis.ucrop.callback.BitmapCropAsBitmapCallback;
import com.yalantis.ucrop.model.ImageState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapCropAsBitmapTask {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Bitmap mViewBitmap;
    private final RectF mCropRect;
    private final RectF mCurrentImageRect;
    private final float mCurrentScale;
    private final float mCurrentAngle;

    private final BitmapCropAsBitmapCallback callback;

    public BitmapCropAsBitmapTask(Bitmap viewBitmap, ImageState imageState, BitmapCropAsBitmapCallback callback) {
        mViewBitmap = viewBitmap;
        mCropRect = imageState.getCropRect();
        mCurrentImageRect = imageState.getCurrentImageRect();

        mCurrentScale = imageState.getCurrentScale();
        mCurrentAngle = imageState.getCurrentAngle();

        this.callback = callback;
    }

    public void executeAsync() {
        // The executor is shut down right after this submit, so each instance crops once; a second
        // call is rejected by the shut-down executor.
        executor.execute(this::cropInBackground);
        executor.shutdown();
    }

    private void cropInBackground() {
        // Any Throwable, including errors from allocating bitmaps, is caught and passed to
        // onCropFailure.
        try {
            Bitmap cropped = crop();
            handler.post(() -> callback.onBitmapCropped(cropped));
        } catch (Throwable t) {
            handler.post(() -> callback.onCropFailure(t));
        }
    }

    private Bitmap crop() {
        // Offsets between the crop and image rectangles, divided by the scale, become bitmap
        // pixels: crop left 150, image left 50, scale 2 gives l = 50, and a crop 400 wide gives w
        // = 200.
        float cropOffsetX = mCropRect.left - mCurrentImageRect.left;
        float cropOffsetY = mCropRect.top - mCurrentImageRect.top;

        int l = Math.round(cropOffsetX / mCurrentScale);
        int t = Math.round(cropOffsetY / mCurrentScale);
        int w = Math.round(mCropRect.width() / mCurrentScale);
        int h = Math.round(mCropRect.height() / mCurrentScale);
        Bitmap cropped = mViewBitmap;
        // With a nonzero angle, the crop is taken from a filtered, rotated copy of the bitmap, not
        // from the original.
        if (mCurrentAngle != 0) {
            Matrix transformMatrix = new Matrix();
            transformMatrix.setRotate(mCurrentAngle);
            cropped = Bitmap.createBitmap(mViewBitmap, 0, 0, mViewBitmap.getWidth(), mViewBitmap.getHeight(), transformMatrix, true);
        }
        return Bitmap.createBitmap(cropped, l, t, w, h);
    }

}
