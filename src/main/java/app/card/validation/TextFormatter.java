/*
 * Subclasses supply separator, maximum length and format; insertSeparators does the grouping.
 */
package app.card.validation;

import kotlin.Pair;

public abstract class TextFormatter {
    public abstract char separator();

    public abstract int maxLength();

    public abstract Pair<String, Integer> format(String text, int cursor);

    protected final Pair<String, Integer> insertSeparators(String text, char separator, int cursor, int charGroupingSize, int maxLength) {
        StringBuilder output = new StringBuilder();
        int outputCursor = 0;
        int i = 0;

        for(int length = text.length(); i < length; ++i) {
            char textChar = text.charAt(i);
            output.append(textChar);
            // A separator follows each full group while fewer than maxLength characters are
            // passed, including after the last one, so "1234" yields "1234 ".
            if ((i + 1) % charGroupingSize == 0 && i + 1 < maxLength) {
                output.append(separator);
                // The count returned is separators at or before the cursor, not a position:
                // "123456" with cursor 5 gives "1234 56" and 1.
                if (i + 1 <= cursor) {
                    ++outputCursor;
                }
            }
        }

        return new Pair<>(output.toString(), outputCursor);
    }
}
