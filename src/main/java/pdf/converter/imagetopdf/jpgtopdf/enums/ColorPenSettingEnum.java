/*
 * Maps six pen colour choices to color resource IDs, which callers read through getValue.
 */
package pdf.converter.imagetopdf.jpgtopdf.enums;

import pdf.converter.imagetopdf.jpgtopdf.R;

public enum ColorPenSettingEnum {
    COLOR_SETTING_1(R.color.accent_color_1),
    COLOR_SETTING_2(R.color.accent_color_2),
    COLOR_SETTING_3(R.color.accent_color_3),
    COLOR_SETTING_4(R.color.accent_color_4),
    COLOR_SETTING_5(R.color.accent_color_5),
    COLOR_SETTING_6(R.color.accent_color_6);

    /**
     * Holds an R.color resource ID, not a resolved colour, so it has to be looked up through the
     * app resources before use.
     */
    private final int value;

    ColorPenSettingEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
