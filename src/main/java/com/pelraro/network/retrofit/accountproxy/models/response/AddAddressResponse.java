/*
 * Holds one address record that Gson fills from JSON keys named like its fields. Coordinates and
 * timestamps are kept as strings, the two delivery flags as nullable Booleans, and a selected flag
 * has no JSON key at all. Callers read and change every field through plain getters and setters,
 * and no method checks or converts a value. AddressListResponse exposes a list of these under its
 * records key. Because the class implements Serializable, Java serialization also carries it, and
 * selected goes along with the JSON-backed fields.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every JSON key is optional. A missing key leaves its field at the initializer: null for most
 * fields, and an empty string for city, country, countryName, state and stateName.
 */
public final class AddAddressResponse implements Serializable {
    
    @Expose
    @SerializedName("addressAlias")
    private String addressAlias;
    
    @Expose
    @SerializedName("addressId")
    private String addressId;
    
    /**
     * Latitude and longitude arrive as text rather than numbers. Any caller that needs arithmetic
     * has to parse them and cope with null or malformed strings itself.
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
    
    @Expose
    @SerializedName("addressLocation")
    private String addressLocation;
    
    @Expose
    @SerializedName("addressLongitute")
    private String addressLongitute;
    
    /**
     * The empty-string default only survives when the key is absent. Gson's reflective binding
     * writes an explicit JSON null over it, so getCity can still return null.
     */
    @Expose
    @SerializedName("city")
    private String city = "";
    
    @Expose
    @SerializedName("country")
    private String country = "";
    
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    
    @Expose
    @SerializedName("countryName")
    private String countryName = "";
    
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    
    /**
     * A boxed Boolean stays null when its key is missing. Unboxing the getter result in an if or a
     * boolean assignment then throws a NullPointerException.
     */
    @Expose
    @SerializedName("defaultDeliveryAddress")
    private Boolean defaultDeliveryAddress;
    
    @Expose
    @SerializedName("deliveryAddress")
    private Boolean deliveryAddress;
    private boolean selected;
    
    @Expose
    @SerializedName("state")
    private String state = "";
    
    @Expose
    @SerializedName("stateCode")
    private String stateCode;
    
    @Expose
    @SerializedName("stateName")
    private String stateName = "";
    
    @Expose
    @SerializedName("tenantId")
    private String tenantId;
    
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    
    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;
    
    @Expose
    @SerializedName("userId")
    private String userId;
    
    @Expose
    @SerializedName("zipCode")
    private String zipCode;
    
    /**
     * Gson calls this no-argument constructor when it builds an instance. That is what makes the
     * empty-string initializers run before the JSON values are copied in.
     */
    public AddAddressResponse() {
        super();
    }
    
    public final String getAddressAlias() {
        return this.addressAlias;
    }
    
    public final String getAddressId() {
        return this.addressId;
    }
    
    public final String getAddressLatitute() {
        return this.addressLatitute;
    }
    
    public final String getAddressLineOne() {
        return this.addressLineOne;
    }
    
    public final String getAddressLineTwo() {
        return this.addressLineTwo;
    }
    
    public final String getAddressLocation() {
        return this.addressLocation;
    }
    
    public final String getAddressLongitute() {
        return this.addressLongitute;
    }
    
    public final String getCity() {
        return this.city;
    }
    
    public final String getCountry() {
        return this.country;
    }
    
    public final String getCountryCode() {
        return this.countryCode;
    }
    
    public final String getCountryName() {
        return this.countryName;
    }
    
    public final String getCreatedAt() {
        return this.createdAt;
    }
    
    public final String getCreatedBy() {
        return this.createdBy;
    }
    
    public final Boolean getDefaultDeliveryAddress() {
        return this.defaultDeliveryAddress;
    }
    
    public final Boolean getDeliveryAddress() {
        return this.deliveryAddress;
    }
    
    public final boolean getSelected() {
        return this.selected;
    }
    
    public final String getState() {
        return this.state;
    }
    
    public final String getStateCode() {
        return this.stateCode;
    }
    
    public final String getStateName() {
        return this.stateName;
    }
    
    public final String getTenantId() {
        return this.tenantId;
    }
    
    public final String getUpdatedAt() {
        return this.updatedAt;
    }
    
    public final String getUpdatedBy() {
        return this.updatedBy;
    }
    
    public final String getUserId() {
        return this.userId;
    }
    
    public final String getZipCode() {
        return this.zipCode;
    }
    
    public final void setAddressAlias(String addressAlias) {
        this.addressAlias = addressAlias;
    }
    
    public final void setAddressId(String addressId) {
        this.addressId = addressId;
    }
    
    public final void setAddressLatitute(String addressLatitute) {
        this.addressLatitute = addressLatitute;
    }
    
    public final void setAddressLineOne(String addressLineOne) {
        this.addressLineOne = addressLineOne;
    }
    
    public final void setAddressLineTwo(String addressLineTwo) {
        this.addressLineTwo = addressLineTwo;
    }
    
    public final void setAddressLocation(String addressLocation) {
        this.addressLocation = addressLocation;
    }
    
    public final void setAddressLongitute(String addressLongitute) {
        this.addressLongitute = addressLongitute;
    }
    
    /**
     * Null is accepted here and replaces the empty-string default. The same holds for setCountry,
     * setCountryName, setState and setStateName.
     */
    public final void setCity(String city) {
        this.city = city;
    }
    
    public final void setCountry(String country) {
        this.country = country;
    }
    
    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    
    public final void setCountryName(String countryName) {
        this.countryName = countryName;
    }
    
    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    
    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
    
    /**
     * Null is stored as given and later returned unchanged by getDefaultDeliveryAddress. The field
     * can therefore be true, false or unset.
     */
    public final void setDefaultDeliveryAddress(Boolean defaultDeliveryAddress) {
        this.defaultDeliveryAddress = defaultDeliveryAddress;
    }
    
    public final void setDeliveryAddress(Boolean deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
    
    /**
     * This is the only shown writer of selected. It leaves every JSON-backed field untouched.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    public final void setState(String state) {
        this.state = state;
    }
    
    public final void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
    
    public final void setStateName(String stateName) {
        this.stateName = stateName;
    }
    
    public final void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
    
    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
    
    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
    
    public final void setUserId(String userId) {
        this.userId = userId;
    }
    
    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
