package callbacks;

import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SuccessCallback;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

// kind 16: a new PDF's record is saved under the id it got; its images are recorded next (CreatePDFFileViewModel.saveFile)
public final class ResultConsumer implements SuccessCallback {
    public final int kind;
    public final Object target;
    public final Object value;

    public ResultConsumer(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onSuccess(Object result) {
        // Every kind takes this branch, so result must be the saved record's Long id and value a
        // List of images, or the casts throw ClassCastException.
        switch (kind) {
            default:
                ((CreatePDFFileViewModel) target).insertFiles((Long) result, (List) value);
        }
    }
}
