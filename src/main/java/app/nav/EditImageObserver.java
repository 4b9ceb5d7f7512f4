/*
 * Observer whose action depends on kind, so the value it receives must match that kind. Kind 0
 * expects a file path, kind 1 a Boolean, and any other kind a message string; a value of the wrong
 * type throws ClassCastException.
 */
package app.nav;

import androidx.lifecycle.Observer;

import java.io.File;
import java.util.List;

import model.ImageLocal;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.EditImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

import util.FileNameValidator;

/**
 * EditImageFragment's observers (one class for all, by kind): 0 the saved image takes the edited
 * one's place in the selection, 1 the editor closes once that is done, 2 and 3 show an error.
 */
public final class EditImageObserver implements Observer {
    public final EditImageFragment fragment;
    public final int kind;

    public EditImageObserver(EditImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                CreatePDFFileViewModel viewModel = fragment.createPdfViewModel;
                // The list may be null, and in that case it is left alone but the result is still
                // posted.
                List<ImageLocal> items = (List<ImageLocal>) viewModel.selectedFiles.getValue();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        // Only the first item whose media id matches is replaced; the list is
                        // changed in place and then posted again so observers receive it.
                        if (items.get(i).mediaStoreId == fragment.mediaStoreId) {
                            items.set(i, FileNameValidator.imageItem(new File((String) value)));
                            break;
                        }
                    }
                    viewModel.selectedFiles.postValue(items);
                }
                // TRUE is posted even when no item matched the edited id.
                viewModel.resultSource.postValue(Boolean.TRUE);
                return;
            }
            case 1:
                // Boolean.TRUE.equals treats both null and false as "not done".
                if (Boolean.TRUE.equals(value)) {
                    fragment.onFinish();
                }
                return;
            default:
                fragment.showSnackbar((String) value);
        }
    }
}
