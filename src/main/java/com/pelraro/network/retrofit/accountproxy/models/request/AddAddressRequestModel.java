package com.pelraro.network.retrofit.accountproxy.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AddAddressRequestModel {
        @Expose
    @SerializedName("addressAlias")
    private String addressAlias;

        @Expose
    @SerializedName("addressId")
    private String addressId;

        /**
         * The key must stay exactly addressLatitute to match the JSON field name. The value goes
         * out as a JSON string, not a number, e.g. "12.97" rather than 12.97.
         */
        @Expose
    @SerializedName("addressLatitute")
    private String addressLatitute;

        @Expose
    @SerializedName("addressLineOne")
    private String addressLineOne;

        @Expose
    @SerializedName("addressLineTwo")
    private String addressLineTwo;

        /**
         * Same rule as latitude: the key stays exactly addressLongitute, and the value is sent as
         * a string.
         */
        @Expose
    @SerializedName("addressLongitute")
    private String addressLongitute;

        @Expose
    @SerializedName("city")
    private String city;

        @Expose
    @SerializedName("country")
    private String country;

        /**
         * Boxed Booleans: under Gson's default settings a null value leaves the key out of the
         * JSON, which differs from sending false. This flag and deliveryAddress are set
         * independently; nothing here ties one to the other.
         */
        @Expose
    @SerializedName("defaultDeliveryAddress")
    private Boolean defaultDeliveryAddress;

        @Expose
    @SerializedName("deliveryAddress")
    private Boolean deliveryAddress;

        @Expose
    @SerializedName("state")
    private String state;

        @Expose
    @SerializedName("userId")
    private String userId;

        @Expose
    @SerializedName("zipCode")
    private String zipCode;

    /**
     * @return the addressAlias
     */
    public final String getAddressAlias() {
        return addressAlias;
    }

    /**
     * @param addressAlias the addressAlias to set
     */
    public final void setAddressAlias(String addressAlias) {
        this.addressAlias = addressAlias;
    }

    /**
     * @return the addressId
     */
    public final String getAddressId() {
        return addressId;
    }

    /**
     * @param addressId the addressId to set
     */
    public final void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * @return the addressLatitute
     */
    public final String getAddressLatitute() {
        return addressLatitute;
    }

    /**
     * @param addressLatitute the addressLatitute to set
     */
    public final void setAddressLatitute(String addressLatitute) {
        this.addressLatitute = addressLatitute;
    }

    /**
     * @return the addressLineOne
     */
    public final String getAddressLineOne() {
        return addressLineOne;
    }

    /**
     * @param addressLineOne the addressLineOne to set
     */
    public final void setAddressLineOne(String addressLineOne) {
        this.addressLineOne = addressLineOne;
    }

    /**
     * @return the addressLineTwo
     */
    public final String getAddressLineTwo() {
        return addressLineTwo;
    }

    /**
     * @param addressLineTwo the addressLineTwo to set
     */
    public final void setAddressLineTwo(String addressLineTwo) {
        this.addressLineTwo = addressLineTwo;
    }

    /**
     * @return the addressLongitute
     */
    public final String getAddressLongitute() {
        return addressLongitute;
    }

    /**
     * @param addressLongitute the addressLongitute to set
     */
    public final void setAddressLongitute(String addressLongitute) {
        this.addressLongitute = addressLongitute;
    }

    /**
     * @return the city
     */
    public final String getCity() {
        return city;
    }

    /**
     * @param city the city to set
     */
    public final void setCity(String city) {
        this.city = city;
    }

    /**
     * @return the country
     */
    public final String getCountry() {
        return country;
    }

    /**
     * @param country the country to set
     */
    public final void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return the defaultDeliveryAddress
     */
    public final Boolean getDefaultDeliveryAddress() {
        return defaultDeliveryAddress;
    }

    /**
     * @param defaultDeliveryAddress the defaultDeliveryAddress to set
     */
    public final void setDefaultDeliveryAddress(Boolean defaultDeliveryAddress) {
        this.defaultDeliveryAddress = defaultDeliveryAddress;
    }

    /**
     * @return the deliveryAddress
     */
    public final Boolean getDeliveryAddress() {
        return deliveryAddress;
    }

    /**
     * @param deliveryAddress the deliveryAddress to set
     */
    public final void setDeliveryAddress(Boolean deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * @return the state
     */
    public final String getState() {
        return state;
    }

    /**
     * @param state the state to set
     */
    public final void setState(String state) {
        this.state = state;
    }

    /**
     * @return the userId
     */
    public final String getUserId() {
        return userId;
    }

    /**
     * @param userId the userId to set
     */
    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return the zipCode
     */
    public final String getZipCode() {
        return zipCode;
    }

    /**
     * @param zipCode the zipCode to set
     */
    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }


}
