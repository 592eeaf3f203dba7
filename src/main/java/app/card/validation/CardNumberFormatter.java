/*
 * Groups a card number in fours with spaces; 19 characters plus four separators give the maximum
 * length 23.
 */
package app.card.validation;

import kotlin.Pair;

public final class CardNumberFormatter extends TextFormatter {

    public static final CardNumberFormatter.CompanionHolder Companion = new CompanionHolder();

    @Override
    public char separator() {
        return ' ';
    }


    @Override
    public int maxLength() {
        return 23;
    }

    @Override
    public Pair<String, Integer> format(String text, int cursor) {
        return this.insertSeparators(text, ' ', cursor, 4, 19);
    }

    public static final class CompanionHolder {
        private CompanionHolder() {
        }

    }
}
