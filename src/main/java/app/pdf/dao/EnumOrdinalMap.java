/*
 * Translates each setting enum constant into a fixed small number by storing, in one array per
 * enum indexed by the constant's ordinal, its position from 1 upward in this class's own listing.
 * All four arrays are filled once, when the class is first loaded, and are then only read, so
 * callers can branch on the stored number instead of on the ordinal.
 */
package app.pdf.dao;

import pdf.converter.imagetopdf.jpgtopdf.enums.SettingOrientationEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageNumberPosition;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageSizeEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingQuantityEnum;

/**
 * Maps enum ordinals of the setting enums to switch case indexes.
 */
public abstract class EnumOrdinalMap {
    /**
     * Sized from values(), so every ordinal is a valid index. Slots never assigned stay 0, which
     * callers can treat as "no mapping".
     */
    public static final int[] pageNumberPositionMap = new int[SettingPageNumberPosition.values().length];
    /**
     * These three finals are sized and filled inside the static block, each exactly once, before
     * any of them is read.
     */
    public static final int[] quantityMap;
    public static final int[] pageSizeMap;
    public static final int[] orientationMap;

    static {
        // Each assignment has its own catch for NoSuchFieldError, so a constant missing from the
        // enum class loaded at run time leaves its slot at 0 and does not stop the rest of the
        // table being filled.
        try {
            // If LEFT has ordinal 2, then pageNumberPositionMap[2] becomes 1.
            pageNumberPositionMap[SettingPageNumberPosition.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageNumberPositionMap[SettingPageNumberPosition.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pageNumberPositionMap[SettingPageNumberPosition.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        quantityMap = new int[SettingQuantityEnum.values().length];
        try {
            quantityMap[SettingQuantityEnum.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            quantityMap[SettingQuantityEnum.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            quantityMap[SettingQuantityEnum.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            quantityMap[SettingQuantityEnum.ORIGINAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        pageSizeMap = new int[SettingPageSizeEnum.values().length];
        try {
            pageSizeMap[SettingPageSizeEnum.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageSizeMap[SettingPageSizeEnum.A1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pageSizeMap[SettingPageSizeEnum.A2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            pageSizeMap[SettingPageSizeEnum.A3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            pageSizeMap[SettingPageSizeEnum.A4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            pageSizeMap[SettingPageSizeEnum.A5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // The lowercase constants are listed under their exact names, and get 7 to 9 like any
            // other entry.
            pageSizeMap[SettingPageSizeEnum.letter.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            pageSizeMap[SettingPageSizeEnum.legal.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            pageSizeMap[SettingPageSizeEnum.ledger.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            pageSizeMap[SettingPageSizeEnum.TABLOID.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Orientation numbers start again at 1, as in every other table.
        orientationMap = new int[SettingOrientationEnum.values().length];
        try {
            orientationMap[SettingOrientationEnum.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientationMap[SettingOrientationEnum.PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            orientationMap[SettingOrientationEnum.LANDSCAPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
