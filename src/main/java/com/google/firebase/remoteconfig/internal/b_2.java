package com.google.firebase.remoteconfig.internal;

import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SuccessCallback;

import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

/**
 * The app's sorted-list result (merged by the minified build into a class of this package): 1 hands the sorted
 * pages to the create list unless another order was chosen meanwhile.
 */
public final class b_2 implements SuccessCallback {
    public final CreatePDFFileViewModel viewModel;
    public final OrderByEnum orderBy;
    public final boolean ascending;
    public final int kind;

    public b_2(CreatePDFFileViewModel viewModel, OrderByEnum orderBy, boolean ascending, int kind) {
        this.viewModel = viewModel;
        this.orderBy = orderBy;
        this.ascending = ascending;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object sorted) {
        if (viewModel.orderBy == orderBy && viewModel.ascending == ascending) {
            viewModel.selectedFiles.setValue((List) sorted);
        }
    }
}
