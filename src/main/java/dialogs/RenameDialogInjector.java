package dialogs;

/**
 * RenamePDFFileDialog's Hilt injector (hilt-compiler's RenamePDFFileDialog_GeneratedInjector), implemented by the fragment component
 * core.FragmentCImpl.
 */
public interface RenameDialogInjector {
}
