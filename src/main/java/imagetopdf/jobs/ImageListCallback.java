package imagetopdf.jobs;

import adapter.BindingAdapters;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CompletionCallback;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SuccessCallback;
import model.ImageItem;
import model.PdfFileItem;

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
                if (itemMap != null) {
                    List<PdfFileItem> foundFiles = (List) viewModel.checkedImagesData.getValue();

                    if (foundFiles != null) {
                        for (PdfFileItem image : foundFiles) {
                            PdfFileItem indexed = (PdfFileItem) itemMap.get(image.mediaStoreId);
                            if (indexed != null) {
                                if (image.lastUpdatedAt != indexed.lastUpdatedAt) {
                                    image.changed = true;
                                }
                                image.lastUpdatedAt = indexed.lastUpdatedAt;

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
                                itemMap.put(image.mediaStoreId, image);
                            } else {
                                image.setChecked(false);
                                image.listeners.clear();
                            }
                        }
                    }

                    for (PdfFileItem pdfFileItem : (Collection<PdfFileItem>) itemMap.values()) {
                        pdfFileItem.addListener(new ImageSelectListener(viewModel));
                        String fileName = pdfFileItem.path;
                        if (viewModel.takenPhotoPaths.contains(fileName)) {
                            pdfFileItem.setChecked(true);
                            viewModel.takenPhotoPaths.remove(pdfFileItem.path);
                        }

                    }
                    viewModel.checkedImagesData.setValue(new ArrayList<>(itemMap.values()));
                }
                break;
            default:
                List<ImageItem> list = (List) item;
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
