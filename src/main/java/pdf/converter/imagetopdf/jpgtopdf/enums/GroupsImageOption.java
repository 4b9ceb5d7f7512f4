/*
 * Names three image grouping choices: all images, by date, or by album.
 */
package pdf.converter.imagetopdf.jpgtopdf.enums;

public enum GroupsImageOption {
    ALL_IMAGE, GROUP_BY_DATE, GROUP_BY_ALBUM
}
