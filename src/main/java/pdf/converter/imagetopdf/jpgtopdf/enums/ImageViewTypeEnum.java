/*
 * Gives two item kinds, ITEM and HEADER, with fixed integer codes 0 and 1.
 */
package pdf.converter.imagetopdf.jpgtopdf.enums;

public enum ImageViewTypeEnum {
    ITEM(0),
    HEADER(1);

    public final int value;

    ImageViewTypeEnum(int value) {
        this.value = value;
    }
}
