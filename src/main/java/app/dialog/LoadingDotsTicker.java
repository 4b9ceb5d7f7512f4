/*
 * Animates the trailing dots of the dialog's preparing text (index 0) or please-wait text (any
 * other index) by stepping through the three padded variants and reposting itself on the dialog's
 * handler.
 */
package app.dialog;


public final class LoadingDotsTicker implements Runnable {
    public final int index;
    public final ConvertProgressDialog dialog;
    /**
     * Starts at 1, so the first tick computes (1 + 1) % 3 = 2 and jumps from the one-dot text the
     * dialog set to three dots, then goes on to 0, 1, 2 and so on.
     */
    public int step = 1;

    public LoadingDotsTicker(ConvertProgressDialog convertProgressDialog, int index) {
        this.index = index;
        this.dialog = convertProgressDialog;
    }

    // Cycles through the three dot variants of the text and reschedules itself every 500 ms.
    @Override// java.lang.Runnable
    public final void run() {
        int index = this.index;
        ConvertProgressDialog convertProgressDialog = this.dialog;
        switch (index) {
            case 0:
                int preparingStep = (this.step + 1) % 3;
                this.step = preparingStep;
                convertProgressDialog.binding.preparingText.setText(convertProgressDialog.preparingTexts.get(preparingStep));
                convertProgressDialog.handler.postDelayed(convertProgressDialog.preparingTicker, 500L);
                return;
            default:
                int waitStep = (this.step + 1) % 3;
                this.step = waitStep;
                convertProgressDialog.binding.convertingText.setText(convertProgressDialog.pleaseWaitTexts.get(waitStep));
                convertProgressDialog.handler.postDelayed(convertProgressDialog.pleaseWaitTicker, 500L);
                return;
        }
    }
}
