package app.util;

/**
 * Creates four thread-local slots when the class is loaded; the slots are not kept.
 */
public abstract class LocalStore {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocalArr[i] = new ThreadLocal();
        }
    }
}
