package imagetopdf.jobs;

import java.util.ArrayList;
import java.util.List;

import app.model.ImageSelectionListener;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;

/**
 * Keeps the view model's selection (imageListData, in the order the images were checked) and its count in step
 * with a gallery image's checked state.
 */
public final class ImageSelectListener implements ImageSelectionListener {
    public final ImageViewModel viewModel;

    public ImageSelectListener(ImageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(ImageLocal item) {
        // An unchecked image leaves the selection through the view model.
        if (!item.checked) {
            viewModel.removeImage(item);
            return;
        }
        List<ImageLocal> value = viewModel.imageListData.getValue();
        if (value == null) {
            // With no selection yet, the first checked image starts a new list.
            value = new ArrayList<>();
        }
        // contains uses ImageLocal.equals: an image already selected is not added again and
        // nothing is posted.
        if (!value.contains(item)) {
            value.add(item);
            // The same list is changed in place and posted; postValue lets this run off the main
            // thread.
            viewModel.imageListData.postValue(value);
            viewModel.imageCountData.postValue(value.size());
        }
    }

    // Type 2 marks the view model's own listener (syncSelection clears the selection without it).
    @Override
    public final int getType() {
        return 2;
    }
}
