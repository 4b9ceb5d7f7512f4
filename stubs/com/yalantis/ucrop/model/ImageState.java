// Stand-in for uCrop's com.yalantis.ucrop.model.ImageState (uCrop is served by no registry): the crop rectangle and
// the image rectangle in one frame, with the image's scale and angle, as BitmapCropAsBitmapTask reads them.
package com.yalantis.ucrop.model;

import android.graphics.RectF;

public class ImageState {

    private final RectF mCropRect;
    private final RectF mCurrentImageRect;

    private final float mCurrentScale;
    private final float mCurrentAngle;

    public ImageState(RectF cropRect, RectF currentImageRect, float currentScale, float currentAngle) {
        mCropRect = cropRect;
        mCurrentImageRect = currentImageRect;
        mCurrentScale = currentScale;
        mCurrentAngle = currentAngle;
    }

    public RectF getCropRect() {
        return mCropRect;
    }

    public RectF getCurrentImageRect() {
        return mCurrentImageRect;
    }

    public float getCurrentScale() {
        return mCurrentScale;
    }

    public float getCurrentAngle() {
        return mCurrentAngle;
    }

}
