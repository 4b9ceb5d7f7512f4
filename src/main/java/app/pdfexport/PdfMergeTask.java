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

    public PdfMergeTask(JobCallback jobCallback, int i) {
        this.kind = i;
        this.job = jobCallback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        JobCallback jobCallback = this.job;
        switch (i) {
            case 0:
                PdfMergeJob pdfMergeJob = (PdfMergeJob) jobCallback.target;
                Handler handler = pdfMergeJob.handler;
                int partCount = pdfMergeJob.partCount;
                PdfDocument pdfDocument = null;
                PdfDocument partDocument = null;
                try {
                    pdfDocument = new PdfDocument(PdfFileOpener.openWriter(pdfMergeJob.fileNamePrefix, pdfMergeJob.settings));
                    pdfDocument.getWriter().setSmartMode(true);
                    PdfMerger pdfMerger = new PdfMerger(pdfDocument);

                    int i2 = 1;
                    while (i2 <= partCount) {
                        String partFileName = pdfMergeJob.partFileName(i2);
                        File file = new File(FileNameValidator.getPartsDir(), partFileName);
                        if (file.exists() && file.isFile()) {
                            partDocument = new PdfDocument(new PdfReader(file.getAbsoluteFile().getAbsolutePath()));
                            pdfMerger.merge(partDocument, 1, partDocument.getNumberOfPages());
                            pdfDocument.flushCopiedObjects(partDocument);
                            partDocument.close();
                            FileNameValidator.deleteFile(file.getAbsolutePath());
                        }
                        i2++;
                    }
                    pdfMerger.close();
                    pdfDocument.close();
                    handler.post(new DispatchTask(pdfMergeJob, 1));
                } catch (Exception e) {
                    try {
                        if (partDocument != null) partDocument.close();
                        if (pdfDocument != null) pdfDocument.close();
                    } catch (Exception ignored) {
                    }
                    pdfMergeJob.mergeFailed = true;
                    handler.post(new ErrorMessage(14, pdfMergeJob, e));
                } finally {
                    // Remove any part files that are still left over
                    int i3 = 1;
                    while (i3 <= partCount) {
                        String partFileName2 = pdfMergeJob.partFileName(i3);
                        File file2 = new File(FileNameValidator.getPartsDir(), partFileName2);
                        if (file2.exists() && file2.isFile()) {
                            FileNameValidator.deleteFile(file2.getAbsolutePath());
                        }
                        i3++;
                    }
                }
                return;
            default:
                PdfMergeJob pdfMergeJob2 = (PdfMergeJob) jobCallback.target;
                pdfMergeJob2.callback.onProgress(pdfMergeJob2.activePart, false);
                return;
        }
    }
}
