/*
 * One Observer serves the edit-PDF screen's LiveData streams, switching on the kind fixed at
 * construction. Each case casts the value to the type its stream carries, so pairing a kind with
 * the wrong stream throws ClassCastException. Data flows both ways: case 0 stores the edited PDF
 * on the fragment for its buttons, and cases 6 and 7 write the chosen order into the view model
 * and re-sort.
 */
package nav;

import androidx.lifecycle.Observer;

import java.util.List;

import app.nav.ActionEditPdfToPreviewPdf;
import model.PdfFileEntity;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.EditPDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

/**
 * The edit-PDF screen's observers (one class for all, by kind): 0 the PDF being edited, 1 loading, 2 and 4 a
 * message, 3 the preview PDF to open, 5 the pages, 6 and 7 the order chosen in the sort dialog.
 */
public final class EditPdfObserver implements Observer {
    public final EditPDFFragment fragment;
    public final int kind;

    public EditPdfObserver(EditPDFFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object obj) {
        // The view model is read from the fragment on each change, not held by the observer.
        CreatePDFFileViewModel viewModel = fragment.createPdfFileViewModel;
        switch (kind) {
            case 0:
                fragment.editedPdf = (PdfFileEntity) obj;
                return;
            case 1:
                if ((Boolean) obj) {
                    fragment.showLoading();
                } else {
                    fragment.dismissLoading();
                }
                return;
            case 3:
                String pdfName = (String) obj;
                // An empty name means nothing is waiting to open. After navigating, posting ""
                // clears it, so a later delivery of the same value does not open the preview
                // again.
                if (!pdfName.isEmpty()) {
                    // A PDF without a password is passed as "", since the direction takes a
                    // non-null string.
                    String password = viewModel.pendingSettings.filePassword;
                    fragment.navigateTo(new ActionEditPdfToPreviewPdf(pdfName, password == null ? "" : password));
                    viewModel.pdfNameData.postValue("");
                }
                return;
            case 5:
                List list = (List) obj;
                // The pages reach the image view model and the selection is synced before either
                // adapter gets the list.
                fragment.imageViewModel.dateGroupsData.setValue(list);
                fragment.imageViewModel.syncSelection();
                fragment.gridAdapter.submitList(list);
                fragment.linearAdapter.submitList(list);
                // With no pages, re-convert is disabled and delete is hidden. The menu item stays
                // null until the menu exists, hence the check.
                fragment.binding.textReConvert.setEnabled(!list.isEmpty());
                if (fragment.deleteMenuItem != null) {
                    fragment.deleteMenuItem.setVisible(!list.isEmpty());
                }
                fragment.dismissLoading();
                return;
            case 6:
                OrderByEnum orderBy = (OrderByEnum) obj;
                // Only a real change is acted on. MANUALLY records the choice but starts no sort,
                // so the pages keep their current order.
                if (viewModel.orderBy != orderBy) {
                    viewModel.orderBy = orderBy;
                    if (orderBy != OrderByEnum.MANUALLY) {
                        viewModel.sortFiles();
                    }
                }
                return;
            case 7:
                boolean ascending = (Boolean) obj;
                // Suppose ascending is true. A dialog result of true does nothing, while false
                // stores it and re-runs the sort.
                if (viewModel.ascending != ascending) {
                    viewModel.ascending = ascending;
                    viewModel.sortFiles();
                }
                return;
            // Kinds 2 and 4, and any other unlisted kind, show the value as snackbar text.
            default:
                fragment.showSnackbar((String) obj);
        }
    }
}
