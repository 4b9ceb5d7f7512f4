package imagetopdf.jobs;

import android.util.Log;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CompletionCallback;
import app.dialog.DismissRequestListener;

import io.reactivex.rxjava3.functions.Consumer;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.TakePhotoFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

/**
 * Told when a job or a message is done: 2 ends ImageService's indexing, 3 leaves the camera screen when its
 * no-camera message is closed, 4 ends the recording of a converted PDF (the PDF list opens).
 */
public final class JobDoneListener implements Consumer, CompletionCallback, DismissRequestListener {
    public final Object owner;
    public final int kind;

    public JobDoneListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kind 2 only logs the count of indexed images.
     */
    @Override
    public final void accept(Object indexed) {
        Log.d("ImageService", "indexed " + indexed + " images");
    }

    /**
     * Kind 4: the owner must be the CreatePDFFileViewModel, and setValue must run on the main
     * thread.
     */
    @Override
    public final void onComplete() {
        ((CreatePDFFileViewModel) owner).filesSource.setValue(Boolean.TRUE);
    }

    /**
     * Kind 3: the owner must be the TakePhotoFragment; kind is not checked, so the method called
     * decides the cast.
     */
    @Override
    public final void onDismissRequested() {
        ((TakePhotoFragment) owner).navigateUp();
    }
}
