package app.pdfexport;

/** What a conversion reports, on the main thread: pages done, the finished PDF, or a failure. */
public interface PdfMergeCallback {

    /** The images up to page {@code page} of the document are on their pages; {@code lastOfPart} when it ends a part. */
    void onProgress(int page, boolean lastOfPart);

    /** The PDF stands complete at {@code path}. */
    void onCompleted(String path);

    /** Part {@code part} (counted from 1), or the merge of the parts (0), failed with {@code error}. */
    void onPartFailed(int part, Throwable error);
}
