package text.quote;

public final class QuotedText {

    public final char quote;
    public final char[] chars;
    public final int length;
    public final char escape;

    public QuotedText(char q, char[] data, int len, char escapeCharacter) {
        quote = q;
        chars = data;
        length = len;
        escape = escapeCharacter;
    }

}
