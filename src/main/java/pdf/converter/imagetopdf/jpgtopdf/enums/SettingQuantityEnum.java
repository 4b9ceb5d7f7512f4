/*
 * Pairs four quantity levels with string resources and an integer value.
 */
package pdf.converter.imagetopdf.jpgtopdf.enums;

import pdf.converter.imagetopdf.jpgtopdf.R;

public enum SettingQuantityEnum {
    LOW(R.string.setting_quantity_low2, R.string.setting_quantity_low2, 30),
    MEDIUM(R.string.setting_quantity_medium2, R.string.setting_quantity_medium2, 60),
    HIGH(R.string.setting_quantity_high2, R.string.setting_quantity_high2, 80),
    ORIGINAL(R.string.setting_quantity_original2, R.string.setting_quantity_original2, 95);

    /**
     * Each constant passes the same string resource for titleId and percent, so percent equals
     * titleResId in every case.
     */
    SettingQuantityEnum(int titleId, int percent, int value) {
        this.titleResId = titleId;
        this.percent = percent;
        this.value = value;
    }

    public final int percent;

    /**
     * The value rises with the level: 30 for LOW, 60 for MEDIUM, 80 for HIGH and 95 for ORIGINAL.
     */
    public final int value;

    public final int titleResId;
}
