/*
 * Holds one appointment record as Gson reads it from a JSON response, and lets it pass between
 * Android components as a Parcelable. Gson fills the fields by their serialized names, starting
 * from the no-argument constructor. The Parcel constructor and writeToParcel copy a fixed subset
 * of the fields in one shared order, and CREATOR joins the two for the framework. Getters and
 * setters expose each field with no checks, so null stands for any key that the JSON or the parcel
 * did not supply.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is a boxed or reference type, so any field may be null. Callers must null-check a
 * Long or Boolean getter result before unboxing it, because unboxing null throws
 * NullPointerException.
 */
public final class AppointmentResponseNewModel implements Parcelable {
    /**
     * Android finds the creator through this public static field named CREATOR when it rebuilds
     * the object, for example in readParcelable. Renaming the field breaks unparceling.
     */
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * This nested object is parceled with writeParcelable, so AppointmentAddressResponse must
     * itself implement Parcelable for writeToParcel to compile.
     */
    @Expose
    @SerializedName("appointmentAddress")
    private AppointmentAddressResponse appointmentAddress;
    /**
     * Kept as the raw String from the JSON; this class never parses it or compares it with
     * appointmentDateMilli or appointmentDateTime.
     */
    @Expose
    @SerializedName("appointmentDate")
    private String appointmentDate;
    @Expose
    @SerializedName("appointmentDateMilli")
    private Long appointmentDateMilli;
    @Expose
    @SerializedName("appointmentDateTime")
    private String appointmentDateTime;
    @Expose
    @SerializedName("appointmentFee")
    private Long appointmentFee;
    /**
     * The element type is a wildcard, so Gson fills the list with generic values: maps for JSON
     * objects, Doubles for numbers, Strings and Booleans. This field is not written to the parcel,
     * so it is null after a parcel round trip.
     */
    @Expose
    @SerializedName("appointmentFiles")
    private List<? extends Object> appointmentFiles;
    @Expose
    @SerializedName("appointmentFor")
    private String appointmentFor;
    @Expose
    @SerializedName("appointmentId")
    private String appointmentId;
    @Expose
    @SerializedName("appointmentRating")
    private Long appointmentRating;
    @Expose
    @SerializedName("appointmentSlot")
    private String appointmentSlot;
    @Expose
    @SerializedName("appointmentTypeId")
    private String appointmentTypeId;
    @Expose
    @SerializedName("createdAt")
    private Long createdAt;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    /**
     * Travels as a boxed Long through both JSON and the parcel; no conversion to or from the
     * String date fields happens here.
     */
    @Expose
    @SerializedName("date")
    private Long date;
    @Expose
    @SerializedName("endTime")
    private Long endTime;
    @Expose
    @SerializedName("endTimeInDeviceTz")
    private Long endTimeInDeviceTz;
    @Expose
    @SerializedName("endTimeStrInDeviceTz")
    private String endTimeStrInDeviceTz;
    @Expose
    @SerializedName("hospitalId")
    private String hospitalId;
    @Expose
    @SerializedName("insuranceMemberId")
    private String insuranceMemberId;
    @Expose
    @SerializedName("insuranceProvider")
    private String insuranceProvider;
    @Expose
    @SerializedName("insuranceType")
    private String insuranceType;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives: a List, a Map, a String, a
     * Double or null. Like meetingInfo and preAppointmentTriageList, it is left out of
     * writeToParcel, so it is null in any copy rebuilt through CREATOR.
     */
    @Expose
    @SerializedName("medicationList")
    private Object medicationList;
    @Expose
    @SerializedName("meetingInfo")
    private Object meetingInfo;
    @Expose
    @SerializedName("notifiedBeforeScheduleAt")
    private String notifiedBeforeScheduleAt;
    @Expose
    @SerializedName("notifiedOneDayPriorAt")
    private String notifiedOneDayPriorAt;
    @Expose
    @SerializedName("orgConsentId")
    private String orgConsentId;
    @Expose
    @SerializedName("patientCancellationNotes")
    private String patientCancellationNotes;
    @Expose
    @SerializedName("patientConsentBy")
    private String patientConsentBy;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing.
     */
    @Expose
    @SerializedName("patientConsented")
    private Boolean patientConsented;
    @Expose
    @SerializedName("patientConsentedAt")
    private String patientConsentedAt;
    /**
     * Parceled as a typed list through PatientInfo.CREATOR, so PatientInfo must be Parcelable. A
     * null list comes back as null, and an empty list comes back as an empty ArrayList.
     */
    @Expose
    @SerializedName("patientInfo")
    private List<PatientInfo> patientInfo;
    @Expose
    @SerializedName("patientUserId")
    private String patientUserId;
    @Expose
    @SerializedName("preAppointmentTriageList")
    private Object preAppointmentTriageList;
    @Expose
    @SerializedName("provider")
    private String provider;
    @Expose
    @SerializedName("providerCancellationNotes")
    private String providerCancellationNotes;
    @Expose
    @SerializedName("providerConsentBy")
    private String providerConsentBy;
    @Expose
    @SerializedName("providerConsented")
    private Boolean providerConsented;
    @Expose
    @SerializedName("providerConsentedAt")
    private String providerConsentedAt;
    @Expose
    @SerializedName("providerRating")
    private Long providerRating;
    @Expose
    @SerializedName("providerRejectionNotes")
    private String providerRejectionNotes;
    @Expose
    @SerializedName("providerReview")
    private String providerReview;
    @Expose
    @SerializedName("providerUserId")
    private String providerUserId;
    /**
     * Separate from startTimeInDeviceTz; both are carried through JSON and the parcel, and nothing
     * here derives one from the other.
     */
    @Expose
    @SerializedName("startTime")
    private Long startTime;
    /**
     * The no-argument constructor sets this to 0 rather than null, so a JSON response without this
     * key still yields 0. An explicit JSON null, or a null read from a parcel, replaces the 0 with
     * null.
     */
    @Expose
    @SerializedName("startTimeInDeviceTz")
    private Long startTimeInDeviceTz;
    @Expose
    @SerializedName("startTimeStrInDeviceTz")
    private String startTimeStrInDeviceTz;
    /**
     * Kept as the raw number from the JSON; this class does not map it to named states.
     */
    @Expose
    @SerializedName("status")
    private Long status;
    @Expose
    @SerializedName("tenantId")
    private String tenantId;
    @Expose
    @SerializedName("timezone")
    private String timezone;
    @Expose
    @SerializedName("transactionStatus")
    private String transactionStatus;
    @Expose
    @SerializedName("updatedAt")
    private Long updatedAt;
    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;
    @Expose
    @SerializedName("videoSession")
    private String videoSession;
    @Expose
    @SerializedName("videoSessionRating")
    private Long videoSessionRating;
    /**
     * Boolean rather than boolean, so a missing key gives null rather than false; check for null
     * before using it in a condition.
     */
    @Expose
    @SerializedName("virtual")
    private Boolean virtual;

