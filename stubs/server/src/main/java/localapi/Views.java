// Stand-in for the app's REST server (stubs/), written from the app's callers.
// Builds response bodies with the field names of the app's response models.
package localapi;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Views {
    private Views() {}

    static Map<String, Object> obj() { return new LinkedHashMap<>(); }

    static ZoneId zone(String id) {
        try { return id == null || id.isBlank() ? ZoneId.of("UTC") : ZoneId.of(id); } catch (RuntimeException e) { return ZoneId.of("UTC"); }
    }

    static String time(long millis, String zoneId) {
        return DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH).format(Instant.ofEpochMilli(millis).atZone(zone(zoneId)));
    }

    /** PaginationModel. */
    static Map<String, Object> page(int limit, int offset, int total) {
        Map<String, Object> m = obj();
        m.put("limit", limit);
        m.put("offset", offset);
        m.put("totalRecords", total);
        return m;
    }

    /** {"pagination":..., "records":[...]} after applying limit/offset query values. */
    static Map<String, Object> paged(List<?> all, Api.Req r) {
        int offset = intOr(r.q("offset"), 0), limit = intOr(r.q("limit"), all.size());
        int from = Math.min(Math.max(offset, 0), all.size());
        int to = Math.min(from + Math.max(limit, 0), all.size());
        Map<String, Object> m = obj();
        // The reported offset is where the next page starts: the app's lists send it back for their next page.
        m.put("pagination", page(limit, to, all.size()));
        m.put("records", new ArrayList<>(all.subList(from, to)));
        return m;
    }

    static int intOr(String s, int dflt) {
        try { return s == null || s.isBlank() ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    /** LoginResponseModel (login and patient sign-up). */
    static Map<String, Object> login(Store.User u) {
        Map<String, Object> m = obj();
        m.put("userId", u.userId);
        m.put("tenantId", u.tenantId);
        m.put("email", u.email);
        m.put("username", u.email);
        m.put("firstName", u.firstName);
        m.put("lastName", u.lastName);
        m.put("mobileNo", u.mobileNo);
        m.put("mobileCountryCode", u.mobileCountryCode);
        m.put("timezone", u.timezone);
        m.put("verifiedEmail", u.verifiedEmail);
        m.put("verifiedMobileNumber", u.verifiedMobileNumber);
        m.put("accountEnabled", true);
        m.put("activated", u.activated);
        m.put("profileImageFileId", u.profileImageFileId);
        m.put("createdAt", u.createdAt);
        Map<String, Object> role = obj();
        role.put("roleId", u.roleId);
        role.put("roleName", u.roleName);
        m.put("userRoles", List.of(role));
        return m;
    }

    /** PatientUserModel / ProviderUserModel. */
    static Map<String, Object> userPart(Store.User u) {
        Map<String, Object> m = obj();
        m.put("email", u.email);
        m.put("mobileNo", u.mobileNo);
        m.put("mobileCountryCode", u.mobileCountryCode);
        m.put("firstName", u.firstName == null ? "" : u.firstName);
        m.put("lastName", u.lastName == null ? "" : u.lastName);
        m.put("timezone", u.timezone);
        m.put("profileImageFileId", u.profileImageFileId);
        m.put("verifiedEmail", u.verifiedEmail);
        m.put("verifiedMobileNumber", u.verifiedMobileNumber);
        m.put("activated", u.activated);
        return m;
    }

    /** PatientResponseModel (account proxy) and PatientListRecordModel (appointment proxy). */
    static Map<String, Object> patient(Store.User u) {
        Map<String, Object> m = obj();
        m.put("patientId", u.patientId);
        m.put("patientUserId", u.userId);
        m.put("tenantId", u.tenantId);
        m.put("insuranceProvider", u.insuranceProvider);
        m.put("insuranceMemberId", u.insuranceMemberId);
        m.put("insuranceType", u.insuranceType);
        m.put("patientInfo", u.patientInfo);
        m.put("patientInsuranceFiles", u.patientInsuranceFiles);
        m.put("user", userPart(u));
        m.put("createdAt", u.createdAt);
        return m;
    }

    static List<Map<String, Object>> configurations(Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        u.providerConfigurations.forEach((k, v) -> {
            Map<String, Object> c = obj();
            c.put("providerUserId", u.userId);
            c.put("tenantId", u.tenantId);
            c.put("configurationKey", k);
            c.put("configurationValue", v);
            list.add(c);
        });
        return list;
    }

    static Map<String, Object> timezone(String tz) {
        Map<String, Object> m = obj();
        m.put("timezone", tz);
        m.put("abbr", zone(tz).getId().equals("UTC") ? "UTC"
                : java.time.format.DateTimeFormatter.ofPattern("zzz", Locale.ENGLISH).format(java.time.ZonedDateTime.now(zone(tz))));
        return m;
    }

    static double avgRating(Store s, String providerUserId) {
        double sum = 0;
        int n = 0;
        for (Store.Rating r : s.ratings) {
            if (!r.providerUserId.equals(providerUserId)) continue;
            try { sum += Double.parseDouble(r.rating); n++; } catch (RuntimeException ignored) { }
        }
        return n == 0 ? 0 : sum / n;
    }

    static int ratingCount(Store s, String providerUserId) {
        int n = 0;
        for (Store.Rating r : s.ratings) if (r.providerUserId.equals(providerUserId)) n++;
        return n;
    }

    /** Organisation configuration key holding the fee of an appointment type. */
    static String feeKey(String appointmentTypeId) {
        switch (String.valueOf(appointmentTypeId)) {
            case "2": return "house_call_fees";
            case "3": return "in_clinic_call_fees";
            default: return "appointment_charges_for_session";
        }
    }

    /** Physician configuration key of their own fee for an appointment type (as the app reads it). */
    static String providerFeeKey(String appointmentTypeId) {
        switch (String.valueOf(appointmentTypeId)) {
            case "2": return "house_call_fees";
            case "3": return "in_clinic_call_fees";
            default: return "provider_fees";
        }
    }

    /** The physician's own fee for the type when they set one, else the organisation's. */
    static double fee(Store s, Store.User provider, String appointmentTypeId) {
        Store.Organisation o = s.organisations.isEmpty() ? null : s.organisations.get(0);
        String own = provider == null ? null : provider.providerConfigurations.get(providerFeeKey(appointmentTypeId));
        String v = own != null && !own.isBlank() ? own : o == null ? null : o.configurations.get(feeKey(appointmentTypeId));
        try { return v == null ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    /** ProviderResponseModel (account proxy; also serves ProviderDetailResponseModel). */
    static Map<String, Object> provider(Store s, Store.User u) {
        Map<String, Object> m = obj();
        m.put("providerId", u.providerId);
        m.put("providerUserId", u.userId);
        m.put("userId", u.userId);
        m.put("tenantId", u.tenantId);
        m.put("title", u.title);
        m.put("qualification", u.qualification);
        m.put("specialization", u.specialization);
        m.put("experienceYears", u.experienceYears);
        m.put("description", u.description);
        m.put("registrationNo", u.registrationNo);
        m.put("user", userPart(u));
        m.put("providerConfigurations", configurations(u));
        m.put("hospitals", hospitals(s, u));
        m.put("timezone", timezone(u.timezone));
        m.put("reviewCount", ratingCount(s, u.userId));
        m.put("aggregateRating", String.valueOf(avgRating(s, u.userId)));
        List<Map<String, Object>> fees = new ArrayList<>();
        for (String type : u.appointmentTypeIds) {
            Map<String, Object> f = obj();
            double unit = fee(s, u, type);
            f.put("appointmentFeeConfigKey", providerFeeKey(type));
            f.put("unitPrice", unit);
            f.put("taxAmount", 0);
            f.put("taxPercentage", 0);
            f.put("professionalFee", unit);
            f.put("transactionalFee", 0);
            f.put("professionalPercentage", 100);
            f.put("transactionalPercentage", 0);
            fees.add(f);
        }
        m.put("appointmentTypesFeesBreakup", fees);
        return m;
    }

    /** HospitalResponseModel list: a physician practises at the organisation's own hospital. */
    static List<Map<String, Object>> hospitals(Store s, Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        Store.Organisation o = s.orgByTenant(u.tenantId);
        if (o == null) return list;
        Map<String, Object> h = obj();
        h.put("hospitalId", o.orgId);
        h.put("tenantId", o.orgTenantId);
        h.put("orgId", o.orgId);
        h.put("hospitalName", o.orgName);
        h.put("hospitalCode", o.orgCode);
        h.put("activate", true);
        list.add(h);
        return list;
    }

    /** ProviderListRecordModel (public providers list). */
    static Map<String, Object> providerListRecord(Store s, Store.User u) {
        Map<String, Object> m = provider(s, u);
        m.remove("timezone");
        m.remove("appointmentTypesFeesBreakup");
        m.put("aggregateRating", avgRating(s, u.userId));
        m.put("experienceYears", u.experienceYears == null ? null : String.valueOf(u.experienceYears));
        return m;
    }

    /** ProviderInfoModel inside an appointment. */
    static Map<String, Object> providerInfo(Store.User u) {
        Map<String, Object> m = obj();
        if (u == null) return m;
        m.put("providerUserId", u.userId);
        m.put("title", u.title);
        m.put("firstName", u.firstName);
        m.put("lastName", u.lastName);
        m.put("description", u.description);
        m.put("experienceYears", u.experienceYears == null ? null : String.valueOf(u.experienceYears));
        m.put("profileImageFileId", u.profileImageFileId);
        m.put("specialization", u.specialization);
        m.put("qualification", u.qualification);
        m.put("timezone", timezone(u.timezone));
        return m;
    }

    static List<Map<String, Object>> patientInfo(Store.Appointment a) {
        List<Map<String, Object>> list = new ArrayList<>();
        int i = 0;
        for (Store.InfoItem it : a.patientInfo) {
            Map<String, Object> m = obj();
            m.put("appointmentsPatientInfoId", a.appointmentId + "-" + (++i));
            m.put("appointmentPatientInfoId", a.appointmentId + "-" + i);
            m.put("appointmentId", a.appointmentId);
            m.put("tenantId", a.tenantId);
            m.put("infoKey", it.infoKey);
            m.put("infoKeyDataType", it.infoKeyDataType);
            m.put("infoKeyDatatype", it.infoKeyDataType);
            m.put("infoValue", it.infoValue);
            m.put("deleted", false);
            list.add(m);
        }
        return list;
    }

    static List<Map<String, Object>> files(Store.Appointment a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.FileRef f : a.appointmentFiles) {
            Map<String, Object> m = obj();
            m.put("appointmentId", a.appointmentId);
            m.put("tenantId", a.tenantId);
            m.put("fileId", f.fileId);
            m.put("documentTypeId", f.documentTypeId);
            m.put("appointmentsFileId", f.appointmentsFileId);
            m.put("addedBy", f.addedBy);
            m.put("fileUsage", f.fileUsage);
            m.put("deleted", false);
            list.add(m);
        }
        return list;
    }

    /** AddAddressResponse. */
    static Map<String, Object> address(Store s, Store.Address a) {
        Map<String, Object> m = obj();
        if (a == null) return null;
        m.put("addressId", a.addressId);
        m.put("userId", a.userId);
        m.put("tenantId", a.tenantId);
        m.put("addressAlias", a.addressAlias);
        m.put("addressLineOne", a.addressLineOne);
        m.put("addressLineTwo", a.addressLineTwo);
        m.put("addressLatitute", a.addressLatitute);
        m.put("addressLongitute", a.addressLongitute);
        m.put("city", a.city == null ? "" : a.city);
        m.put("country", a.country == null ? "" : a.country);
        m.put("countryCode", a.country);
        String countryName = "";
        for (Store.Country c : s.countries) if (c.countryCode.equals(a.country)) countryName = c.countryName;
        m.put("countryName", countryName);
        m.put("state", a.state == null ? "" : a.state);
        m.put("stateCode", a.state);
        String stateName = "";
        for (Store.State st : s.states) if (st.stateCode.equals(a.state)) stateName = st.stateName;
        m.put("stateName", stateName);
        m.put("zipCode", a.zipCode);
        m.put("defaultDeliveryAddress", a.defaultDeliveryAddress);
        m.put("deliveryAddress", a.deliveryAddress);
        m.put("createdAt", String.valueOf(a.createdAt));
        return m;
    }

    static Map<String, Object> meetingInfo(Store s, Store.Appointment a) {
        Map<String, Object> m = obj();
        m.put("zoomUserId", a.zoomUserId);
        m.put("zoomMeetingId", a.zoomMeetingId);
        m.put("meetingCode", a.meetingCode);
        m.put("expectedStartAt", a.startTime);
        m.put("expectedEndAt", a.endTime);
        long buffer = 10 * 60_000L;
        m.put("bufferStartAt", a.startTime == null ? null : a.startTime - buffer);
        m.put("bufferEndAt", a.endTime == null ? null : a.endTime + buffer);
        return m;
    }

    /** VideoSessionModel of a video appointment: its session runs over the appointment's time. */
    static Map<String, Object> videoSession(Store.Appointment a) {
        Map<String, Object> m = obj();
        m.put("videoSessionId", a.appointmentId);
        m.put("tenantId", a.tenantId);
        m.put("appointmentId", a.appointmentId);
        m.put("sessionStartAt", a.startTime);
        m.put("sessionEndAt", a.endTime);
        m.put("zoomMeetingId", a.zoomMeetingId);
        m.put("status", String.valueOf(a.status));
        return m;
    }

    /** AppointmentRecordModel (lists, details, join-call). */
    static Map<String, Object> appointment(Store s, Store.Appointment a, String deviceTz) {
        Map<String, Object> m = obj();
        m.put("appointmentId", a.appointmentId);
        m.put("tenantId", a.tenantId);
        m.put("patientUserId", a.patientUserId);
        m.put("providerUserId", a.providerUserId);
        m.put("hospitalId", a.hospitalId);
        m.put("status", String.valueOf(a.status));
        m.put("appointmentTypeId", a.appointmentTypeId);
        m.put("appointmentDate", a.appointmentDate);
        m.put("appointmentSlot", a.appointmentSlot);
        m.put("appointmentDateTime", a.appointmentDateTime == null ? null : String.valueOf(a.appointmentDateTime));
        m.put("appointmentDateMilli", a.appointmentDateMilli == null ? null : String.valueOf(a.appointmentDateMilli));
        m.put("startTime", a.startTime);
        m.put("endTime", a.endTime);
        if (a.startTime != null) {
            m.put("startTimeInDeviceTz", a.startTime);
            m.put("startTimeStrInDeviceTz", time(a.startTime, deviceTz));
        }
        if (a.endTime != null) {
            m.put("endTimeInDeviceTz", a.endTime);
            m.put("endTimeStrInDeviceTz", time(a.endTime, deviceTz));
        }
        m.put("timezone", a.timezone);
        m.put("appointmentFor", a.appointmentFor);
        m.put("virtual", a.virtual);
        m.put("deleted", false);
        m.put("insuranceProvider", a.insuranceProvider);
        m.put("insuranceMemberId", a.insuranceMemberId);
        m.put("insuranceType", a.insuranceType);
        m.put("transactionStatus", a.transactionStatus);
        m.put("preBookingTriageId", a.preBookingTriageId);
        m.put("appointmentFee", a.appointmentFee);
        m.put("orgConsentId", a.orgConsentId);
        m.put("patientConsented", a.patientConsented);
        m.put("providerConsented", a.providerConsented);
        m.put("patientConsentBy", a.patientConsentBy);
        m.put("providerConsentBy", a.providerConsentBy);
        m.put("patientConsentedAt", a.patientConsentedAt == null ? null : String.valueOf(a.patientConsentedAt));
        m.put("providerConsentedAt", a.providerConsentedAt == null ? null : String.valueOf(a.providerConsentedAt));
        m.put("patientCancellationNotes", a.patientCancellationNotes);
        m.put("providerCancellationNotes", a.providerCancellationNotes);
        m.put("providerRejectionNotes", a.providerRejectionNotes);
        m.put("appointmentRating", a.appointmentRating);
        m.put("videoSessionRating", a.videoSessionRating);
        m.put("providerRating", a.providerRating);
        m.put("providerReview", a.providerReview);
        m.put("patientInfo", patientInfo(a));
        m.put("appointmentFiles", files(a));
        m.put("appointmentAddress", address(s, a.appointmentAddress));
        m.put("provider", providerInfo(s.user(a.providerUserId)));
        m.put("meetingInfo", meetingInfo(s, a));
        if (a.virtual) m.put("videoSession", videoSession(a));
        m.put("createdAt", a.createdAt);
        m.put("updatedAt", a.updatedAt);
        m.put("createdBy", a.createdBy);
        return m;
    }

    /** AppointmentResponseNewModel (booking reply; also holds AddAppointmentResponseModel's fields). */
    static Map<String, Object> bookedAppointment(Store s, Store.Appointment a, String deviceTz) {
        Map<String, Object> m = appointment(s, a, deviceTz);
        // In AppointmentResponseNewModel these are a String, an Object and Long numbers.
        m.remove("provider");
        m.remove("meetingInfo");
        m.put("status", a.status);
        m.put("appointmentFee", Math.round(a.appointmentFee));
        m.put("appointmentDateMilli", a.appointmentDateMilli);
        m.put("date", a.appointmentDateTime);
        m.put("appointmentAddress", a.appointmentAddress == null ? null : address(s, a.appointmentAddress));
        // The model reads videoSession as a String: the video session's id.
        m.put("videoSession", a.virtual ? a.appointmentId : null);
        return m;
    }
}
