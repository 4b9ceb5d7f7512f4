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
                        for (PdfFileItem i : foundFiles) {
                            PdfFileItem mitem = (PdfFileItem) itemMap.get(i.mediaStoreId);
                            if (mitem != null) {
                                if (i.lastUpdatedAt != mitem.lastUpdatedAt) {
                                    i.changed = true;
                                }
                                i.lastUpdatedAt = mitem.lastUpdatedAt;

                                i.fileSize = mitem.fileSize;
                                if (!Objects.equals(i.album, mitem.album)) {
                                    i.changed = true;
                                }
                                i.album = mitem.album;
                                if (i.createDate != mitem.createDate) {
                                    i.changed = true;
                                }
                                i.createDate = mitem.createDate;
                                if (i.width != mitem.width) {
                                    i.changed = true;
                                }
                                i.width = mitem.width;
                                if (i.height != mitem.height) {
                                    i.changed = true;
                                }
                                i.height = mitem.height;
                                i.orientation = mitem.orientation;
                                if (!Objects.equals(i.path, mitem.path)) {
                                    i.changed = true;
                                }
                                i.path = mitem.path;
                                i.uriString = mitem.uriString;
                                itemMap.put(i.mediaStoreId, i);
                            } else {
                                i.setChecked(false);
                                i.listeners.clear();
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
