package handlers;

/**
 * SelectImageFragment's Hilt injector (hilt-compiler's SelectImageFragment_GeneratedInjector), implemented by the fragment component
 * core.FragmentCImpl.
 */
public interface SelectImageFragmentInjector {
}
