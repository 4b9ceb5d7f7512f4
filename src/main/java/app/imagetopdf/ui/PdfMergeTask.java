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
        PdfDocument pdf1 = null;
        PdfDocument pdf2 = null;
        try {
            pdf1 = new PdfDocument(com.bumptech.glide.c_2.b(adapter.path, adapter.title));
            PdfWriter writer = new PdfWriter(new FileOutputStream(descriptor.getFileDescriptor()));
            pdf2 = new PdfDocument(writer);
            pdf2.setDefaultPageSize(pdf1.getDefaultPageSize());
            if (signal.isCanceled()) {
                try {
                    pdf1.close();
                    pdf2.close();
                } catch (Exception ignored) {
                }
                callback.onWriteCancelled();
                return 2;
            }
            // Copies the source in chunks of 20 pages, flushing copied objects after each chunk.
            PdfMerger merger = new PdfMerger(pdf2);
            int end = Math.min(pdf1.getNumberOfPages(), 20);
            int start = 1;
            int total = (int) Math.ceil(pdf1.getNumberOfPages() * 1F / 20);
            for (int i = 1; i <= total; i++) {
                merger.merge(pdf1, start, end);
                pdf2.flushCopiedObjects(pdf1);
                start = end + 1;
                end = Math.min(end + 20, pdf1.getNumberOfPages());
                if (signal.isCanceled()) {
                    try {
                        pdf1.close();
                        pdf2.close();
                    } catch (Exception ignored) {
                    }
                    callback.onWriteCancelled();
                    return 2;
                }
            }
            pdf1.close();
            pdf2.close();
            callback.onWriteFinished(ranges);
            return 0;
        } catch (Exception exception) {
            try {
                if (pdf1 != null) pdf1.close();
                if (pdf2 != null) pdf2.close();
            } catch (Exception ignored) {
            }
            callback.onWriteFailed("Failed to write PDF file.");
            return 1;
        }
    }
}
