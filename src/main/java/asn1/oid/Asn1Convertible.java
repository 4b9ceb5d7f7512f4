/*
 * Contract for any value that can yield an Asn1Object, which Asn1Object.equals relies on.
 */
package asn1.oid;

public interface Asn1Convertible {

    Asn1Object asObject();
}
