package app.nav;

/**
 * CropImageFragment's Hilt injector (hilt-compiler's CropImageFragment_GeneratedInjector), implemented by the fragment component
 * b9.ComponentEntryPoint.
 */
public interface CropImageComponentHost {
}
