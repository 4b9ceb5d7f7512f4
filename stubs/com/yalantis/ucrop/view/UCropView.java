// Stand-in for com.yalantis.ucrop.view.UCropView of the modified uCrop fork the app used (served by no registry):
// it shows the image fitted in the view under a centred crop frame of the target aspect ratio, and crops the
// bitmap's pixels to that frame. No gestures: the image always fits the view and the frame is always centred.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yalantis.ucrop.callback.BitmapCropAsBitmapCallback;
import com.yalantis.ucrop.callback.DrawListener;
import com.yalantis.ucrop.model.ImageState;
import com.yalantis.ucrop.task.BitmapCropAsBitmapTask;

public class UCropView extends View {

    // width / height of the crop frame; 0 (or not finite) = the image's own ratio
    private float mTargetAspectRatio;
    private boolean mScaleEnabled = true;
    private Bitmap mBitmap;
    private DrawListener mDrawListener;

    private final Matrix mImageMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDimPaint.setColor(0x8C000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The image to crop. The binding passes the view model's mode with it; the app only ever passes 0, and this
     * stand-in has the one mode. A missing image is reported to the draw listener as a failed load.
     */
    public void setImage(Bitmap bitmap, int mode) {
        mBitmap = bitmap;
        if (bitmap == null && mDrawListener != null) {
            mDrawListener.onLoadFail();
        }
        invalidate();
    }

    public void setDrawListener(DrawListener drawListener) {
        mDrawListener = drawListener;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        invalidate();
    }

    /**
     * @return the ratio the frame has now: the target ratio, or the image's own when none is set
     */
    public float getCurrentTargetAspectRatio() {
        if (isRatio(mTargetAspectRatio) || mBitmap == null) {
            return mTargetAspectRatio;
        }
        return (float) mBitmap.getWidth() / mBitmap.getHeight();
    }

    /**
     * Pinch zoom in the original; this stand-in has no gestures, the image always fits the view.
     */
    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
    }

    /**
     * Crops the image to the frame off the main thread; the callback is called on the main thread.
     */
    public void cropAsBitmap(BitmapCropAsBitmapCallback callback) {
        if (mBitmap == null) {
            callback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        RectF imageRect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        ImageState imageState = new ImageState(getCropRect(imageRect), imageRect, 1f, 0f);
        new BitmapCropAsBitmapTask(mBitmap, imageState, callback).executeAsync();
    }

    /**
     * @return the largest rectangle of the current ratio centred in the image, in whole pixels of the image
     */
    private RectF getCropRect(RectF imageRect) {
        float width = imageRect.width();
        float height = imageRect.height();
        float ratio = getCurrentTargetAspectRatio();
        if (isRatio(ratio)) {
            if (width / height > ratio) {
                width = Math.max(1, Math.round(height * ratio));
            } else {
                height = Math.max(1, Math.round(width / ratio));
            }
        }
        float left = imageRect.left + (int) ((imageRect.width() - width) / 2);
        float top = imageRect.top + (int) ((imageRect.height() - height) / 2);
        return new RectF(left, top, left + width, top + height);
    }

    private static boolean isRatio(float ratio) {
        return ratio > 0 && !Float.isInfinite(ratio);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mBitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF imageRect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mImageMatrix.setRectToRect(imageRect, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(mBitmap, mImageMatrix, mBitmapPaint);

        RectF shown = new RectF();
        mImageMatrix.mapRect(shown, imageRect);
        RectF frame = new RectF();
        mImageMatrix.mapRect(frame, getCropRect(imageRect));
        canvas.drawRect(shown.left, shown.top, shown.right, frame.top, mDimPaint);
        canvas.drawRect(shown.left, frame.bottom, shown.right, shown.bottom, mDimPaint);
        canvas.drawRect(shown.left, frame.top, frame.left, frame.bottom, mDimPaint);
        canvas.drawRect(frame.right, frame.top, shown.right, frame.bottom, mDimPaint);
        canvas.drawRect(frame, mFramePaint);
    }

}
