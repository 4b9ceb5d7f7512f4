/*
 * Receives a crop outcome: the resulting Bitmap, or the failure's Throwable.
 */
package com.yalantis.ucrop.callback;

import android.graphics.Bitmap;

public interface BitmapCropAsBitmapCallback {

    void onBitmapCropped(Bitmap bitmap);

    void onCropFailure(Throwable t);

}
