/*
 * Holds a run of quoted text as its quote character, a character array with a length, and an
 * escape character, all set once in the constructor. The array is stored as passed in, so later
 * writes to it show through this object.
 */
package text.quote;

public final class QuotedText {

    public final char quote;
    public final char[] chars;
    public final int length;
    public final char escape;

    public QuotedText(char quoteChar, char[] data, int len, char escapeCharacter) {
        quote = quoteChar;
        chars = data;
        length = len;
        escape = escapeCharacter;
    }

}
