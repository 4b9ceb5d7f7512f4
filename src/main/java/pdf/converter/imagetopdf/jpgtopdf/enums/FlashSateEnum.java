/*
 * Lists the three flash states, each with an icon drawable resource and an integer mode.
 */
package pdf.converter.imagetopdf.jpgtopdf.enums;

import pdf.converter.imagetopdf.jpgtopdf.R;

public enum FlashSateEnum {
    FLASH_AUTO(R.drawable.ic_flash_auto, 0),
    FLASH_ON(R.drawable.ic_flash_on, 1),
    FLASH_OFF(R.drawable.ic_flash_off, 2);

    FlashSateEnum(int resource, int mode) {
        this.resource = resource;
        this.mode = mode;
    }

    public final int resource;
    /**
     * The modes run 0, 1, 2 in declaration order, so they match each constant's ordinal().
     */
    public final int mode;
}
