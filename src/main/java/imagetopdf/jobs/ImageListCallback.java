/*
 * Handles the image picker's load results for ImageViewModel. onComplete simply reloads local
 * images. For kind 0, onSuccess merges a map of freshly indexed images, keyed by media store id,
 * into the current checked list. Each known image takes the new metadata and keeps its own object
 * in the map. Images missing from the map are unchecked and stripped of listeners. Every map value
 * then gets a select listener, just-taken photos are checked, and the map values become the new
 * checked list. Any other kind treats the item as a list of groups, names the first two by date,
 * and posts the list.
 */
package imagetopdf.jobs;

import adapter.BindingAdapters;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CompletionCallback;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SuccessCallback;
import model.ImageGroup;
import model.ImageLocal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;

public final class ImageListCallback implements SuccessCallback, CompletionCallback {
    public final int kind;
    public final ImageViewModel viewModel;

    public ImageListCallback(ImageViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public void onComplete() {
        viewModel.loadLocalImages();
    }

    public void onSuccess(Object item) {
        switch (kind) {
            case 0:
                Map itemMap = (Map) item;
                // A null map leaves checkedImagesData as it was.
                if (itemMap != null) {
                    List<ImageLocal> foundFiles = (List) viewModel.checkedImagesData.getValue();

                    if (foundFiles != null) {
                        for (ImageLocal image : foundFiles) {
                            // The lookup uses mediaStoreId, so that id must match the key type the
                            // map was built with.
                            ImageLocal indexed = (ImageLocal) itemMap.get(image.mediaStoreId);
                            if (indexed != null) {
                                // changed is only ever set to true in this loop and never cleared,
                                // so a flag raised by an earlier load stays set.
                                if (image.lastUpdatedAt != indexed.lastUpdatedAt) {
                                    image.changed = true;
                                }
                                image.lastUpdatedAt = indexed.lastUpdatedAt;

                                // fileSize, orientation and uriString are copied without touching
                                // changed; for example, an image whose only difference is its size
                                // keeps its previous flag.
                                image.fileSize = indexed.fileSize;
                                if (!Objects.equals(image.album, indexed.album)) {
                                    image.changed = true;
                                }
                                image.album = indexed.album;
                                if (image.createDate != indexed.createDate) {
                                    image.changed = true;
                                }
                                image.createDate = indexed.createDate;
                                if (image.width != indexed.width) {
                                    image.changed = true;
                                }
                                image.width = indexed.width;
                                if (image.height != indexed.height) {
                                    image.changed = true;
                                }
                                image.height = indexed.height;
                                image.orientation = indexed.orientation;
                                if (!Objects.equals(image.path, indexed.path)) {
                                    image.changed = true;
                                }
                                image.path = indexed.path;
                                image.uriString = indexed.uriString;
                                // Putting the existing object back under its key means the rebuilt
                                // list keeps this instance, with its checked state, instead of the
                                // indexed copy.
                                itemMap.put(image.mediaStoreId, image);
                            } else {
                                // An image absent from the new index is not in the map, so besides
                                // being unchecked here it drops out of the rebuilt list.
                                image.setChecked(false);
                                image.listeners.clear();
                            }
                        }
                    }

                    for (ImageLocal image : (Collection<ImageLocal>) itemMap.values()) {
                        image.addListener(new ImageSelectListener(viewModel));
                        String fileName = image.path;
                        // A freshly taken photo is checked once and its path removed from
                        // takenPhotoPaths, so later loads do not check it again.
                        if (viewModel.takenPhotoPaths.contains(fileName)) {
                            image.setChecked(true);
                            viewModel.takenPhotoPaths.remove(image.path);
                        }

                    }
                    // setValue must be called on the main thread, unlike the postValue used in the
                    // other branch.
                    viewModel.checkedImagesData.setValue(new ArrayList<>(itemMap.values()));
                }
                break;
            default:
                List<ImageGroup> list = (List) item;
                // Only the first two groups get a dd/MM/yyyy name taken from their item's
                // lastUpdatedAt; later groups keep whatever name they already had.
                if (list.size() > 0) {
                    list.get(0).name = BindingAdapters.formatDate(list.get(0).item.lastUpdatedAt, "dd/MM/yyyy");
                }
                if (list.size() > 1) {
                    list.get(1).name = BindingAdapters.formatDate(list.get(1).item.lastUpdatedAt, "dd/MM/yyyy");
                }
                viewModel.localImagesData.postValue(list);
                break;
        }
    }
}
