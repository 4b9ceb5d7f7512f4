/*
 * Runs one of two jobs as an RxJava Action, chosen by kind. One records an image file in the image
 * index through the repository's DAO; the other decodes an indexed image and publishes it to the
 * editor's view model. Owner and value are cast separately in each branch, so each kind must be
 * paired with the matching objects.
 */
package work;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Action;

import model.ImageLocal;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

import repository.PdfFileRepository;

import util.FileNameValidator;

/**
 * The image editor's background jobs: 2 puts a saved image file into the image index, 5 opens an indexed image in
 * the editor.
 */
public final class IndexedTask implements Action {
    public final int kind;
    public final Object owner;
    public final Object value;

    public IndexedTask(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                PdfFileRepository repository = (PdfFileRepository) owner;
                ArrayList<ImageLocal> images = new ArrayList<>();
                // The Uri's path is read directly as a file path, so this expects a file: URI.
                // imageItem builds the index row from the file itself.
                images.add(FileNameValidator.imageItem(new File(((Uri) value).getPath())));
                repository.dao.upsertImages(images);
                return;
            }
            default: {
                EditImageViewModel viewModel = (EditImageViewModel) owner;
                String path = ((ImageLocal) value).path;
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // A failed decode throws here, so the Action fails instead of posting a null
                // bitmap to observers.
                if (bitmap == null) {
                    throw new IllegalStateException("Cannot open " + path);
                }
                // postValue may be called from a background thread. The same bitmap goes to both
                // sources, and then its path is posted.
                viewModel.progressSource.postValue(bitmap);
                viewModel.bitmapSource.postValue(bitmap);
                viewModel.pathData.postValue(path);
            }
        }
    }
}
