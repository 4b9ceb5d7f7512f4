/*
 * Runnable posted to a PdfMergeJob's main-thread handler: kind 0 starts part nextPartNumber and
 * then advances it, kind 1 reports the merged output path, and any other kind calls
 * scheduleNextPart again.
 */
package app.pdfexport;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final PdfMergeJob owner;

    public DispatchTask(PdfMergeJob owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PdfMergeJob pdfMergeJob = this.owner;
        switch (kind) {
            case 0:
                pdfMergeJob.startPart(pdfMergeJob.partCallback, pdfMergeJob.nextPartNumber++);
                return;
            case 1:
                pdfMergeJob.callback.onCompleted(pdfMergeJob.outputPath);
                return;
            default:
                pdfMergeJob.scheduleNextPart();
                return;
        }
    }
}
