package fragments;

/**
 * GroupsImageByDateFragment's Hilt injector (hilt-compiler's GroupsImageByDateFragment_GeneratedInjector), implemented by the fragment component
 * b9.ComponentEntryPoint.
 */
public interface GroupsImageByDateFragmentInjector {
}
