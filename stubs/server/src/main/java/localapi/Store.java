// Stand-in for the app's REST server (stubs/), written from the app's callers.
// In-memory data of the local server. Plain public fields so a test can read or change them;
// every list is synchronized on the Store instance by the server while a request runs.
package localapi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {

    /** Role ids the app checks after login and sign-up. */
    public static final String ROLE_PATIENT = "2";
    public static final String ROLE_PHYSICIAN = "202";

    // Seeded log-ins (see seed()).
    public static final String PATIENT_EMAIL = "patient@app.example";
    public static final String PATIENT_PASSWORD = "Patient@123";
    public static final String PHYSICIAN_EMAIL = "physician@app.example";
    public static final String PHYSICIAN_PASSWORD = "Physician@123";
    /** Every OTP sent by this server is this code. */
    public static final String OTP = "1234";

    public static final class Organisation {
        public String orgId, orgTenantId, tenantId, orgName, orgCode, orgLogoFileId, defaultCountryCode, country;
        public String currencyCode = "USD", hexCode = "&#x24", uniCode = "U+00024";
        public Map<String, String> configurations = new LinkedHashMap<>();
        public String consentTitle = "Telemedicine consent", consent = "<p>I agree to a video consultation.</p>";
    }

    public static final class InfoItem {
        public String infoKey, infoKeyDataType, infoValue;
    }

    public static final class User {
        public String userId, tenantId, email, password, firstName, lastName, mobileNo, mobileCountryCode;
        public String timezone = "UTC", roleId, roleName, profileImageFileId;
        public boolean verifiedEmail = true, verifiedMobileNumber = true, activated = true, deleted;
        public long createdAt = System.currentTimeMillis();
        // patient part
        public String patientId, insuranceProvider, insuranceMemberId, insuranceType;
        public List<InfoItem> patientInfo = new ArrayList<>();
        public List<Map<String, String>> patientInsuranceFiles = new ArrayList<>();
        // physician part
        public String providerId, title, specialization, qualification, description, registrationNo, fileId;
        public Double experienceYears;
        public Map<String, String> providerConfigurations = new LinkedHashMap<>();
        /** Appointment types the physician offers: "1" video session, "2" house call, "3" in clinic. */
        public List<String> appointmentTypeIds = new ArrayList<>();

        public boolean isPhysician() { return ROLE_PHYSICIAN.equals(roleId); }
    }

    public static final class AppVersion {
        public String appVersionId, appType, deviceType, versionNo, appLink = "https://play.google.com/store";
        public boolean mandatory;
        public long releaseDate = System.currentTimeMillis();
        public String releaseNotes = "";
    }

    public static final class Country {
        public String countryId, countryName, countryCode, phoneCode;
    }

    public static final class State {
        public String stateId, stateName, stateCode, countryCode;
    }

    public static final class City {
        public String cityId, cityName, cityCode, stateCode, countryCode;
    }

    public static final class Specialization {
        public String specializationId, specialization, description;
    }

    public static final class Qualification {
        public long qualificationId;
        public String qualificationName, description;
    }

    public static final class Address {
        public String addressId, userId, tenantId, addressAlias, addressLineOne, addressLineTwo, addressLatitute,
                addressLongitute, city, country, state, zipCode;
        public Boolean defaultDeliveryAddress, deliveryAddress;
        public long createdAt = System.currentTimeMillis();
    }

    public static final class FileRef {
        public String fileId, documentTypeId, addedBy, fileUsage, appointmentsFileId;
    }

    public static final class Appointment {
        public String appointmentId, tenantId, patientUserId, providerUserId, hospitalId, appointmentDate,
                appointmentSlot, appointmentTypeId, timezone, appointmentFor, insuranceProvider, insuranceMemberId,
                insuranceType, transactionStatus, preBookingTriageId, promoCode;
        /** 10 pending, 20 awaiting patient, 30 rejected, 40 confirmed, 45 missed, 50 cancelled by
         *  physician, 60 cancellation requested by patient, 70 started, 80 ended, 90 expired, 100 completed. */
        public int status = 10;
        public boolean virtual = true, patientConsented, providerConsented;
        public Long startTime, endTime, appointmentDateTime, appointmentDateMilli;
        public String patientConsentBy, providerConsentBy, orgConsentId, patientCancellationNotes,
                providerCancellationNotes, providerRejectionNotes;
        public Long patientConsentedAt, providerConsentedAt;
        public double appointmentFee;
        public List<InfoItem> patientInfo = new ArrayList<>();
        public List<FileRef> appointmentFiles = new ArrayList<>();
        public Address appointmentAddress;
        public List<Map<String, String>> preAppointmentTriages = new ArrayList<>();
        public String meetingCode, zoomMeetingId, zoomUserId;
        public Integer appointmentRating, videoSessionRating, providerRating;
        public String providerReview;
        public long createdAt = System.currentTimeMillis(), updatedAt = createdAt;
        public String createdBy;
    }

    public static final class Rating {
        public String providerRatingId, appointmentId, providerUserId, patientUserId, patientName, rating, comments;
        public long createdAt = System.currentTimeMillis();
    }

    public static final class WeeklySlot {
        public String providerWeeklyScheduleId, providerUserId, day, sequence;
        public long workingStartTime, workingEndTime;
    }

    public static final class ExceptionSlot {
        public String providerExceptionScheduleId, providerUserId;
        public long date, startTime, endTime;
    }

    public static final class Notification {
        public String notificationId, userId, appointmentId, msg;
        public long addedAt = System.currentTimeMillis(), appointmentStatusId;
        public boolean read;
    }

    public static final class Device {
        public String userId, deviceUid, deviceToken, deviceName, deviceType;
    }

    public static final class Medication {
        public String medicationId, appointmentId, medicineName, condition, frequency, dosage;
    }

    public static final class Prescription {
        public String appointmentPrescriptionId, appointmentId, prescriptionCode, generalNote, signatureImageId;
        public List<Map<String, Object>> appointmentPrescriptionsMedicines = new ArrayList<>();
        public long createdAt = System.currentTimeMillis();
    }

    public static final class TriageQuestion {
        public String categoryName, categoryType, id, question, type, measurement = "", placeholder = "", regex = "";
        public List<String> options = new ArrayList<>();
        public boolean required;
        /** the text question a "yes" to this bool question opens */
        public Integer dependentQuestionId;
    }

    public static final class TriageAnswer {
        public String preBookingTriageId, appointmentId, categoryName, categoryType, questionId, answer;
    }

    public static final class Invitation {
        public String invitedBy, email, firstName, lastName, mobileCountryCode, mobileNo, appointmentId, videoSessionUserId;
    }

    /** An uploaded file (POST …/file/{type}); its bytes are kept in memory. */
    public static final class StoredFile {
        public String fileId, tenantId, type, fileName, contentType, uploadedBy;
        public byte[] bytes;
        public long createdAt = System.currentTimeMillis();
    }

    /** A saved payment card (SavedCardResponseModel). No gateway runs here: cards come only from the store. */
    public static final class Card {
        public String cardTokenId, tenantId, userId, cardRef, last4, first6, brand, funding, name, expYear, expMonth,
                cardType, createdBy, updatedBy;
        public boolean isDefault;
        public long createdAt = System.currentTimeMillis(), updatedAt = createdAt;
    }

    /** A promotion (ApplyPromoResponse, PromoDataResponse): a share off the booking's fee. */
    public static final class Promotion {
        public String promoCode, description, termsAndConditions;
        public double discountPercent;
    }

    // ---- data ----
    public final List<Organisation> organisations = new ArrayList<>();
    public final List<User> users = new ArrayList<>();
    /** token -> userId; a token is removed on logout. */
    public final Map<String, String> sessions = new HashMap<>();
    public final List<AppVersion> versions = new ArrayList<>();
    public final List<Country> countries = new ArrayList<>();
    public final List<State> states = new ArrayList<>();
    public final List<City> cities = new ArrayList<>();
    public final List<Specialization> specializations = new ArrayList<>();
    public final List<Qualification> qualifications = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Appointment> appointments = new ArrayList<>();
    public final List<Rating> ratings = new ArrayList<>();
    public final List<WeeklySlot> weeklySlots = new ArrayList<>();
    public final List<ExceptionSlot> exceptionSlots = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    public final List<Device> devices = new ArrayList<>();
    public final List<Medication> medications = new ArrayList<>();
    public final List<Prescription> prescriptions = new ArrayList<>();
    public final List<TriageQuestion> triageQuestions = new ArrayList<>();
    public final List<TriageAnswer> triageAnswers = new ArrayList<>();
    public final List<Invitation> invitations = new ArrayList<>();
    public final List<Map<String, String>> contactMessages = new ArrayList<>();
    /** fileId -> uploaded file. */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Promotion> promotions = new ArrayList<>();
    /** "mobileCountryCode mobileNo" or e-mail -> last OTP sent. */
    public final Map<String, String> otps = new HashMap<>();
    /** one-time password-reset token -> userId. */
    public final Map<String, String> resetTokens = new HashMap<>();
    /** e-mail verification token -> userId. */
    public final Map<String, String> emailTokens = new HashMap<>();
    /** static page contentType ("TermsAndConditions", "AboutUs", ...) -> HTML. */
    public final Map<String, String> staticContent = new LinkedHashMap<>();
    /** meetingCode -> video session start/end (millis) reported by the app. */
    public final Map<String, long[]> appointmentSessions = new HashMap<>();

    private final AtomicLong ids = new AtomicLong(1000);

    public String newId() { return String.valueOf(ids.incrementAndGet()); }

    public Organisation orgByCode(String code) {
        for (Organisation o : organisations) if (o.orgCode.equalsIgnoreCase(code)) return o;
        return null;
    }

    public Organisation orgByTenant(String tenantId) {
        for (Organisation o : organisations) if (o.orgTenantId.equals(tenantId)) return o;
        return null;
    }

    public Organisation orgById(String id) {
        for (Organisation o : organisations) if (o.orgId.equals(id)) return o;
        return null;
    }

    public User user(String userId) {
        for (User u : users) if (u.userId.equals(userId) && !u.deleted) return u;
        return null;
    }

    public User userByEmail(String email) {
        for (User u : users) if (email != null && email.equalsIgnoreCase(u.email) && !u.deleted) return u;
        return null;
    }

    public User userByMobile(String code, String no) {
        for (User u : users)
            if (no != null && no.equals(u.mobileNo) && (code == null || code.equals(u.mobileCountryCode)) && !u.deleted) return u;
        return null;
    }

    public Appointment appointment(String id) {
        for (Appointment a : appointments) if (a.appointmentId.equals(id)) return a;
        return null;
    }

    public Appointment appointmentByMeetingCode(String code) {
        for (Appointment a : appointments) if (code.equals(a.meetingCode) || code.equals(a.zoomMeetingId)) return a;
        return null;
    }

    /** Seeds organisation "app", one patient, one physician, countries, specialisations and version 1.0.4. */
    public static Store seeded() {
        Store s = new Store();
        Organisation o = new Organisation();
        o.orgId = "1";
        o.orgTenantId = "101";
        o.tenantId = "101";
        o.orgName = "App Clinic";
        o.orgCode = "app";
        o.orgLogoFileId = "";
        o.defaultCountryCode = "1";
        o.country = "US";
        o.configurations.put("payment_enabled", "false");
        o.configurations.put("insurance_enabled", "true");
        o.configurations.put("consent_form_enabled", "true");
        o.configurations.put("recording_enabled", "false");
        o.configurations.put("chat_history_enabled", "false");
        o.configurations.put("rating_review_enabled", "true");
        o.configurations.put("provider_schedules_enabled", "true");
        o.configurations.put("slots_booking_enabled", "true");
        o.configurations.put("appointment_charges_for_session", "50");
        o.configurations.put("call_duration_in_minute", "30");
        o.configurations.put("pre_booking_triage_enabled", "true");
        o.configurations.put("create_prescription_enabled", "true");
        s.organisations.add(o);

        User p = new User();
        p.userId = "2001";
        p.patientId = "3001";
        p.tenantId = o.orgTenantId;
        p.email = PATIENT_EMAIL;
        p.password = PATIENT_PASSWORD;
        p.firstName = "Pat";
        p.lastName = "Patient";
        p.mobileCountryCode = "1";
        p.mobileNo = "5550000002";
        p.roleId = ROLE_PATIENT;
        p.roleName = "PATIENT";
        s.users.add(p);

        User d = new User();
        d.userId = "2002";
        d.providerId = "4001";
        d.tenantId = o.orgTenantId;
        d.email = PHYSICIAN_EMAIL;
        d.password = PHYSICIAN_PASSWORD;
        d.firstName = "Dana";
        d.lastName = "Doctor";
        d.title = "Dr.";
        d.mobileCountryCode = "1";
        d.mobileNo = "5550000202";
        d.roleId = ROLE_PHYSICIAN;
        d.roleName = "PROVIDER";
        d.specialization = "General Medicine";
        d.qualification = "MBBS";
        d.experienceYears = 10.0;
        d.description = "Family physician.";
        d.registrationNo = "REG-202";
        d.appointmentTypeIds.add("1");
        s.users.add(d);
        String[] days = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};
        for (int i = 0; i < 7; i++) { // 09:00-17:00 UTC every day
            WeeklySlot w = new WeeklySlot();
            w.providerWeeklyScheduleId = s.newId();
            w.providerUserId = d.userId;
            w.day = days[i];
            w.sequence = String.valueOf(i + 1);
            w.workingStartTime = 9 * 3600_000L;
            w.workingEndTime = 17 * 3600_000L;
            s.weeklySlots.add(w);
        }

        String[][] cs = {{"1", "United States", "US", "1"}, {"2", "Philippines", "PH", "63"}, {"3", "India", "IN", "91"},
                {"4", "United Kingdom", "GB", "44"}};
        for (String[] c : cs) {
            Country k = new Country();
            k.countryId = c[0]; k.countryName = c[1]; k.countryCode = c[2]; k.phoneCode = c[3];
            s.countries.add(k);
        }
        // the address forms start on the Philippines (the clinic address is fixed to it): its provinces and cities
        String[][] sts = {{"1", "California", "CA", "US"}, {"2", "Metro Manila", "MM", "PH"}, {"3", "Cebu", "CEB", "PH"}};
        for (String[] a : sts) {
            State st = new State();
            st.stateId = a[0]; st.stateName = a[1]; st.stateCode = a[2]; st.countryCode = a[3];
            s.states.add(st);
        }
        String[][] cts = {{"1", "San Francisco", "SF", "CA", "US"}, {"2", "Manila", "MNL", "MM", "PH"},
                {"3", "Quezon City", "QC", "MM", "PH"}, {"4", "Cebu City", "CEB", "CEB", "PH"}};
        for (String[] a : cts) {
            City ct = new City();
            ct.cityId = a[0]; ct.cityName = a[1]; ct.cityCode = a[2]; ct.stateCode = a[3]; ct.countryCode = a[4];
            s.cities.add(ct);
        }

        String[] specs = {"General Medicine", "Pediatrics", "Dermatology"};
        for (int i = 0; i < specs.length; i++) {
            Specialization sp = new Specialization();
            sp.specializationId = String.valueOf(i + 1);
            sp.specialization = specs[i];
            sp.description = specs[i];
            s.specializations.add(sp);
        }
        String[] quals = {"MBBS", "MD"};
        for (int i = 0; i < quals.length; i++) {
            Qualification q = new Qualification();
            q.qualificationId = i + 1;
            q.qualificationName = quals[i];
            q.description = quals[i];
            s.qualifications.add(q);
        }

        // The pre-booking triage form: the symptoms to pick from, then the additional info (types string, text,
        // decimal, integer, mcq, bool), then the COVID-19 questions whose "yes" opens the text question it names.
        String[][] tq = {
                {"Signs and Symptoms", "SYMPTOMS", "101", "Fever", "bool", "", "", "", "", "false"},
                {"Signs and Symptoms", "SYMPTOMS", "102", "Cough", "bool", "", "", "", "", "false"},
                {"Signs and Symptoms", "SYMPTOMS", "103", "Headache", "bool", "", "", "", "", "false"},
                {"Signs and Symptoms", "SYMPTOMS", "104", "Shortness of breath", "bool", "", "", "", "", "false"},
                {"Additional Info", "ADDITIONAL_INFO", "111", "How many days have you had these symptoms?", "integer", "days", "Days", "/^[0-9]{1,3}$/", "", "true"},
                {"Additional Info", "ADDITIONAL_INFO", "112", "Body temperature", "decimal", "F", "98.6", "/^[0-9]{2,3}(\\.[0-9])?$/", "", "false"},
                {"Additional Info", "ADDITIONAL_INFO", "113", "Which medicines are you taking?", "string", "", "Medicine names", "", "", "false"},
                {"Additional Info", "ADDITIONAL_INFO", "114", "Describe how you feel", "text", "", "Tell the physician more", "", "", "true"},
                {"Additional Info", "ADDITIONAL_INFO", "115", "How severe are your symptoms?", "mcq", "", "", "", "Mild|Moderate|Severe", "false"},
                {"Additional Info", "ADDITIONAL_INFO", "116", "Do you have any allergies?", "bool", "", "", "", "", "false"},
                {"COVID-19 Questionnaire", "COVID_19", "121", "Have you travelled abroad in the last 14 days?", "bool", "", "", "", "", "true", "122"},
                {"COVID-19 Questionnaire", "COVID_19", "122", "Which countries did you visit?", "text", "", "Countries", "", "", "false"},
                {"COVID-19 Questionnaire", "COVID_19", "123", "Have you been near anyone with COVID-19?", "bool", "", "", "", "", "true", "124"},
                {"COVID-19 Questionnaire", "COVID_19", "124", "When was that?", "text", "", "Date", "", "", "false"}};
        for (String[] t : tq) {
            TriageQuestion q = new TriageQuestion();
            q.categoryName = t[0]; q.categoryType = t[1]; q.id = t[2]; q.question = t[3]; q.type = t[4];
            q.measurement = t[5]; q.placeholder = t[6]; q.regex = t[7];
            if (!t[8].isEmpty()) q.options.addAll(java.util.Arrays.asList(t[8].split("\\|")));
            q.required = Boolean.parseBoolean(t[9]);
            if (t.length > 10) q.dependentQuestionId = Integer.valueOf(t[10]);
            s.triageQuestions.add(q);
        }

        Promotion promo = new Promotion();
        promo.promoCode = "WELCOME10";
        promo.description = "10% off your appointment";
        promo.termsAndConditions = "<p>10% off the appointment fee. One use per booking.</p>";
        promo.discountPercent = 10;
        s.promotions.add(promo);

        s.staticContent.put("TermsAndConditions", "<p>Terms and conditions of App Clinic.</p>");
        s.staticContent.put("AboutUs", "<p>App Clinic connects patients and physicians by video.</p>");
        s.staticContent.put("PrivacyPolicy", "<p>Privacy policy of App Clinic.</p>");

        AppVersion v = new AppVersion();
        v.appVersionId = "1";
        v.appType = "mobileapp";
        v.deviceType = "android";
        v.versionNo = "1.0.4";
        v.releaseNotes = "Current release.";
        s.versions.add(v);
        return s;
    }
}
