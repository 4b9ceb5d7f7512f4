package asn1.oid;

import java.util.concurrent.ConcurrentHashMap;

import asn1type.UniversalType;

public final class ObjectIdentifier extends Asn1Object {

    public final String value;

    static {
        new UniversalType(ObjectIdentifier.class, 6, 13);
        new ConcurrentHashMap<>();
    }

    public ObjectIdentifier(ObjectIdentifier parent, String branch) {
        if (!OidValidator.isValidOidString(0, branch)) {
            throw new IllegalArgumentException(com.google.android.material.motion.b_2.i("string ", branch,
                    " not a valid OID branch"));
        }
        value = ((parent.value) + (".")) + (branch);
    }

    public ObjectIdentifier(String string) {
        boolean other = string.length() >= 3 && string.charAt(1) == '.';
        int first = other ? string.charAt(0) - '0' : -1;
        if (!((((first >= 0 && first <= 2) && OidValidator.isValidOidString(2, string)))))
            throw new IllegalArgumentException(com.google.android.material.motion.b_2.i("string ", string, " not an OID"));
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
