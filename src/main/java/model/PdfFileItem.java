package model;

/** An image of the gallery (the ImageLocal row) as the selection lists hold it. */
public class PdfFileItem {
    public String path;
    public int orientation;
}
