/*
 * Abstract Asn1Object that is also a raw Iterable and declares no members of its own.
 */
package asn1.oid;

public abstract class Asn1Collection extends Asn1Object implements Iterable {

}
