/*
 * Writes a password-protected PDF into a print job's output descriptor by copying its pages across
 * in chunks. The source is opened from the path and password of PdfPrintAdapter, and each outcome
 * is reported on the print callback. doInBackground returns 0 when finished, 1 on failure and 2
 * when cancelled.
 */
package app.imagetopdf.ui;

import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.utils.PdfMerger;

import java.io.FileOutputStream;

public final class PdfMergeTask extends AsyncTask<Void, Void, Integer> {
    public final PdfPrintAdapter adapter;
    public final ParcelFileDescriptor descriptor;
    public final CancellationSignal signal;
    public final PrintDocumentAdapter.WriteResultCallback callback;
    public final PageRange[] ranges;

    public PdfMergeTask(PdfPrintAdapter adapter, ParcelFileDescriptor descriptor, CancellationSignal signal, PrintDocumentAdapter.WriteResultCallback callback, PageRange[] ranges) {
        this.adapter = adapter;
        this.descriptor = descriptor;
        this.signal = signal;
        this.callback = callback;
        this.ranges = ranges;
    }

    @Override
    public final Integer doInBackground(Void[] voids) {
        PdfDocument sourcePdf = null;
        PdfDocument outputPdf = null;
        try {
            // The source is opened from the adapter's path and password.
            sourcePdf = new PdfDocument(app.pdfexport.PdfFileOpener.openReader(adapter.path, adapter.password));
            // Output goes straight to the descriptor the print system supplied.
            PdfWriter writer = new PdfWriter(new FileOutputStream(descriptor.getFileDescriptor()));
            outputPdf = new PdfDocument(writer);
            // The output takes the source's default page size.
            outputPdf.setDefaultPageSize(sourcePdf.getDefaultPageSize());
            // Cancellation is checked once before copying and again after each chunk; both
            // documents are closed before reporting it.
            if (signal.isCanceled()) {
                try {
                    sourcePdf.close();
                    outputPdf.close();
                } catch (Exception ignored) {
                }
                callback.onWriteCancelled();
                return 2;
            }
            // Copies the source in chunks of 20 pages, flushing copied objects after each chunk.
            PdfMerger merger = new PdfMerger(outputPdf);
            // The first chunk ends at page 20, or earlier if the source is shorter.
            int end = Math.min(sourcePdf.getNumberOfPages(), 20);
            int start = 1;
            // Number of chunks; 45 pages gives ceil(2.25) = 3 chunks, covering pages 1 to 20, 21
            // to 40 and 41 to 45. With 0 pages it is 0 and nothing is copied.
            int total = (int) Math.ceil(sourcePdf.getNumberOfPages() * 1F / 20);
            for (int i = 1; i <= total; i++) {
                merger.merge(sourcePdf, start, end);
                // Copied objects are flushed after each chunk, so only one chunk's objects stay in
                // memory at a time.
                outputPdf.flushCopiedObjects(sourcePdf);
                start = end + 1;
                // The next chunk ends 20 pages later, capped at the last page.
                end = Math.min(end + 20, sourcePdf.getNumberOfPages());
                if (signal.isCanceled()) {
                    try {
                        sourcePdf.close();
                        outputPdf.close();
                    } catch (Exception ignored) {
                    }
                    callback.onWriteCancelled();
                    return 2;
                }
            }
            sourcePdf.close();
            outputPdf.close();
            // Reports the requested ranges as written, though every page of the source was copied.
            callback.onWriteFinished(ranges);
            return 0;
        } catch (Exception exception) {
            // Whichever documents were opened are closed, and any error from closing is ignored so
            // that the failure is still reported.
            try {
                if (sourcePdf != null) sourcePdf.close();
                if (outputPdf != null) outputPdf.close();
            } catch (Exception ignored) {
            }
            callback.onWriteFailed("Failed to write PDF file.");
            return 1;
        }
    }
}
