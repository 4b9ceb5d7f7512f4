/*
 * Names three PDF settings: orientation, page size and image quantity.
 */
package pdf.converter.imagetopdf.jpgtopdf.enums;

public enum SettingPDFWithEnumMode {
    ORIENTATION, PAGE_SIZE, IMAGE_QUANTITY
}
