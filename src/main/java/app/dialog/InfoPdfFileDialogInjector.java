package app.dialog;

/**
 * InfoPdfFileDialog's Hilt injector, implemented by the fragment component b9.ComponentEntryPoint.
 */
public interface InfoPdfFileDialogInjector {

}
