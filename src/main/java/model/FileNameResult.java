package model;

/**
 * A PDF the app made: the row of table PDFFile.
 */
public class FileNameResult {
    public long id;
    public String name;
    public String password;
    public String coverPath;
    public String path;
    public long lastUpdatedDate;
    public int numberPage;
    public double size;

    public FileNameResult(long id, String name, String password, String path, String coverPath, long lastUpdatedDate, int numberPage, double size) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.path = path;
        this.coverPath = coverPath;
        this.lastUpdatedDate = lastUpdatedDate;
        this.numberPage = numberPage;
        this.size = size;
    }
}
