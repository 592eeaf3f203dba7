/*
 * Holds a mutable country entry for phone input: a display label, the country name, its code and
 * an extension. It can be created empty and filled through setters, or created fully.
 */
package com.meltalin.link.model;

public final class PhoneCountry {
    private String countryCode;
    private String countryName;
    private String countryNameWithCode;
    private String extension;

    public PhoneCountry() {
        // Chains to the full constructor with every value null, so an empty instance returns null
        // from all getters until it is filled.
        this(null, null, null, null);
    }

    /**
     * The combined label comes first and the extension last; the four values are stored
     * independently and nothing keeps them consistent with each other.
     */
    public PhoneCountry(String countryNameWithCode, String countryName, String countryCode, String extension) {
        this.countryNameWithCode = countryNameWithCode;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.extension = extension;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final String getCountryNameWithCode() {
        return this.countryNameWithCode;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Updating the country name or code does not update this label, so callers must keep them in
     * step.
     */
    public final void setCountryNameWithCode(String countryNameWithCode) {
        this.countryNameWithCode = countryNameWithCode;
    }

    public final void setExtension(String extension) {
        this.extension = extension;
    }
}
