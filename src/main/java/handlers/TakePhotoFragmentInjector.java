package handlers;

/**
 * TakePhotoFragment's Hilt injector (hilt-compiler's TakePhotoFragment_GeneratedInjector), implemented by the fragment component
 * b9.ComponentEntryPoint.
 */
public interface TakePhotoFragmentInjector {
}
