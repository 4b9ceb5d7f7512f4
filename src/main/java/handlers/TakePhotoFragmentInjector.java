package handlers;

/**
 * TakePhotoFragment's Hilt injector (hilt-compiler's TakePhotoFragment_GeneratedInjector), implemented by the fragment component
 * core.FragmentCImpl.
 */
public interface TakePhotoFragmentInjector {
}
