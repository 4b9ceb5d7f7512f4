/*
 * Root object type: each instance returns itself from asObject, and the final equals hands the
 * other side's converted form to the subclass's matches.
 */
package asn1.oid;

public abstract class Asn1Object extends AbstractAsn1Convertible {

    public abstract boolean matches(Asn1Object other);

    @Override
    public final boolean equals(Object other) {
        // Null or non-convertible arguments fail the instanceof test, so equals returns false
        // without calling matches.
        return this == other
                || other instanceof Asn1Convertible
                && matches(((Asn1Convertible) other).asObject());
    }

    @Override
    public final Asn1Object asObject() {
        return this;
    }
}
