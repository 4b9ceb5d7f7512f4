package util.function;

/**
 * Supplies a value and may throw a checked exception.
 */
public interface Supplier {
    Object get() throws Exception;
}
