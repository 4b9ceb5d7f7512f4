/*
 * Hands a finished sort to the create-PDF view model only when the order and direction it was
 * started with are still the current ones. A slow earlier sort therefore cannot replace the result
 * of a later choice.
 */
package imagetopdf.jobs;

import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SuccessCallback;

import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

/**
 * The sorted list's result (kind 1): the sorted pages go to the create list unless another order was chosen
 * meanwhile.
 */
public final class SortResultCallback implements SuccessCallback {
    public final CreatePDFFileViewModel viewModel;
    public final OrderByEnum orderBy;
    public final boolean ascending;
    public final int kind;

    public SortResultCallback(CreatePDFFileViewModel viewModel, OrderByEnum orderBy, boolean ascending, int kind) {
        this.viewModel = viewModel;
        this.orderBy = orderBy;
        this.ascending = ascending;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object sorted) {
        // Suppose a sort starts by name ascending and the user then switches to descending.
        // viewModel.ascending is now false, not true, so this result is dropped and the later
        // sort's result stands.
        if (viewModel.orderBy == orderBy && viewModel.ascending == ascending) {
            viewModel.selectedFiles.setValue((List) sorted);
        }
    }
}
