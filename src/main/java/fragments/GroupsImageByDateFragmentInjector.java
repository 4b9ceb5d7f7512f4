package fragments;

/**
 * GroupsImageByDateFragment's Hilt injector (hilt-compiler's GroupsImageByDateFragment_GeneratedInjector), implemented by the fragment component
 * core.FragmentCImpl.
 */
public interface GroupsImageByDateFragmentInjector {
}
