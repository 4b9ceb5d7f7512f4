/*
 * An immutable object identifier kept as its dotted decimal string. Every constructor validates
 * that string, and the string alone decides equality and hashing.
 */
package asn1.oid;

import java.util.concurrent.ConcurrentHashMap;

import text.HashUtil;

public final class ObjectIdentifier extends Asn1Object {

    public final String value;

    static {
        // BouncyCastle's ASN1UniversalType for this class (tag 6) was built here and dropped; that type is package-private
        new ConcurrentHashMap<>();
    }

    /**
     * Appends a validated branch to the parent's value: parent "1.2" with branch "840" gives
     * "1.2.840". The whole branch is checked from index 0, so it may itself hold several dotted
     * arcs.
     */
    public ObjectIdentifier(ObjectIdentifier parent, String branch) {
        if (!OidValidator.isValidOidString(0, branch)) {
            throw new IllegalArgumentException(HashUtil.concat("string ", branch,
                    " not a valid OID branch"));
        }
        value = parent.value + "." + branch;
    }

    public ObjectIdentifier(String string) {
        // The first arc has to be one digit from 0 to 2 followed by a dot, and the rest is
        // validated from index 2. So "1.2.840" passes, while "3.1", "12.3" and "1." (shorter than
        // three characters) all fail.
        boolean other = string.length() >= 3 && string.charAt(1) == '.';
        int first = other ? string.charAt(0) - '0' : -1;
        if (!(first >= 0 && first <= 2 && OidValidator.isValidOidString(2, string)))
            throw new IllegalArgumentException(HashUtil.concat("string ", string, " not an OID"));
        this.value = string;
    }

    @Override
    public boolean matches(Asn1Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ObjectIdentifier)) {
            return false;
        }
        String that = ((ObjectIdentifier) other).value;
        return value.equals(that);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
