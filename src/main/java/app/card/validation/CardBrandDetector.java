/*
 * Classifies a card number by its leading digits, testing Visa, then Amex, then JCB, then
 * Mastercard, and returning the first brand whose ranges match the prefix, or UNKNOWN. A prefix
 * matches when either string starts with the other, so partial input can already yield a brand.
 */
package app.card.validation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.StringPrefixes;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

public final class CardBrandDetector {

    private static final IntRange[] visaPrefixes = new IntRange[]{new IntRange(4, 4)};
    private static final IntRange[] amexPrefixes = new IntRange[]{new IntRange(34, 34), new IntRange(37, 37)};
    private static final IntRange[] jcbPrefixes = new IntRange[]{new IntRange(3528, 3589)};

    private static final IntRange[] mastercardPrefixes = new IntRange[]{new IntRange(51, 55), new IntRange(2221, 2720)};

    public static final CardBrandDetector.CompanionHolder Companion = new CompanionHolder();

    // True when the prefix and some number of the range start with one another
    private final boolean matchesRange(String prefix, IntRange range) {
        // Every number in the range becomes its decimal string. Capacity comes from the range
        // size, falling back to 10. The 2221..2720 range builds 500 strings per call.
        List<String> rangePrefixes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();

        while(iterator.hasNext()) {
            rangePrefixes.add(String.valueOf(((IntIterator) iterator).nextInt()));
        }

        for (String rangePrefix : rangePrefixes) {
            // Both directions are needed: prefix "3" matches "34" because "34" starts with it, and
            // "4111" matches "4" because it starts with "4". Comparison is case-sensitive.
            if(StringsKt.startsWith(rangePrefix, prefix, false) || StringsKt.startsWith(prefix, rangePrefix, false))
            {
                return true;
            }
        }
        return false;
    }




    private final boolean matchesAnyRange(String prefix, IntRange[] ranges) {
        for (IntRange range : ranges) {
            if (this.matchesRange(prefix, range)) {
                return true;
            }
        }

        return false;
    }

    public final CardType detect(String cardNumber) {
        String prefix = StringPrefixes.prefix(cardNumber, 4);
        // An empty prefix would match every range, since any string starts with it, so it is
        // answered first.
        if (prefix.length() == 0) {
            return CardType.UNKNOWN;
        } else if (this.matchesAnyRange(prefix, visaPrefixes)) {
            return CardType.VISA;
        } else if (this.matchesAnyRange(prefix, amexPrefixes)) {
            return CardType.AMEX;
        } else if (this.matchesAnyRange(prefix, jcbPrefixes)) {
            return CardType.JCB;
        } else {
            return this.matchesAnyRange(prefix, mastercardPrefixes) ? CardType.MASTER_CARD : CardType.UNKNOWN;
        }
    }

    public static final class CompanionHolder {
        private CompanionHolder() {
        }

    }
}
