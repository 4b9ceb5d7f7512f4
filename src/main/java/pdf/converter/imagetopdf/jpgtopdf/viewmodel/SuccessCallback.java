/*
 * Callback that receives each result value from BaseViewModel's Single and Flowable subscriptions.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

public interface SuccessCallback {
    void onSuccess(Object obj);
}
