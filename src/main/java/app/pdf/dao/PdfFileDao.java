package app.pdf.dao;

/**
 * The PDFFile table's DAO, as AppDatabase hands it out; PdfFileDaoImpl is its implementation.
 */
public interface PdfFileDao {
}
