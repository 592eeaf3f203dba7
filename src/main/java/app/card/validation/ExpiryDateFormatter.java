/*
 * Formats expiry input as two characters, a slash, two more: with group 2 and limit 4 only one
 * slash is added, so "abcd" becomes "ab/cd", five characters.
 */
package app.card.validation;

import kotlin.Pair;

public final class ExpiryDateFormatter extends TextFormatter {

    public static final ExpiryDateFormatter.CompanionHolder Companion = new CompanionHolder();
    @Override
    public Pair<String, Integer> format(String text, int cursor) {
        return this.insertSeparators(text, '/', cursor, 2, 4);
    }

    @Override
    public char separator() {
        return '/';
    }

    @Override
    public int maxLength() {
        return 5;
    }

    public static final class CompanionHolder {
        private CompanionHolder() {
        }

    }
}
