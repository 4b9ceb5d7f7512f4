/*
 * Abstract base for Asn1Convertible that leaves asObject to its subclasses.
 */
package asn1.oid;

public abstract class AbstractAsn1Convertible implements Asn1Convertible {

}
