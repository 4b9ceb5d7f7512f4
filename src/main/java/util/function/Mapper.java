package util.function;

/**
 * A function from an input to an output.
 */
public interface Mapper {
    /**
     * Transforms the input into an output.
     *
     * @param element
     *         to transform
     *
     * @return the transformed element
     */
    Object apply(Object element);
}