    /**
     * Gson uses this constructor to create the object, so these four defaults are in place before
     * any JSON values are copied in. The Parcel constructor also begins here.
     */
    public AppointmentResponseNewModel() {
        // The chained assignment stores 0L in startTimeInDeviceTz and keeps the same boxed value
        // in zero, which is then given to endTimeInDeviceTz.
        Long zero = this.startTimeInDeviceTz = 0L;
        this.startTimeStrInDeviceTz = "";
        this.endTimeInDeviceTz = zero;
        this.endTimeStrInDeviceTz = "";
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A parcel holds no field
     * names, so adding, removing or reordering a field must change both methods the same way, or
     * every later field reads the wrong data.
     */
    public AppointmentResponseNewModel(Parcel parcel) {
        // Applies the device-time defaults first, but each one is overwritten further down by
        // whatever the parcel holds.
        this();
        this.createdBy = parcel.readString();
        this.updatedBy = parcel.readString();
        // readValue returns the boxed object that writeValue stored, or null. The instanceof test
        // turns null, or any value that is not a Long, into null. Example: if 5L was written, 5L
        // is read back; if null was written, instanceof fails and createdAt becomes null.
        Object createdAtValue = parcel.readValue(long.class.getClassLoader());
        this.createdAt = (Long) (!(createdAtValue instanceof Long) ? null : createdAtValue);
        Object updatedAtValue = parcel.readValue(long.class.getClassLoader());
        this.updatedAt = (Long) (!(updatedAtValue instanceof Long) ? null : updatedAtValue);
        this.appointmentId = parcel.readString();
        this.patientUserId = parcel.readString();
        this.appointmentFor = parcel.readString();
        this.providerUserId = parcel.readString();
        this.hospitalId = parcel.readString();
        this.tenantId = parcel.readString();
        this.appointmentSlot = parcel.readString();
        this.appointmentDate = parcel.readString();
        Object appointmentDateMilliValue = parcel.readValue(long.class.getClassLoader());
        this.appointmentDateMilli = (Long) (!(appointmentDateMilliValue instanceof Long) ? null : appointmentDateMilliValue);
        this.appointmentDateTime = parcel.readString();
        this.appointmentTypeId = parcel.readString();
        Object dateValue = parcel.readValue(long.class.getClassLoader());
        this.date = (Long) (!(dateValue instanceof Long) ? null : dateValue);
        Object startTimeValue = parcel.readValue(long.class.getClassLoader());
        this.startTime = (Long) (!(startTimeValue instanceof Long) ? null : startTimeValue);
        Object endTimeValue = parcel.readValue(long.class.getClassLoader());
        this.endTime = (Long) (!(endTimeValue instanceof Long) ? null : endTimeValue);
        this.timezone = parcel.readString();
        this.insuranceProvider = parcel.readString();
        this.insuranceMemberId = parcel.readString();
        this.insuranceType = parcel.readString();
        // Boolean fields use the same pattern, so true, false and null all survive the round trip.
        Object virtualValue = parcel.readValue(boolean.class.getClassLoader());
        this.virtual = (Boolean) (!(virtualValue instanceof Boolean) ? null : virtualValue);
        Object statusValue = parcel.readValue(long.class.getClassLoader());
        this.status = (Long) (!(statusValue instanceof Long) ? null : statusValue);
        this.patientCancellationNotes = parcel.readString();
        this.providerCancellationNotes = parcel.readString();
        this.providerRejectionNotes = parcel.readString();
        // appointmentFee follows the Long pattern, so a null fee stays null rather than turning
        // into 0.
        Object appointmentFeeValue = parcel.readValue(long.class.getClassLoader());
        this.appointmentFee = (Long) (!(appointmentFeeValue instanceof Long) ? null : appointmentFeeValue);
        this.notifiedOneDayPriorAt = parcel.readString();
        this.notifiedBeforeScheduleAt = parcel.readString();
        this.transactionStatus = parcel.readString();
        this.orgConsentId = parcel.readString();
        Object patientConsentedValue = parcel.readValue(boolean.class.getClassLoader());
        this.patientConsented = (Boolean) (!(patientConsentedValue instanceof Boolean) ? null : patientConsentedValue);
        this.patientConsentBy = parcel.readString();
        this.patientConsentedAt = parcel.readString();
        Object providerConsentedValue = parcel.readValue(boolean.class.getClassLoader());
        this.providerConsented = (Boolean) (!(providerConsentedValue instanceof Boolean) ? null : providerConsentedValue);
        this.providerConsentBy = parcel.readString();
        this.providerConsentedAt = parcel.readString();
        // Pairs with writeTypedList in writeToParcel and builds each element through
        // PatientInfo.CREATOR.
        this.patientInfo = parcel.createTypedArrayList(PatientInfo.CREATOR);
        this.videoSession = parcel.readString();
        this.provider = parcel.readString();
        Object appointmentRatingValue = parcel.readValue(long.class.getClassLoader());
        this.appointmentRating = (Long) (!(appointmentRatingValue instanceof Long) ? null : appointmentRatingValue);
        Object videoSessionRatingValue = parcel.readValue(long.class.getClassLoader());
        this.videoSessionRating = (Long) (!(videoSessionRatingValue instanceof Long) ? null : videoSessionRatingValue);
        Object providerRatingValue = parcel.readValue(long.class.getClassLoader());
        this.providerRating = (Long) (!(providerRatingValue instanceof Long) ? null : providerRatingValue);
        this.providerReview = parcel.readString();
        // readParcelable uses this class loader to resolve the class name that writeParcelable
        // stored. A null address was written as a null name and reads back as null.
        this.appointmentAddress = parcel.readParcelable(AppointmentAddressResponse.class.getClassLoader());
        // A null written here overwrites the 0 default set by this(), so startTimeInDeviceTz can
        // still be null after unparceling.
        Object startTimeInDeviceTzValue = parcel.readValue(long.class.getClassLoader());
        this.startTimeInDeviceTz = (Long) (!(startTimeInDeviceTzValue instanceof Long) ? null : startTimeInDeviceTzValue);
        this.startTimeStrInDeviceTz = parcel.readString();
        Object endTimeInDeviceTzValue = parcel.readValue(long.class.getClassLoader());
        this.endTimeInDeviceTz = (Long) (!(endTimeInDeviceTzValue instanceof Long) ? null : endTimeInDeviceTzValue);
        this.endTimeStrInDeviceTz = parcel.readString();
    }

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getters return the stored reference itself, whether Gson, the parcel or a setter put it
     * there; no copy is made.
     */
    public final AppointmentAddressResponse getAppointmentAddress() {
        return this.appointmentAddress;
    }

    public final String getAppointmentDate() {
        return this.appointmentDate;
    }

    public final Long getAppointmentDateMilli() {
        // May be null when the JSON omitted the key or the parcel carried null; unbox only after a
        // check.
        return this.appointmentDateMilli;
    }

    public final String getAppointmentDateTime() {
        return this.appointmentDateTime;
    }

    public final Long getAppointmentFee() {
        return this.appointmentFee;
    }

    /**
     * The unchecked cast changes only the static type. It returns the stored list itself, not a
     * copy, and null passes through as null.
     */
    @SuppressWarnings("unchecked")
    public final List<Object> getAppointmentFiles() {
        return (List<Object>) this.appointmentFiles;
    }

    public final String getAppointmentFor() {
        return this.appointmentFor;
    }

    public final String getAppointmentId() {
        return this.appointmentId;
    }

    public final Long getAppointmentRating() {
        return this.appointmentRating;
    }

    public final String getAppointmentSlot() {
        return this.appointmentSlot;
    }

    public final String getAppointmentTypeId() {
        return this.appointmentTypeId;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final Long getDate() {
        return this.date;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final Long getEndTimeInDeviceTz() {
        return this.endTimeInDeviceTz;
    }

    public final String getEndTimeStrInDeviceTz() {
        return this.endTimeStrInDeviceTz;
    }

    public final String getHospitalId() {
        return this.hospitalId;
    }

    public final String getInsuranceMemberId() {
        return this.insuranceMemberId;
    }

    public final String getInsuranceProvider() {
        return this.insuranceProvider;
    }

    public final String getInsuranceType() {
        return this.insuranceType;
    }

    /**
     * Returns the raw Gson value. A JSON array arrives as a List and an object as a Map, so check
     * with instanceof before casting.
     */
    public final Object getMedicationList() {
        return this.medicationList;
    }

    public final Object getMeetingInfo() {
        return this.meetingInfo;
    }

    public final String getNotifiedBeforeScheduleAt() {
        return this.notifiedBeforeScheduleAt;
    }

    public final String getNotifiedOneDayPriorAt() {
        return this.notifiedOneDayPriorAt;
    }

    public final String getOrgConsentId() {
        return this.orgConsentId;
    }

    public final String getPatientCancellationNotes() {
        return this.patientCancellationNotes;
    }

    public final String getPatientConsentBy() {
        return this.patientConsentBy;
    }

    /**
     * Null means the value was absent, not false; using the result directly in an if statement
     * throws NullPointerException when it is null.
     */
    public final Boolean getPatientConsented() {
        return this.patientConsented;
    }

    public final String getPatientConsentedAt() {
        return this.patientConsentedAt;
    }

    /**
     * Returns the stored list, so changes made through it are visible in this object and in a
     * later writeToParcel.
     */
    public final List<PatientInfo> getPatientInfo() {
        return this.patientInfo;
    }

    public final String getPatientUserId() {
        return this.patientUserId;
    }

    public final Object getPreAppointmentTriageList() {
        return this.preAppointmentTriageList;
    }

    public final String getProvider() {
        return this.provider;
    }

    public final String getProviderCancellationNotes() {
        return this.providerCancellationNotes;
    }

    public final String getProviderConsentBy() {
        return this.providerConsentBy;
    }

    public final Boolean getProviderConsented() {
        return this.providerConsented;
    }

    public final String getProviderConsentedAt() {
        return this.providerConsentedAt;
    }

    public final Long getProviderRating() {
        return this.providerRating;
    }

    public final String getProviderRejectionNotes() {
        return this.providerRejectionNotes;
    }

    public final String getProviderReview() {
        return this.providerReview;
    }

    public final String getProviderUserId() {
        return this.providerUserId;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    /**
     * Returns 0 from the constructor default, a value from JSON or a setter, or null as described
     * at the field.
     */
    public final Long getStartTimeInDeviceTz() {
        return this.startTimeInDeviceTz;
    }

    public final String getStartTimeStrInDeviceTz() {
        return this.startTimeStrInDeviceTz;
    }

    public final Long getStatus() {
        return this.status;
    }

    public final String getTenantId() {
        return this.tenantId;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final String getTransactionStatus() {
        return this.transactionStatus;
    }

    public final Long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final String getVideoSession() {
        return this.videoSession;
    }

    public final Long getVideoSessionRating() {
        return this.videoSessionRating;
    }

    public final Boolean getVirtual() {
        return this.virtual;
    }

    /**
     * Setters store the argument as given, with no null or range check, and replace whatever value
     * Gson or the parcel set.
     */
    public final void setAppointmentAddress(AppointmentAddressResponse appointmentAddress) {
        this.appointmentAddress = appointmentAddress;
    }

    public final void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public final void setAppointmentDateMilli(Long appointmentDateMilli) {
        this.appointmentDateMilli = appointmentDateMilli;
    }

    public final void setAppointmentDateTime(String appointmentDateTime) {
        this.appointmentDateTime = appointmentDateTime;
    }

    public final void setAppointmentFee(Long appointmentFee) {
        this.appointmentFee = appointmentFee;
    }

    /**
     * Accepts a list of any element type, which getAppointmentFiles later exposes as List<Object>;
     * the list is kept by reference.
     */
    public final void setAppointmentFiles(List<? extends Object> appointmentFiles) {
        this.appointmentFiles = appointmentFiles;
    }

    public final void setAppointmentFor(String appointmentFor) {
        this.appointmentFor = appointmentFor;
    }

    public final void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public final void setAppointmentRating(Long appointmentRating) {
        this.appointmentRating = appointmentRating;
    }

    public final void setAppointmentSlot(String appointmentSlot) {
        this.appointmentSlot = appointmentSlot;
    }

    public final void setAppointmentTypeId(String appointmentTypeId) {
        this.appointmentTypeId = appointmentTypeId;
    }

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setDate(Long date) {
        this.date = date;
    }

    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public final void setEndTimeInDeviceTz(Long endTimeInDeviceTz) {
        this.endTimeInDeviceTz = endTimeInDeviceTz;
    }

    public final void setEndTimeStrInDeviceTz(String endTimeStrInDeviceTz) {
        this.endTimeStrInDeviceTz = endTimeStrInDeviceTz;
    }

    public final void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public final void setInsuranceMemberId(String insuranceMemberId) {
        this.insuranceMemberId = insuranceMemberId;
    }

    public final void setInsuranceProvider(String insuranceProvider) {
        this.insuranceProvider = insuranceProvider;
    }

    public final void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    /**
     * Any object can be stored here, but it is not parceled, so it does not survive a parcel round
     * trip.
     */
    public final void setMedicationList(Object medicationList) {
        this.medicationList = medicationList;
    }

    public final void setMeetingInfo(Object meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    public final void setNotifiedBeforeScheduleAt(String notifiedBeforeScheduleAt) {
        this.notifiedBeforeScheduleAt = notifiedBeforeScheduleAt;
    }

    public final void setNotifiedOneDayPriorAt(String notifiedOneDayPriorAt) {
        this.notifiedOneDayPriorAt = notifiedOneDayPriorAt;
    }

    public final void setOrgConsentId(String orgConsentId) {
        this.orgConsentId = orgConsentId;
    }

    public final void setPatientCancellationNotes(String patientCancellationNotes) {
        this.patientCancellationNotes = patientCancellationNotes;
    }

    public final void setPatientConsentBy(String patientConsentBy) {
        this.patientConsentBy = patientConsentBy;
    }

    public final void setPatientConsented(Boolean patientConsented) {
        this.patientConsented = patientConsented;
    }

    public final void setPatientConsentedAt(String patientConsentedAt) {
        this.patientConsentedAt = patientConsentedAt;
    }

    public final void setPatientInfo(List<PatientInfo> patientInfo) {
        this.patientInfo = patientInfo;
    }

    public final void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public final void setPreAppointmentTriageList(Object preAppointmentTriageList) {
        this.preAppointmentTriageList = preAppointmentTriageList;
    }

    public final void setProvider(String provider) {
        this.provider = provider;
    }

    public final void setProviderCancellationNotes(String providerCancellationNotes) {
        this.providerCancellationNotes = providerCancellationNotes;
    }

    public final void setProviderConsentBy(String providerConsentBy) {
        this.providerConsentBy = providerConsentBy;
    }

    public final void setProviderConsented(Boolean providerConsented) {
        this.providerConsented = providerConsented;
    }

    public final void setProviderConsentedAt(String providerConsentedAt) {
        this.providerConsentedAt = providerConsentedAt;
    }

    public final void setProviderRating(Long providerRating) {
        this.providerRating = providerRating;
    }

    public final void setProviderRejectionNotes(String providerRejectionNotes) {
        this.providerRejectionNotes = providerRejectionNotes;
    }

    public final void setProviderReview(String providerReview) {
        this.providerReview = providerReview;
    }

    public final void setProviderUserId(String providerUserId) {
        this.providerUserId = providerUserId;
    }

    public final void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Passing null removes the 0 default, and writeToParcel then writes that null.
     */
    public final void setStartTimeInDeviceTz(Long startTimeInDeviceTz) {
        this.startTimeInDeviceTz = startTimeInDeviceTz;
    }

    public final void setStartTimeStrInDeviceTz(String startTimeStrInDeviceTz) {
        this.startTimeStrInDeviceTz = startTimeStrInDeviceTz;
    }

    /**
     * Stores any number, including null; no check ties it to a set of allowed values.
     */
    public final void setStatus(Long status) {
        this.status = status;
    }

    public final void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public final void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public final void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public final void setVideoSession(String videoSession) {
        this.videoSession = videoSession;
    }

    public final void setVideoSessionRating(Long videoSessionRating) {
        this.videoSessionRating = videoSessionRating;
    }

    /**
     * A null argument returns the field to the missing-key state.
     */
    public final void setVirtual(Boolean virtual) {
        this.virtual = virtual;
    }

    /**
     * Writes the parceled fields in the order the Parcel constructor reads them back;
     * appointmentFiles, medicationList, meetingInfo and preAppointmentTriageList are not written.
     * The flags are passed on only to the nested address.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.createdBy);
        parcel.writeString(this.updatedBy);
        // writeValue writes a type tag before the value, so a null Long stays null instead of
        // becoming 0. This is why the reader can use readValue followed by an instanceof check.
        parcel.writeValue(this.createdAt);
        parcel.writeValue(this.updatedAt);
        parcel.writeString(this.appointmentId);
        parcel.writeString(this.patientUserId);
        parcel.writeString(this.appointmentFor);
        parcel.writeString(this.providerUserId);
        parcel.writeString(this.hospitalId);
        parcel.writeString(this.tenantId);
        parcel.writeString(this.appointmentSlot);
        parcel.writeString(this.appointmentDate);
        parcel.writeValue(this.appointmentDateMilli);
        parcel.writeString(this.appointmentDateTime);
        parcel.writeString(this.appointmentTypeId);
        parcel.writeValue(this.date);
        parcel.writeValue(this.startTime);
        parcel.writeValue(this.endTime);
        parcel.writeString(this.timezone);
        parcel.writeString(this.insuranceProvider);
        parcel.writeString(this.insuranceMemberId);
        parcel.writeString(this.insuranceType);
        parcel.writeValue(this.virtual);
        parcel.writeValue(this.status);
        parcel.writeString(this.patientCancellationNotes);
        parcel.writeString(this.providerCancellationNotes);
        parcel.writeString(this.providerRejectionNotes);
        parcel.writeValue(this.appointmentFee);
        parcel.writeString(this.notifiedOneDayPriorAt);
        parcel.writeString(this.notifiedBeforeScheduleAt);
        parcel.writeString(this.transactionStatus);
        parcel.writeString(this.orgConsentId);
        parcel.writeValue(this.patientConsented);
        parcel.writeString(this.patientConsentBy);
        parcel.writeString(this.patientConsentedAt);
        parcel.writeValue(this.providerConsented);
        parcel.writeString(this.providerConsentBy);
        parcel.writeString(this.providerConsentedAt);
        // writeTypedList writes the size, or -1 for null, then each element through its own
        // writeToParcel.
        parcel.writeTypedList(this.patientInfo);
        parcel.writeString(this.videoSession);
        parcel.writeString(this.provider);
        parcel.writeValue(this.appointmentRating);
        parcel.writeValue(this.videoSessionRating);
        parcel.writeValue(this.providerRating);
        parcel.writeString(this.providerReview);
        // writeParcelable records the concrete class name and then the address's own fields, so
        // readParcelable can rebuild it.
        parcel.writeParcelable(this.appointmentAddress, flags);
        // The device-time values are written last; the constructor reads them last as well, after
        // the address.
        parcel.writeValue(this.startTimeInDeviceTz);
        parcel.writeString(this.startTimeStrInDeviceTz);
        parcel.writeValue(this.endTimeInDeviceTz);
        parcel.writeString(this.endTimeStrInDeviceTz);
    }

    /**
     * The framework calls this single instance to rebuild one object from a parcel or to create an
     * array of them.
     */
    public static final class CREATOR implements Parcelable.Creator<AppointmentResponseNewModel> {
        /**
         * Private, so only the enclosing class can create the instance held in CREATOR.
         */
        private CREATOR() {
        }

        /**
         * Delegates to the Parcel constructor, which must consume the parcel in the order
         * writeToParcel produced it.
         */
        @Override
        public AppointmentResponseNewModel createFromParcel(Parcel parcel) {
            return new AppointmentResponseNewModel(parcel);
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        @Override
        public AppointmentResponseNewModel[] newArray(int size) {
            return new AppointmentResponseNewModel[size];
        }
    }
}
