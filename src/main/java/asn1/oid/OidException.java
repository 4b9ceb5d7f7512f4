/*
 * Unchecked exception that keeps its cause in a public field and returns it from the overridden
 * getCause.
 */
package asn1.oid;

public final class OidException extends IllegalStateException {

    public final Throwable cause;

    public OidException(String message, Exception cause, int classId) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
