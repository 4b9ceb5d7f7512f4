package fragments;

/**
 * PDFFilesFragment's Hilt injector (hilt-compiler's PDFFilesFragment_GeneratedInjector), implemented by the fragment component
 * b9.ComponentEntryPoint.
 */
public interface PDFFilesFragmentInjector {
}
