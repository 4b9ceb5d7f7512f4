/*
 * Finds Throwable's addSuppressed(Throwable) by reflection once, at class load, and publishes it
 * in a static field.
 */
package util.exception;

import java.lang.reflect.Method;

/**
 * Looks up Throwable's addSuppressed method by reflection, if it is available.
 */
public abstract class SuppressedMethods {

    public static final Method addSuppressedMethod;

    static {
        // getMethods lists public methods only, inherited ones included.
        Method[] throwableMethods = Throwable.class.getMethods();
        Method foundAddSuppressedMethod = null;
        for ( Method method: throwableMethods) {
            if (method.getName().equals("addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Only an overload taking exactly one Throwable parameter matches, and the first
                // match ends the scan.
                if ( parameterTypes.length == 1 &&
                    parameterTypes[0].equals(Throwable.class)
                ) {
                    foundAddSuppressedMethod = method;
                    break;
                }
            }
        }
        // Null here means no match was found, so the field must be checked before it is invoked.
        addSuppressedMethod = foundAddSuppressedMethod;

        boolean hasGetSuppressedMethod = false;
        for ( Method method: throwableMethods) {
            if (method.getName().equals("getSuppressed")) {
                hasGetSuppressedMethod = true;
                break;
            }
        }
    }
}
