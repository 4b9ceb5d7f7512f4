package callback;

import app.pdfexport.DispatchTask;
import app.pdfexport.PdfMergeCallback;
import app.pdfexport.PdfMergeJob;
import app.pdfexport.PdfMergeTask;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

/**
 * Kind 13 reports into a PdfMergeJob and kind 17 into a CreatePDFFileViewModel. Other kinds ignore
 * every call.
 */
public final class JobCallback implements PdfMergeCallback {

    public final Object target;
    public final int kind;

    public JobCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onProgress(int page, boolean lastOfPart) {
        switch (this.kind) {
            case 13:
                // a page of a part is written: one more page of the job done
                PdfMergeJob pdfMergeJob = (PdfMergeJob) this.target;
                // Counts calls, not the page argument, so each written page must report exactly
                // once.
                pdfMergeJob.pagesDone++;
                pdfMergeJob.handler.post(new PdfMergeTask(this, 1));
                return;
            case 17:
                // the preview PDF: pages done
                ((CreatePDFFileViewModel) this.target).mergeStateSource.setValue(page);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCompleted(String path) {
        switch (this.kind) {
            case 13:
                // a part is written: the next part, or the merge once every part is there
                PdfMergeJob pdfMergeJob = (PdfMergeJob) this.target;
                // The part leaves pendingTasks before the failure check, so the set shrinks even
                // after a failure.
                pdfMergeJob.pendingTasks.remove(path);
                if (pdfMergeJob.mergeFailed) {
                    return;
                }
                // Parts run one after another. When part 3 of 3 completes, nextPartNumber is 4 and
                // the merge starts once nothing is pending.
                if (pdfMergeJob.nextPartNumber <= pdfMergeJob.partCount) {
                    pdfMergeJob.handler.post(new DispatchTask(pdfMergeJob, 2));
                } else if (pdfMergeJob.pendingTasks.isEmpty()) {
                    // The merge runs on the job's executor, off the main thread.
                    pdfMergeJob.executor.execute(new PdfMergeTask(this, 0));
                }
                return;
            case 17:
                // the preview PDF is written: the progress closes and the create screen opens it
                CreatePDFFileViewModel viewModel = (CreatePDFFileViewModel) this.target;
                viewModel.loadingSource.setValue(Boolean.TRUE);
                viewModel.pdfNameData.setValue(path);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPartFailed(int part, Throwable error) {
        switch (this.kind) {
            case 13:
                // no more parts and no merge; the failure goes to the job's callback on the main thread
                PdfMergeJob pdfMergeJob = (PdfMergeJob) this.target;
                // Set before the post, so later completions start no further part or merge.
                pdfMergeJob.mergeFailed = true;
                pdfMergeJob.handler.post(() -> pdfMergeJob.callback.onPartFailed(part, error));
                return;
            case 17:
                CreatePDFFileViewModel failedViewModel = (CreatePDFFileViewModel) this.target;
                failedViewModel.errorSource.setValue(error);
                // The error is set first, so observers see it before loading ends.
                failedViewModel.loadingSource.setValue(Boolean.TRUE);
                return;
            default:
                return;
        }
    }
}
