package app.nav;

/**
 * CreatePDFFragment's Hilt injector (hilt-compiler's CreatePDFFragment_GeneratedInjector), implemented by the fragment component
 * b9.ComponentEntryPoint.
 */
public interface CreatePdfComponentHost {
}
