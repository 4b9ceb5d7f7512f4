package app.nav;

/**
 * CreatePDFFragment's Hilt injector (hilt-compiler's CreatePDFFragment_GeneratedInjector), implemented by the fragment component
 * core.FragmentCImpl.
 */
public interface CreatePdfComponentHost {
}
