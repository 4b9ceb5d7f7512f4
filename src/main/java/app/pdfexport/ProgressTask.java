/*
 * Carries one page's progress from a part writer to its handler's thread, where run hands the page
 * and lastOfPart to the writer's callback.
 */
package app.pdfexport;

public final class ProgressTask implements Runnable {

    public final ImagePdfWriter owner;
    public final int page;
    public final boolean lastOfPart;

    public ProgressTask(ImagePdfWriter owner, int page, boolean lastOfPart) {
        this.owner = owner;
        this.page = page;
        this.lastOfPart = lastOfPart;
    }

    @Override
    public final void run() {
        owner.callback.onProgress(page, lastOfPart);
    }
}
