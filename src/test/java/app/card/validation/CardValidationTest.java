/*
 * Checks the card-entry helpers: number length and Luhn check, brand detection from the leading
 * digits, expiry shape and date, CVV length, and the formatters that add separators while the user
 * types. Each validator is pinned to a fixed "today", so the expiry results do not depend on when
 * the tests run.
 */
package app.card.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class CardValidationTest {
    /**
     * Calendar months are zero-based, hence month - 1. For example, (2024, 6) pins today to June
     * 15, 2024.
     */
    private static CardFieldValidator validatorOn(int year, int month) {
        Calendar today = Calendar.getInstance();
        today.set(year, month - 1, 15);
        return new CardFieldValidator(today);
    }

    @Test
    public void cardNumberNeedsLengthAndLuhn() {
        CardFieldValidator v = validatorOn(2024, 6);
        assertTrue(v.isValidCardNumber("4242424242424242"));
        assertTrue(v.isValidCardNumber("378282246310005"));
        // This number differs from the valid one above only in its last, check digit, so the Luhn
        // check rejects it.
        assertFalse(v.isValidCardNumber("4242424242424241"));
        assertFalse(v.isValidCardNumber("42424242426"));
    }

    @Test
    public void brandFromPrefix() {
        CardBrandDetector d = new CardBrandDetector();
        assertEquals(CardType.VISA, d.detect("4242424242424242"));
        assertEquals(CardType.MASTER_CARD, d.detect("5555555555554444"));
        // A number starting with 2223 falls in the 2-series range, so it still counts as
        // MASTER_CARD.
        assertEquals(CardType.MASTER_CARD, d.detect("2223003122003222"));
        assertEquals(CardType.AMEX, d.detect("378282246310005"));
        assertEquals(CardType.JCB, d.detect("3530111333300000"));
        assertEquals(CardType.UNKNOWN, d.detect(""));
    }

    @Test
    public void expiryShapeMonthYearAndNotExpired() {
        CardFieldValidator v = validatorOn(2024, 6);
        assertTrue(v.isValidExpiryDate("12/25"));
        assertFalse(v.isValidExpiryDate("1225"));
        assertTrue(v.isValidMonth("1") && v.isValidMonth("12"));
        assertFalse(v.isValidMonth("13") || v.isValidMonth("0"));
        assertTrue(v.isValidYear("25"));
        assertFalse(v.isValidYear("2025"));
        // A card stays valid through its expiry month: with today on June 15, 2024, 06/2024 passes
        // and 05/2024 fails.
        assertTrue(v.isNotExpired("06", "2024"));
        assertFalse(validatorOn(2024, 6).isNotExpired("05", "2024"));
    }

    @Test
    public void cvvIsThreeOrFourDigits() {
        CardFieldValidator v = validatorOn(2024, 6);
        assertTrue(v.isValidCvv("123") && v.isValidCvv("1234"));
        assertFalse(v.isValidCvv("12") || v.isValidCvv("12a") || v.isValidCvv("12345"));
    }

    @Test
    public void formattersInsertSeparators() {
        // The number formatter puts a space after every fourth digit, and the expiry formatter
        // puts a slash after the two month digits.
        assertEquals("4242 4242 42", new CardNumberFormatter().format("4242424242", 6).getFirst());
        assertEquals(Integer.valueOf(1), new CardNumberFormatter().format("4242424242", 6).getSecond());
        assertEquals("12/25", new ExpiryDateFormatter().format("1225", 4).getFirst());
    }
}
