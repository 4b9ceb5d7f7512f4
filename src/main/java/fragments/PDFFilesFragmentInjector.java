package fragments;

/**
 * PDFFilesFragment's Hilt injector (hilt-compiler's PDFFilesFragment_GeneratedInjector), implemented by the fragment component
 * core.FragmentCImpl.
 */
public interface PDFFilesFragmentInjector {
}
