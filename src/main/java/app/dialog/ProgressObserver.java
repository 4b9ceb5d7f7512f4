/*
 * Handles one CreatePDFFileViewModel stream for ConvertProgressDialog, chosen by index: 0 takes
 * the total count, 1 the done count, 2 the finished flag and any other index an error. Counts go
 * into the dialog's fields and refresh its bar; the flag and the error close the dialog.
 */
package app.dialog;

import androidx.lifecycle.Observer;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ProgressObserver implements Observer<Object> {
    public final int index;
    public final ConvertProgressDialog dialog;

    public ProgressObserver(ConvertProgressDialog convertProgressDialog, int index) {
        this.index = index;
        this.dialog = convertProgressDialog;
    }

    @Override// androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int index = this.index;
        ConvertProgressDialog convertProgressDialog = this.dialog;
        switch (index) {
            case 0:
                Integer total = (Integer) obj;
                // Each count change recomputes the bar, so the please-wait view appears whichever
                // of the two counts arrives last.
                convertProgressDialog.maxProgress = total;
                convertProgressDialog.updateProgress();
                return;
            case 1:
                Integer done = (Integer) obj;
                convertProgressDialog.progress = done;
                convertProgressDialog.updateProgress();
                return;
            case 2:
                Boolean finished = (Boolean) obj;
                if (finished.booleanValue()) {
                    // The please-wait ticker is stopped before dismissing; a false value changes
                    // nothing.
                    convertProgressDialog.handler.removeCallbacks(convertProgressDialog.pleaseWaitTicker);
                    convertProgressDialog.dismiss();
                    return;
                }
                return;
            default:
                Throwable error = (Throwable) obj;
                // Out-of-memory errors get their own message and any other throwable the generic
                // one, shown through the parent manager because this dialog is dismissed right
                // after.
                if (error instanceof OutOfMemoryError) {
                    MessageDialog.showDialog(convertProgressDialog.getParentFragmentManager(), convertProgressDialog.getString(R.string.message_out_of_memory_error));
                } else {
                    MessageDialog.showDialog(convertProgressDialog.getParentFragmentManager(), convertProgressDialog.getString(R.string.message_other_error));
                }
                convertProgressDialog.dismiss();
                return;
        }
    }
}
