package text;

/**
 * String concatenation and hash-code helpers.
 */
public final class HashUtil {
    public static String concat(String text, int number) {
        return text + number;
    }

    /** (first + second) * third + fourth: one step of a generated hashCode. */
    public static int combine(int first, int second, int third, int fourth) {
        // int arithmetic wraps on overflow, which a hash tolerates. Example: (1 + 2) * 31 + 4 =
        // 97.
        return (first + second) * third + fourth;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
