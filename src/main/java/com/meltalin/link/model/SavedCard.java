/*
 * Holds an immutable saved payment card: its reference ids, brand, holder name, expiry, a primary
 * flag and the leading digits. All nine values are set once in the constructor.
 */
package com.meltalin.link.model;

public final class SavedCard {
    private final String cardNumber;
    private final String cardRef;
    private final String brand;
    private final String expMonth;
    private final String expYear;
    private final String first6;
    private final String name;
    private final boolean primaryCard;
    private final String userSaveCardId;

    /**
     * There are nine positional arguments, and eight of them are strings, so swapping two of them
     * compiles without error; the order is number, ref, saved-card id, brand, primary flag, name,
     * month, year, first6.
     */
    public SavedCard(String cardNumber, String cardRef, String userSaveCardId, String brand, boolean primaryCard, String name, String expMonth, String expYear, String first6) {
        this.cardNumber = cardNumber;
        this.cardRef = cardRef;
        this.userSaveCardId = userSaveCardId;
        this.brand = brand;
        this.primaryCard = primaryCard;
        this.name = name;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.first6 = first6;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final String getCardRef() {
        return this.cardRef;
    }

    /**
     * Expiry month and year are kept as the strings supplied, with no parsing or range checks.
     */
    public final String getExpMonth() {
        return this.expMonth;
    }

    public final String getExpYear() {
        return this.expYear;
    }

    public final String getFirst6() {
        return this.first6;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * A primitive boolean, so it is never null and is false unless true is passed in.
     */
    public final boolean getPrimaryCard() {
        return this.primaryCard;
    }

    public final String getUserSaveCardId() {
        return this.userSaveCardId;
    }
}
