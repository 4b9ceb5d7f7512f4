package entity;

/**
 * One image of a PDF the app made: the row of table PDFFileDetail.
 */
public class PdfFileDetailEntity {
    public long id;
    public long pdfFileId;
    public String imagePath;
}
