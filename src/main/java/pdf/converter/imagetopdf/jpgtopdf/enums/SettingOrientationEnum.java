/*
 * Pairs each orientation choice with a label resource and a float value.
 */
package pdf.converter.imagetopdf.jpgtopdf.enums;

import pdf.converter.imagetopdf.jpgtopdf.R;

public enum SettingOrientationEnum {
    AUTO(R.string.setting_auto, 0F),
    PORTRAIT(R.string.setting_orientation_portrait, 0F),
    LANDSCAPE(R.string.setting_orientation_landscape, 90F);

    SettingOrientationEnum(int titleId, float value) {
        this.titleResId = titleId;
        this.value = value;
    }

    public final int titleResId;

    /**
     * AUTO and PORTRAIT both hold 0F, so this value alone can't tell them apart; only LANDSCAPE
     * holds 90F.
     */
    public final float value;
}
