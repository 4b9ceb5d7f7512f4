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
import actions.EmptyAction;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CreatePDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import io.reactivex.rxjava3.core.Completable;
import util.FileNameValidator;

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
        List list = (List) createPDFFragment.createPdfViewModel.selectedFiles.getValue();
        FileNameValidator.move(from, to, list);
        List list2 = (List) createPDFFragment.imageViewModel.imageListData.getValue();
        FileNameValidator.move(from, to, list2);
        createPDFFragment.orderViewModel.setOrderBy(OrderByEnum.MANUALLY);
    }

    @Override
    public final void onCompleted() {
        CreatePDFFragment createPDFFragment = this.fragment;
        CreatePDFFileViewModel createPDFFileViewModel = createPDFFragment.createPdfViewModel;
        createPDFFileViewModel.selectedFiles.postValue(new ArrayList());
        ((ImageListBinding) createPDFFragment.binding).convertButton.setEnabled(false);
        MenuItem menuItem = createPDFFragment.gridMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    @Override
    public final void onDismissRequested() {
        PdfViewModel pdfViewModel = this.fragment.createPdfViewModel;
        DeleteTask task = new DeleteTask(pdfViewModel, 2);
        pdfViewModel.loadPdfs(Completable.fromAction(task), new EmptyAction());
    }
}
