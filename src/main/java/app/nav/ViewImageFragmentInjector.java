package app.nav;

/**
 * ViewImageFragment's Hilt injector (hilt-compiler's ViewImageFragment_GeneratedInjector), implemented by the fragment
 * component.
 */
public interface ViewImageFragmentInjector {
}
