package app.nav;

/**
 * CropImageFragment's Hilt injector (hilt-compiler's CropImageFragment_GeneratedInjector), implemented by the fragment component
 * core.FragmentCImpl.
 */
public interface CropImageComponentHost {
}
