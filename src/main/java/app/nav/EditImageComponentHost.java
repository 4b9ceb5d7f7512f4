package app.nav;

/**
 * EditImageFragment's Hilt injector (hilt-compiler's EditImageFragment_GeneratedInjector), implemented by the fragment component
 * core.FragmentCImpl.
 */
public interface EditImageComponentHost {
}
