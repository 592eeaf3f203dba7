/*
 * Brands CardBrandDetector can return, with UNKNOWN when nothing matches.
 */
package app.card.validation;

public enum CardType {
    VISA, MASTER_CARD, JCB, AMEX, UNKNOWN;

    private CardType() {
    }
}
