/*
 * Pairs each crop aspect-ratio choice with a float ratio and a string resource ID for its label.
 */
package pdf.converter.imagetopdf.jpgtopdf.enums;

import pdf.converter.imagetopdf.jpgtopdf.R;

public enum AspectRatioEnum {
    ORIGINAL(0F, R.string.ucrop_label_original),
    PAPER(0.707F, R.string.paper),
    RATIO_1_1(1f, R.string._1_1),
    RATIO_2_3(2f / 3f, R.string._2_3),
    RATIO_3_4(3f / 4f, R.string._3_4),
    RATIO_9_16(9f / 16f, R.string._9_16);

    AspectRatioEnum(float ratio, int titleIds) {
        this.ratio = ratio;
        this.titleIds = titleIds;
    }

    /**
     * The ratio is a float quotient, e.g. RATIO_3_4 holds 3f / 4f = 0.75; ORIGINAL alone holds 0.
     */
    public final float ratio;

    public final int titleIds;
}
