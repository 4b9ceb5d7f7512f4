package app.dialog;

/**
 * InfoPdfFileDialog's Hilt injector, implemented by the fragment component core.FragmentCImpl.
 */
public interface InfoPdfFileDialogInjector {

}
