/*
 * Callback interface with a single no-argument onFinish notification.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

public interface FinishListener {
    void onFinish();
}
