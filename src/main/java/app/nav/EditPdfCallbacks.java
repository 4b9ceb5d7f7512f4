package app.nav;

import app.async.ConvertCallback;
import app.binding.ConfirmDialogBinding;
import app.dialog.DismissCallback;
import app.error.ErrorHandler;
import app.imagetopdf.ui.ItemMoveListener;
import app.lorrolix.DeleteTask;
import app.lorrolix.PageMoveListener;
import app.lorrolix.PdfViewModel;
import app.util.FileNameValidator;

import java.util.ArrayList;
import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.EditPDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

public final class EditPdfCallbacks implements ItemMoveListener, PageMoveListener, DismissCallback {
    public final EditPDFFragment fragment;

    public EditPdfCallbacks(EditPDFFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMove(int fromPos, int toPos) {
        fragment.gridAdapter.onItemMove(fromPos, toPos);
        fragment.linearAdapter.onItemMove(fromPos, toPos);
        FileNameValidator.moveItem(fromPos, toPos, (List) fragment.createPdfFileViewModel.selectedFiles.d());
        FileNameValidator.moveItem(fromPos, toPos, (List) fragment.imageViewModel.imageListData.d());
        fragment.orderViewModel.setOrderBy(OrderByEnum.MANUALLY);
    }

    @Override
    public void onCompleted() {
        CreatePDFFileViewModel viewModel = fragment.createPdfFileViewModel;
        viewModel.selectedFiles.k(new ArrayList());
        ((ConfirmDialogBinding) fragment.binding).textReConvert.setEnabled(false);
        if (fragment.doneMenuItem != null) {
            fragment.doneMenuItem.setVisible(false);
        }
    }

    @Override
    public void reloadPages() {
        PdfViewModel viewModel = fragment.createPdfFileViewModel;
        DeleteTask task = new DeleteTask(viewModel, 2);
        viewModel.runAsync(new ConvertCallback(task, 0), new ErrorHandler());
    }
}
