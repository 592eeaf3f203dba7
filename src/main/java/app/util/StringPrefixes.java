package app.util;

public final class StringPrefixes {
    private StringPrefixes() {
    }

    /** The first length characters of text, or all of it when it is shorter. */
    public static String prefix(String text, int length) {
        return text.length() <= length ? text : text.substring(0, length);
    }
}
