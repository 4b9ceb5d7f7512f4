package model;

import pdf.converter.imagetopdf.jpgtopdf.enums.SettingOrientationEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageNumberPosition;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageSizeEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingQuantityEnum;

/**
 * How a PDF was made (name, password, page layout, quality): the row of table PDFSetting, keyed by the PDF's id.
 */
public class PdfSettings {
    public long pdfID;
    public String fileName;
    public String filePassword;
    public boolean isSettingPassword;
    public boolean isSetBorderPage;
    public boolean isShowPageNumber;
    public boolean isApplyGrayscale;
    public boolean isSettingMargin;
    public SettingOrientationEnum orientation;
    public SettingPageSizeEnum pageSize;
    public SettingQuantityEnum quality;
    public SettingPageNumberPosition pageNumberPosition;
}
