package common;

import app.pdfexport.PdfMergeJob;

public final class ErrorMessage implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object value;

    public ErrorMessage(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                // the merge of the parts failed: told on the main thread to whoever started the job
                PdfMergeJob pdfMergeJob = (PdfMergeJob) this.owner;
                pdfMergeJob.callback.onPartFailed(0, (Throwable) this.value);
                return;
            default:
                return;
        }
    }
}
