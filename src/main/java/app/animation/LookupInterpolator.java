/*
 * Maps an input in 0 to 1 to a value by linear interpolation over an evenly spaced lookup table
 * that a subclass supplies, clamping inputs at or beyond either end to 0 and 1.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {

    public final float step;

    public final float[] values;

    //--------------------------------------------------------------

    public LookupInterpolator(float[] lookupTable) {
        values = lookupTable;
        // Spacing between table entries on the input axis; the table needs at least two entries
        // for this to be finite.
        step = 1f / (values.length - 1);
    }

    //--------------------------------------------------------------

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f)
            return 1f;

        if (input <= 0f)
            return 0f;

        // Index of the entry at or below input, e.g. 5 entries and input 0.6 give 2.4 → position
        // 2, quantized 0.5, weight 0.4 toward entry 3; the min keeps position + 1 inside the
        // table.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float difference = input - quantized;
        float weight = difference / step;
        float value = values[position];
        float next = values[position + 1];
        // blend between the two neighbouring table entries
        return (next - value) * weight + value;
    }

}
