// Stand-in for the BrightnessView the app's uCrop fork imports (Ananas' brightness view; served by no registry): an
// image view that shows its bitmap with a brightness offset added to the red, green and blue channels, the same
// offset BrightnessSaveTask applies to the pixels when the edited image is saved.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BrightnessView extends AppCompatImageView {

    private float mBright;

    public BrightnessView(Context context) {
        super(context);
    }

    public BrightnessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightnessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param bright the offset added to each colour channel (0..255 scale; 0 leaves the image as it is)
     */
    public void setBright(float bright) {
        mBright = bright;
        setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1f, 0, 0, 0, bright,
                0, 1f, 0, 0, bright,
                0, 0, 1f, 0, bright,
                0, 0, 0, 1f, 0})));
    }

    public float getBright() {
        return mBright;
    }

}
