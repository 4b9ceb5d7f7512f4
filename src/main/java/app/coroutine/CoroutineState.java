/*
 * Three named coroutine states, with no fields or behavior of their own.
 */
package app.coroutine;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
