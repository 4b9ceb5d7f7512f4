/*
 * Receives a crop saved to a Uri with offsets and size, or its failure.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropAsFileCallback {

    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);

}
