/*
 * Routes three listener callbacks back into one CreatePDFFragment: a drag that reorders an item, a
 * completion notice, and a dismiss request from a dialog. onMove keeps both adapters and both
 * view-model lists in the same order and marks the ordering as manual. onCompleted clears the
 * selection and disables convert and delete. onDismissRequested runs a DeleteTask through the PDF
 * view model.
 */
package app.nav;

import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import app.imagetopdf.ui.ItemMoveListener;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.DeleteTask;
import app.dialog.DismissRequestListener;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.BaseViewModel;
import app.binding.ImageListBinding;
import app.dialog.DismissCallback;
import actions.EmptyAction;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CreatePDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import io.reactivex.rxjava3.core.Completable;
import util.FileNameValidator;

public final class CreatePDFFragmentCallbacks implements DismissRequestListener, ItemMoveListener, DismissCallback {
    public final CreatePDFFragment fragment;

    public CreatePDFFragmentCallbacks(CreatePDFFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMove(int from, int to) {
        fragment.gridAdapter.moveItem(from, to);
        fragment.listAdapter.moveItem(from, to);
        // The same from/to move is applied to every list so adapters and view-model data stay
        // index-aligned; moving 0 to 2 in one list but not another would leave positions pointing
        // at different images.
        List selectedFiles = (List) fragment.createPdfViewModel.selectedFiles.getValue();
        FileNameValidator.move(from, to, selectedFiles);
        List images = fragment.imageViewModel.imageListData.getValue();
        FileNameValidator.move(from, to, images);
        // With MANUALLY set, the order observer does not call sortFiles, so the dragged order is
        // kept.
        fragment.orderViewModel.setOrderBy(OrderByEnum.MANUALLY);
    }

    @Override
    public final void onCompleted() {
        CreatePDFFileViewModel createPDFFileViewModel = fragment.createPdfViewModel;
        // A fresh empty list replaces the selection; postValue delivers it on the main thread
        // later, not immediately.
        createPDFFileViewModel.selectedFiles.postValue(new ArrayList());
        ((ImageListBinding) fragment.binding).convertButton.setEnabled(false);
        MenuItem menuItem = fragment.deleteMenuItem;
        // The delete menu item can be null here, so it is hidden only when it exists.
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    @Override
    public final void onDismissRequested() {
        BaseViewModel pdfViewModel = this.fragment.createPdfViewModel;
        DeleteTask task = new DeleteTask(pdfViewModel, 2);
        pdfViewModel.subscribeCompletable(Completable.fromAction(task), new EmptyAction());
    }
}
