/*
 * Stand-in for androidx.room:room-rxjava3 (not served by any registry): the exception Room's Rx queries throw
 * when a query for one row finds none.
 */
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
