/*
 * Handles three events from the PDF edit screen for the EditPDFFragment it holds. A drag move
 * reorders both adapters and both backing lists by the same positions, then switches the sort
 * order to manual. A completion clears the selection and disables the re-convert control and the
 * delete menu item. A dismiss request runs a delete task in the background through the create-PDF
 * view model.
 */
package app.nav;

import io.reactivex.rxjava3.core.Completable;
import app.dialog.DismissCallback;
import actions.EmptyAction;
import app.imagetopdf.ui.ItemMoveListener;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.DeleteTask;
import app.dialog.DismissRequestListener;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.BaseViewModel;
import util.FileNameValidator;

import java.util.ArrayList;
import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.EditPDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

public final class EditPdfCallbacks implements ItemMoveListener, DismissRequestListener, DismissCallback {
    public final EditPDFFragment fragment;

    public EditPdfCallbacks(EditPDFFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMove(int fromPos, int toPos) {
        // All four sequences move by the same positions so the grid, the list and the view-model
        // data stay index-aligned; skipping one would show an order that differs from the stored
        // one.
        fragment.gridAdapter.moveItem(fromPos, toPos);
        fragment.linearAdapter.moveItem(fromPos, toPos);
        FileNameValidator.move(fromPos, toPos, (List) fragment.createPdfFileViewModel.selectedFiles.getValue());
        FileNameValidator.move(fromPos, toPos, fragment.imageViewModel.imageListData.getValue());
        // Marks the order as manual, since the items no longer follow the sort picked before the
        // drag.
        fragment.orderViewModel.setOrderBy(OrderByEnum.MANUALLY);
    }

    @Override
    public void onCompleted() {
        CreatePDFFileViewModel viewModel = fragment.createPdfFileViewModel;
        // postValue queues the empty list for delivery on the main thread, so observers see the
        // cleared selection on a later frame.
        viewModel.selectedFiles.postValue(new ArrayList());
        fragment.binding.textReConvert.setEnabled(false);
        // The menu item field can be null, so it is checked before hiding.
        if (fragment.deleteMenuItem != null) {
            fragment.deleteMenuItem.setVisible(false);
        }
    }

    @Override
    public void onDismissRequested() {
        BaseViewModel viewModel = fragment.createPdfFileViewModel;
        // DeleteTask runs inside Completable.fromAction, with EmptyAction as the completion
        // handler.
        DeleteTask task = new DeleteTask(viewModel, 2);
        viewModel.subscribeCompletable(Completable.fromAction(task), new EmptyAction());
    }
}
