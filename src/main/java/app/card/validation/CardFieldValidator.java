/*
 * Validates card form fields one at a time: number length plus Luhn checksum, expiry text shape,
 * month, two-digit year, CVV, and whether a month and four-digit year lie ahead of the injected
 * today Calendar, which isNotExpired changes in place.
 */
package app.card.validation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.text.StringsKt;

public final class CardFieldValidator {

    private final Calendar today;

    public CardFieldValidator(Calendar today) {
        this.today = today;
    }

    public boolean isValidCardNumber(String value) {
        // The length test short-circuits, so the checksum runs only on 12 to 19 characters.
        return value.length() >= 12 && value.length() <= 19 && isLuhnValid(value);
    }

    // Luhn Algorithm
    private boolean isLuhnValid(String number) {
        return luhnSum(number) % 10 == 0;
    }

    private int luhnSum(String number) {
        int sum=0;
        for (int value : doubleAlternateDigits(number)) {
            sum += value;
        }
        return sum;
    }

    private List<Integer> doubleAlternateDigits(String number) {
        List<Integer> doubled = new ArrayList<>();
        int position = 0;

        for (int digit : toDigits(number)) {
            // The last digit is kept and every second one before it doubled: for "18", position 0
            // gives 3 (odd, 1 doubled to 2), position 1 gives 2 (even, 8 kept), sum 10, valid.
            // Subtracting 9 from a doubled digit of 5 or more gives its digit sum (7, 14, 5).
            int doubledDigit = (number.length() - position + 1) % 2 == 0
                    ? digit
                    : digit >= 5
                    ? digit * 2 - 9
                    : digit * 2;

            doubled.add(doubledDigit);
            position++;
        }

        return doubled;
    }

    private List<Integer> toDigits(String number) {
        List<Integer> digits = new ArrayList<>(number.length());
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            // Non-digit characters are not rejected here; getNumericValue gives -1 or, for
            // letters, 10 and up, and that value enters the sum.
            digits.add(Character.getNumericValue(c));
        }
        return digits;
    }

    public boolean isValidExpiryDate(String value) {
        return value.length() == 5 && value.charAt(2) == '/';
    }

    public boolean isValidMonth(String value) {
        return value.length()>=1 && value.length()<=2 && StringsKt.toIntOrNull(value) != null &&
                Integer.parseInt(value) >= 1 && Integer.parseInt(value) <= 12;
    }

    public boolean isValidYear(String value) {
        return value.length() == 2 && StringsKt.toIntOrNull(value) != null;
    }

    public boolean isNotExpired(String month, String year) {
        Calendar cardExpiryDate;

        if (!(month.length()>=1 && month.length()<=2)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A year that passed isValidYear has two characters and must be expanded to four before
        // this call; a wrong length throws IllegalArgumentException.
        if (!(year.length() == 4)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        // Resets the caller's Calendar itself to the first of its month at 00:00:00.
        today.set(Calendar.DATE, 1);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);

        cardExpiryDate = Calendar.getInstance();
        cardExpiryDate.set(Calendar.YEAR, Integer.parseInt(year));
        cardExpiryDate.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        cardExpiryDate.set(Calendar.DATE, 1);
        // Hour 1 keeps the expiry an hour after the normalised today, so a card expiring in the
        // current month still counts as not expired.
        cardExpiryDate.set(Calendar.HOUR_OF_DAY, 1);
        cardExpiryDate.set(Calendar.MINUTE, 0);
        cardExpiryDate.set(Calendar.SECOND, 0);

        return today.before(cardExpiryDate);
    }

    public boolean isValidCvv(String value) {
        return value.length() >= 3 && value.length() <= 4 && StringsKt.toIntOrNull(value) != null;
    }

}
