package asn1.oid;

public abstract class OidValidator extends Asn1Object {

    public static boolean isValidOidString(int lowerBound, String value) {
        int end = value.length();
        int totalTokens = 0;
        // walk backwards from the end down to lowerBound, counting the digits of each branch
        while (true) {
            int i = end - 1;
            if (i < lowerBound) {
                break;
            }
            char ch = value.charAt(i);
            if (ch == '.') {
                // an empty branch or a multi-digit branch with a leading zero is invalid
                if (totalTokens == 0 || totalTokens > 1 && value.charAt(end) == '0') {
                    return false;
                }
                totalTokens = 0;
            } else {
                if ('0' > ch || ch > '9') {
                    return false;
                }
                totalTokens++;
            }
            end = i;
        }
        return totalTokens != 0 && (totalTokens <= 1 || value.charAt(end) != '0');
    }
}
