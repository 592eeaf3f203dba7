/*
 * Carries an appointment's address as read from JSON by Gson and lets it travel between Android
 * components as a Parcelable. Gson fills the fields through the no-argument constructor;
 * writeToParcel flattens them into a Parcel, and the Parcel constructor, reached through CREATOR,
 * rebuilds them in the same sequence. Only the twelve String and three Boolean fields make the
 * round trip: the alias, country name and state name are left out of the Parcel and come back
 * null.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AppointmentAddressResponse implements Parcelable {

     /**
      * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
      * its type is the nested class of the same name.
      */
     public static final CREATOR CREATOR = new CREATOR();

     /**
      * Declared as Object, so Gson stores whatever JSON type arrives: a String for text, a Double
      * for a number, a map for an object, or null. Callers must check the type before casting.
      */
     @Expose
     @SerializedName("addressAlias")
     private Object addressAlias;

     @Expose
     @SerializedName("countryName")
     private Object countryName;

     @Expose
     @SerializedName("stateName")
     private Object stateName;

     @Expose
     @SerializedName("appointmentAddressId")
     private String appointmentAddressId;
     @Expose
     @SerializedName("appointmentId")
     private String appointmentId;
     @Expose
     @SerializedName("tenantId")
     private String tenantId;
     @Expose
     @SerializedName("addressLineOne")
     private String addressLineOne;
     @Expose
     @SerializedName("addressLineTwo")
     private String addressLineTwo;
     @Expose
     @SerializedName("addressLongitute")
     private String addressLongitute;
     @Expose
     @SerializedName("addressLatitute")
     private String addressLatitute;
     @Expose
     @SerializedName("addressLocation")
     private String addressLocation;
     @Expose
     @SerializedName("countryCode")
     private String countryCode;
     @Expose
     @SerializedName("stateCode")
     private String stateCode;
     @Expose
     @SerializedName("city")
     private String city;
     @Expose
     @SerializedName("zipCode")
     private String zipCode;
     /**
      * Boxed Booleans keep three states, with null meaning the key was absent or null in the JSON;
      * unboxing one into a boolean would throw on null.
      */
     @Expose
     @SerializedName("defaultDeliveryAddress")
     private Boolean defaultDeliveryAddress;

     @Expose
     @SerializedName("deliveryAddress")
     private Boolean deliveryAddress;

     @Expose
     @SerializedName("saveAddressForFuture")
     private Boolean saveAddressForFuture;

     /**
      * Zero means the flattened form holds no file descriptors.
      */
     @Override
     public int describeContents() {
          return 0;
     }

     public final Object getAddressAlias() {
          return addressAlias;
     }

     public final String getAddressLatitute() {
          return addressLatitute;
     }

     public final String getAddressLineOne() {
          return addressLineOne;
     }

     public final String getAddressLineTwo() {
          return addressLineTwo;
     }

     public final String getAddressLocation() {
          return addressLocation;
     }

     public final String getAddressLongitute() {
          return addressLongitute;
     }

     public final String getAppointmentAddressId() {
          return appointmentAddressId;
     }

     public final String getAppointmentId() {
          return appointmentId;
     }

     public final String getCity() {
          return city;
     }

     public final String getCountryCode() {
          return countryCode;
     }

     public final Object getCountryName() {
          return countryName;
     }

     public final Boolean getDefaultDeliveryAddress() {
          return defaultDeliveryAddress;
     }

     public final Boolean getDeliveryAddress() {
          return deliveryAddress;
     }

     public final Boolean getSaveAddressForFuture() {
          return saveAddressForFuture;
     }

     public final String getStateCode() {
          return stateCode;
     }

     public final Object getStateName() {
          return stateName;
     }

     public final String getTenantId() {
          return tenantId;
     }

     public final String getZipCode() {
          return zipCode;
     }

     public final void setAddressAlias(Object addressAlias) {
          this.addressAlias = addressAlias;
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

     public final void setAppointmentAddressId(String appointmentAddressId) {
          this.appointmentAddressId = appointmentAddressId;
     }

     public final void setAppointmentId(String appointmentId) {
          this.appointmentId = appointmentId;
     }

     public final void setCity(String city) {
          this.city = city;
     }

     public final void setCountryCode(String countryCode) {
          this.countryCode = countryCode;
     }

     public final void setCountryName(Object countryName) {
          this.countryName = countryName;
     }

     public final void setDefaultDeliveryAddress(Boolean defaultDeliveryAddress) {
          this.defaultDeliveryAddress = defaultDeliveryAddress;
     }

     public final void setDeliveryAddress(Boolean deliveryAddress) {
          this.deliveryAddress = deliveryAddress;
     }

     public final void setSaveAddressForFuture(Boolean saveAddressForFuture) {
          this.saveAddressForFuture = saveAddressForFuture;
     }

     public final void setStateCode(String stateCode) {
          this.stateCode = stateCode;
     }

     public final void setStateName(Object stateName) {
          this.stateName = stateName;
     }

     public final void setTenantId(String tenantId) {
          this.tenantId = tenantId;
     }

     public final void setZipCode(String zipCode) {
          this.zipCode = zipCode;
     }

     /**
      * flags is ignored; the write sequence here is the contract the Parcel constructor reads
      * back, so each write must stay matched with a read in the same position.
      */
     @Override
     public void writeToParcel(Parcel parcel, int flags) {
          // Example: if zipCode were written before city, a reader would put the zip into city and
          // the city into zipCode with no error, since both are Strings.
          parcel.writeString(appointmentAddressId);
          parcel.writeString(appointmentId);
          parcel.writeString(tenantId);
          parcel.writeString(addressLineOne);
          parcel.writeString(addressLineTwo);
          parcel.writeString(addressLongitute);
          parcel.writeString(addressLatitute);
          parcel.writeString(addressLocation);
          parcel.writeString(countryCode);
          parcel.writeString(stateCode);
          parcel.writeString(city);
          parcel.writeString(zipCode);
          // writeValue records a type tag before the value, which lets a null Boolean survive the
          // trip where a primitive write could not.
          parcel.writeValue(defaultDeliveryAddress);
          parcel.writeValue(deliveryAddress);
          parcel.writeValue(saveAddressForFuture);
     }

     /**
      * Needed by Gson and by the Parcel constructor's this() call; it sets nothing, so every field
      * starts null.
      */
     public AppointmentAddressResponse() {
     }

     /**
      * Reads fields in exactly the order writeToParcel wrote them; the three Object fields are
      * never read, so they remain null.
      */
     public AppointmentAddressResponse(Parcel parcel) {
          this();
          appointmentAddressId = parcel.readString();
          appointmentId = parcel.readString();
          tenantId = parcel.readString();
          addressLineOne = parcel.readString();
          addressLineTwo = parcel.readString();
          addressLongitute = parcel.readString();
          addressLatitute = parcel.readString();
          addressLocation = parcel.readString();
          countryCode = parcel.readString();
          stateCode = parcel.readString();
          city = parcel.readString();
          zipCode = parcel.readString();
          // Boolean.TYPE is the primitive boolean class, whose getClassLoader() returns null; that
          // is enough here because Boolean is a platform class.
          Object value = parcel.readValue(Boolean.TYPE.getClassLoader());
          // Anything other than a Boolean, including a written null, becomes null instead of
          // raising a ClassCastException.
          defaultDeliveryAddress = (Boolean)(value instanceof Boolean ? value : null);
          value = parcel.readValue(Boolean.TYPE.getClassLoader());
          deliveryAddress = (Boolean)(value instanceof Boolean ? value : null);
          value = parcel.readValue(Boolean.TYPE.getClassLoader());
          saveAddressForFuture = (Boolean)(value instanceof Boolean ? value : null);
     }

     /**
      * Factory Android calls to rebuild one instance from a Parcel or to size an array of them.
      */
     public static final class CREATOR implements Parcelable.Creator<AppointmentAddressResponse> {
          @Override
          public AppointmentAddressResponse createFromParcel(Parcel parcel) {
               return new AppointmentAddressResponse(parcel);
          }

          @Override
          public AppointmentAddressResponse[] newArray(int size) {
               // Returns an array of nulls of the requested length.
               return new AppointmentAddressResponse[size];
          }

          /**
           * Private, so the static CREATOR field is the only instance.
           */
          private CREATOR() {
          }
     }
}
