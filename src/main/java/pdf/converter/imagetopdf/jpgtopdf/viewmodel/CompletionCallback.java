/*
 * Callback with one no-argument onComplete method, which BaseViewModel calls when a Completable
 * finishes.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

public interface CompletionCallback {
    void onComplete();
}
