package dialogs;

/**
 * RenamePDFFileDialog's Hilt injector (hilt-compiler's RenamePDFFileDialog_GeneratedInjector), implemented by the fragment component
 * b9.ComponentEntryPoint.
 */
public interface RenameDialogInjector {
}
