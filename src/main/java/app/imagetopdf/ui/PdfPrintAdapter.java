/*
 * Feeds a PDF file to the Android print system. Layout reports the file's name with an unknown
 * page count, and each write starts a PdfMergeTask that copies the file into the destination.
 */
package app.imagetopdf.ui;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    /**
     * Also read by PdfMergeTask to open the source.
     */
    public final String path;
    public final String password;

    public PdfPrintAdapter(String path, String password) {
        this.path = path;
        this.password = password;
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        // A cancelled layout is reported and no document info is built.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        File file = new File(this.path);
        PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(file.getName());
        // The page count is left unknown, so the file need not be opened during layout.
        builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
        // Content counts as changed whenever the attributes differ, which asks the print system to
        // write again.
        callback.onLayoutFinished(builder.build(), !newAttributes.equals(oldAttributes));
    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // Writing runs on a separate AsyncTask, which reports on the callback itself.
        new PdfMergeTask(this, destination, cancellationSignal, callback, pages).execute();
    }
}
