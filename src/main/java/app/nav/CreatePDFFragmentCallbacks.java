package app.nav;

import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import app.imagetopdf.ui.ItemMoveListener;
import app.lorrolix.DeleteTask;
import app.lorrolix.PageMoveListener;
import app.lorrolix.PdfViewModel;
import app.binding.ImageListBinding;
import app.dialog.DismissCallback;
import errors.ErrorHandler;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CreatePDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import tasks.ConvertCallback;
import utils.FileNameValidator;

public final class CreatePDFFragmentCallbacks implements PageMoveListener, ItemMoveListener, DismissCallback {
    public final CreatePDFFragment fragment;

    public CreatePDFFragmentCallbacks(CreatePDFFragment createPDFFragment) {
        this.fragment = createPDFFragment;
    }

    @Override
    public final void onMove(int from, int to) {
        CreatePDFFragment createPDFFragment = this.fragment;
        createPDFFragment.gridAdapter.moveItem(from, to);
        createPDFFragment.listAdapter.moveItem(from, to);
        List list = (List) createPDFFragment.createPdfViewModel.selectedFiles.d();
        FileNameValidator.move(from, to, list);
        List list2 = (List) createPDFFragment.imageViewModel.imageListData.d();
        FileNameValidator.move(from, to, list2);
        createPDFFragment.orderViewModel.setOrderBy(OrderByEnum.MANUALLY);
    }

    @Override
    public final void onCompleted() {
        CreatePDFFragment createPDFFragment = this.fragment;
        CreatePDFFileViewModel createPDFFileViewModel = createPDFFragment.createPdfViewModel;
        createPDFFileViewModel.selectedFiles.k(new ArrayList());
        ((ImageListBinding) createPDFFragment.binding).convertButton.setEnabled(false);
        MenuItem menuItem = createPDFFragment.gridMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    @Override
    public final void onDismiss() {
        PdfViewModel pdfViewModel = this.fragment.createPdfViewModel;
        DeleteTask task = new DeleteTask(pdfViewModel, 2);
        pdfViewModel.loadPdfs(new ConvertCallback(task, 0), new ErrorHandler());
    }
}
