package text;

/**
 * The string and hash helpers that the minified build outlined from its callers.
 */
public final class HashUtil {
    public static String concat(String text, int number) {
        return text + number;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
