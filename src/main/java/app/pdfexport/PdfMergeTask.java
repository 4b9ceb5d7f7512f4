/*
 * Runnable for a PdfMergeJob reached through its JobCallback: kind 0 merges the part files into
 * the final PDF, and any other kind reports pagesDone as progress. The merge posts its outcome to
 * the job's main-thread handler, as a DispatchTask that calls onCompleted on success or as an
 * ErrorMessage on failure.
 */
package app.pdfexport;

import android.os.Handler;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.utils.PdfMerger;

import java.io.File;

import common.ErrorMessage;

import callback.JobCallback;

import util.FileNameValidator;

public final class PdfMergeTask implements Runnable {

    public final int kind;
    public final JobCallback job;

    public PdfMergeTask(JobCallback jobCallback, int kind) {
        this.kind = kind;
        this.job = jobCallback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        JobCallback jobCallback = this.job;
        switch (kind) {
            case 0:
                PdfMergeJob pdfMergeJob = (PdfMergeJob) jobCallback.target;
                Handler handler = pdfMergeJob.handler;
                int partCount = pdfMergeJob.partCount;
                PdfDocument pdfDocument = null;
                PdfDocument partDocument = null;
                try {
                    pdfDocument = new PdfDocument(PdfFileOpener.openWriter(pdfMergeJob.outputPath, pdfMergeJob.settings));
                    // Smart mode lets the writer reuse identical resources copied from different
                    // parts instead of writing them again.
                    pdfDocument.getWriter().setSmartMode(true);
                    PdfMerger pdfMerger = new PdfMerger(pdfDocument);

                    int partNo = 1;
                    // Parts are merged in number order, so output pages keep their original order;
                    // a part file that does not exist is skipped rather than failing the merge.
                    while (partNo <= partCount) {
                        String partFileName = pdfMergeJob.partFileName(partNo);
                        File file = new File(FileNameValidator.getPartsDir(), partFileName);
                        if (file.exists() && file.isFile()) {
                            partDocument = new PdfDocument(new PdfReader(file.getAbsoluteFile().getAbsolutePath()));
                            pdfMerger.merge(partDocument, 1, partDocument.getNumberOfPages());
                            // Frees the objects copied from this part before the next part is
                            // opened.
                            pdfDocument.flushCopiedObjects(partDocument);
                            partDocument.close();
                            FileNameValidator.deleteFile(file.getAbsolutePath());
                        }
                        partNo++;
                    }
                    pdfMerger.close();
                    pdfDocument.close();
                    handler.post(new DispatchTask(pdfMergeJob, 1));
                } catch (Exception e) {
                    try {
                        // Close errors are swallowed so that the original exception is the one
                        // reported; partDocument may already be closed at this point.
                        if (partDocument != null) partDocument.close();
                        if (pdfDocument != null) pdfDocument.close();
                    } catch (Exception ignored) {
                    }
                    pdfMergeJob.mergeFailed = true;
                    handler.post(new ErrorMessage(14, pdfMergeJob, e));
                } finally {
                    // Remove any part files that are still left over
                    int partNo = 1;
                    while (partNo <= partCount) {
                        String partFileName = pdfMergeJob.partFileName(partNo);
                        File file = new File(FileNameValidator.getPartsDir(), partFileName);
                        if (file.exists() && file.isFile()) {
                            FileNameValidator.deleteFile(file.getAbsolutePath());
                        }
                        partNo++;
                    }
                }
                return;
            default:
                PdfMergeJob mergeJob = (PdfMergeJob) jobCallback.target;
                mergeJob.callback.onProgress(mergeJob.pagesDone, false);
                return;
        }
    }
}
