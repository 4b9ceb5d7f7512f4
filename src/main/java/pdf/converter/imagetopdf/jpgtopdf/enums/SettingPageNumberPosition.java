/*
 * Names the three page number positions: left, center and right.
 */
package pdf.converter.imagetopdf.jpgtopdf.enums;

public enum SettingPageNumberPosition {
    LEFT, CENTER, RIGHT
}
