package adapters;

/**
 * The fragment PdfFilesAdapter works for (PDFFilesFragment); the adapter casts it back to reach the fragment.
 */
public interface PdfFilesListener {
}
