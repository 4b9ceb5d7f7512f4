package app.pdfexport;

public final class FlushTask implements Runnable {

    public final ImagePdfWriter owner;
    public final int index;
    public final boolean flag;

    public FlushTask(ImagePdfWriter owner, int index, boolean flag) {
        this.owner = owner;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final void run() {
        owner.callback.onProgress(index, flag);
    }
}
