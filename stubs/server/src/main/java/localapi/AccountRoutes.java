// Stand-in for the app's REST server (stubs/), written from the app's callers.
// accountproxy: organisation, sessions, sign-up, OTP, passwords, profiles, addresses, metadata,
// physician schedules and ratings.
package localapi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {
    private AccountRoutes() {}

    static final String[] DAYS = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    /** Opens a session and puts its token in the Authorization response header. */
    static Api.Resp withSession(Store s, Store.User u, Object body) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(token, u.userId);
        Api.Resp resp = Api.Resp.json(body);
        resp.headers.put("Authorization", "Bearer " + token);
        return resp;
    }

    static Map<String, Object> org(Store.Organisation o) {
        Map<String, Object> m = Views.obj();
        m.put("orgId", o.orgId);
        m.put("orgTenantId", o.orgTenantId);
        m.put("tenantId", o.tenantId);
        m.put("orgName", o.orgName);
        m.put("orgCode", o.orgCode);
        m.put("orgLogoFileId", o.orgLogoFileId);
        m.put("defaultCountryCode", o.defaultCountryCode);
        m.put("country", o.country);
        Map<String, Object> cur = Views.obj();
        cur.put("currencyCode", o.currencyCode);
        cur.put("hexCode", o.hexCode);
        cur.put("uniCode", o.uniCode);
        m.put("currency", cur);
        List<Map<String, Object>> conf = new ArrayList<>();
        o.configurations.forEach((k, v) -> {
            Map<String, Object> c = Views.obj();
            c.put("configurationKey", k);
            c.put("configurationValue", v);
            conf.add(c);
        });
        m.put("orgConfigurations", conf);
        return m;
    }

    static Store.User self(Api.Req r, String userId) {
        if (userId != null && !userId.equals(r.user.userId))
            throw new Api.ApiError(400, "general", "user.mismatch", "You can only change your own account.");
        return r.user;
    }

    static Store.User physician(Store s, String id) {
        Store.User u = s.user(id);
        if (u == null || !u.isPhysician()) throw Api.notFound("provider");
        return u;
    }

    static String otpKey(String code, String no, String email) {
        return no != null && !no.isBlank() ? (code == null ? "" : code) + " " + no : String.valueOf(email).toLowerCase();
    }

    static boolean matches(String value, String search) {
        return search == null || search.isBlank() || (value != null && value.toLowerCase().contains(search.toLowerCase()));
    }

    static void register(Api.Router router, Store s) {
        // ---- organisation ----
        router.add("GET", "/api/v1/{tenantId}/organizations/organization-code/{orgCode}", false, r -> {
            Store.Organisation o = s.orgByCode(r.p("orgCode"));
            if (o == null) throw Api.bad("orgCode", "organization.invalid_code", "Invalid organisation code.");
            return org(o);
        });
        router.add("GET", "/api/v1/{tenantId}/organizations/{orgId}", true, r -> {
            Store.Organisation o = s.orgById(r.p("orgId"));
            if (o == null) throw Api.notFound("organization");
            return org(o);
        });
        router.add("GET", "/api/v1/{tenantId}/org-consents/{orgId}", true, r -> {
            Store.Organisation o = s.orgById(r.p("orgId"));
            if (o == null) throw Api.notFound("organization");
            Map<String, Object> m = Views.obj();
            m.put("orgConsentId", o.orgId);
            m.put("orgId", o.orgId);
            m.put("tenantId", o.orgTenantId);
            m.put("title", o.consentTitle);
            m.put("consent", o.consent);
            m.put("consentCode", "TELEMEDICINE");
            return m;
        });
        // addContactUs: updates the organisation's name, logo and configurations.
        router.add("PUT", "/api/v1/{tenantId}/organizations", true, r -> {
            JsonObject b = r.body();
            Store.Organisation o = s.orgById(Api.require(b, "orgId"));
            if (o == null) throw Api.notFound("organization");
            if (Api.str(b, "orgName") != null) o.orgName = Api.str(b, "orgName");
            if (Api.str(b, "orgLogoFileId") != null) o.orgLogoFileId = Api.str(b, "orgLogoFileId");
            for (JsonObject c : Api.objects(b, "orgConfigurations"))
                if (Api.str(c, "configurationKey") != null) o.configurations.put(Api.str(c, "configurationKey"), Api.str(c, "configurationValue"));
            return Api.success("organization.updated", "Organisation updated.");
        });
        router.add("POST", "/api/v1/{tenantId}/contact-us", true, r -> {
            Map<String, String> msg = new java.util.LinkedHashMap<>();
            for (String f : new String[]{"email", "firstName", "lastName", "message", "mobileCountryCode", "mobileNo"}) msg.put(f, r.s(f));
            msg.put("userId", r.user.userId);
            s.contactMessages.add(msg);
            return Api.success("contact_us.sent", "Your message has been sent.");
        });

        // ---- metadata ----
        router.add("GET", "/api/v1/1/countries", false, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Country c : s.countries) {
                Map<String, Object> m = Views.obj();
                m.put("countryId", c.countryId);
                m.put("countryName", c.countryName);
                m.put("countryCode", c.countryCode);
                m.put("phoneCode", c.phoneCode);
                m.put("tenantId", "1");
                list.add(m);
            }
            return Views.paged(list, r);
        });
        router.add("GET", "/api/v1/1/states", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.State st : s.states) {
                if (r.q("countryCode") != null && !r.q("countryCode").isBlank() && !r.q("countryCode").equals(st.countryCode)) continue;
                if (!matches(st.stateName, r.q("search"))) continue;
                Map<String, Object> m = Views.obj();
                m.put("stateId", st.stateId);
                m.put("stateName", st.stateName);
                m.put("stateCode", st.stateCode);
                m.put("countryCode", st.countryCode);
                m.put("tenantId", "1");
                list.add(m);
            }
            return Views.paged(list, r);
        });
        router.add("GET", "/api/v1/1/cities", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.City c : s.cities) {
                if (r.q("stateCode") != null && !r.q("stateCode").isBlank() && !r.q("stateCode").equals(c.stateCode)) continue;
                if (r.q("countryCode") != null && !r.q("countryCode").isBlank() && !r.q("countryCode").equals(c.countryCode)) continue;
                if (!matches(c.cityName, r.q("search"))) continue;
                Map<String, Object> m = Views.obj();
                m.put("cityId", c.cityId);
                m.put("cityName", c.cityName);
                m.put("cityCode", c.cityCode);
                m.put("stateCode", c.stateCode);
                m.put("countryCode", c.countryCode);
                m.put("tenantId", "1");
                list.add(m);
            }
            return Views.paged(list, r);
        });
        router.add("GET", "/api/v1/{tenantId}/specializations", false, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Specialization sp : s.specializations) {
                Map<String, Object> m = Views.obj();
                m.put("specializationId", sp.specializationId);
                m.put("specialization", sp.specialization);
                m.put("description", sp.description);
                m.put("tenantId", r.p("tenantId"));
                m.put("subSpecializations", new ArrayList<>());
                list.add(m);
            }
            return Views.paged(list, r);
        });
        router.add("GET", "/api/v1/{tenantId}/qualifications", false, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Qualification q : s.qualifications) {
                Map<String, Object> m = Views.obj();
                m.put("qualificationId", q.qualificationId);
                m.put("qualificationName", q.qualificationName);
                m.put("description", q.description);
                list.add(m);
            }
            return Views.paged(list, r);
        });

        // ---- sessions ----
        Api.Handler login = r -> {
            JsonObject b = r.body();
            String email = Api.str(b, "email"), mobileNo = Api.str(b, "mobileNo");
            Store.User u = email != null && !email.isBlank() ? s.userByEmail(email)
                    : s.userByMobile(Api.str(b, "mobileCountryCode"), mobileNo);
            if (u == null || !u.password.equals(Api.str(b, "password")))
                throw Api.bad("general", "login.invalid_credentials", "Invalid e-mail or password.");
            return withSession(s, u, Views.login(u));
        };
        router.add("POST", "/api/v1/{tenantId}/users/sessions", false, login);
        router.add("POST", "/api/v1/{tenantId}/users/sessions/farmacias", false, login);
        router.add("DELETE", "/api/v1/{tenantId}/users/sessions", true, r -> {
            s.sessions.remove(r.token);
            return Api.success("success.logout", "Logged out.");
        });

        // ---- sign-up ----
        router.add("POST", "/api/v1/{tenantId}/signup", false, r -> {
            JsonObject b = r.body();
            String email = Api.require(b, "email");
            if (s.userByEmail(email) != null) throw Api.bad("email", "email.already_registered", "This e-mail is already registered.");
            Store.User u = new Store.User();
            u.userId = s.newId();
            u.patientId = s.newId();
            u.tenantId = r.p("tenantId");
            u.email = email;
            u.password = Api.require(b, "password");
            u.firstName = Api.str(b, "firstName");
            u.lastName = Api.str(b, "lastName");
            u.mobileCountryCode = Api.str(b, "mobileCountryCode");
            u.mobileNo = Api.str(b, "mobileNo");
            if (Api.str(b, "timezone") != null) u.timezone = Api.str(b, "timezone");
            u.roleId = Store.ROLE_PATIENT;
            u.roleName = "PATIENT";
            u.verifiedEmail = false;
            u.verifiedMobileNumber = false;
            s.users.add(u);
            return withSession(s, u, Views.login(u));
        });
        router.add("POST", "/api/v1/{tenantId}/providers-signup", false, r -> {
            JsonObject b = r.body();
            String email = Api.require(b, "email");
            if (s.userByEmail(email) != null) throw Api.bad("email", "email.already_registered", "This e-mail is already registered.");
            Store.User u = new Store.User();
            u.userId = s.newId();
            u.providerId = s.newId();
            u.tenantId = r.p("tenantId");
            u.email = email;
            u.password = Api.require(b, "password");
            u.title = Api.str(b, "title");
            u.firstName = Api.str(b, "firstName");
            u.lastName = Api.str(b, "lastName");
            u.mobileCountryCode = Api.str(b, "countryCode");
            u.mobileNo = Api.str(b, "phoneNumber");
            u.registrationNo = Api.str(b, "licenseNumber");
            u.fileId = Api.str(b, "fileId");
            if (Api.str(b, "timeZone") != null) u.timezone = Api.str(b, "timeZone");
            u.roleId = Store.ROLE_PHYSICIAN;
            u.roleName = "PROVIDER";
            u.verifiedEmail = false;
            u.verifiedMobileNumber = false;
            u.activated = false; // the organisation activates a new physician after checking the details
            u.appointmentTypeIds.add("1");
            s.users.add(u);
            return withSession(s, u, Views.provider(s, u));
        });

        // ---- OTP, e-mail, passwords ----
        router.add("POST", "/api/v1/{tenantId}/otps", false, r -> {
            JsonObject b = r.body();
            String code = Api.str(b, "mobileCountryCode"), no = Api.str(b, "mobileNo");
            // no session (the forgot-password resend): the code goes to the registered account the body's number names
            if (r.user == null && s.userByMobile(code, no) == null) throw Api.bad("mobileNo", "user.not_registered", "No account with these details.");
            s.otps.put(otpKey(code != null ? code : r.user.mobileCountryCode, no != null ? no : r.user.mobileNo, null), Store.OTP);
            return Api.success("otp.sent", "OTP sent.");
        });
        router.add("PUT", "/api/v1/{tenantId}/otps/verify", false, r -> {
            JsonObject b = r.body();
            boolean forgot = "forgot-password".equals(r.q("projection"));
            if (!forgot && r.user == null) throw Api.unauthorized();
            String code = Api.str(b, "mobileCountryCode"), no = Api.str(b, "mobileNo"), email = Api.str(b, "email");
            if (!forgot && no == null) { code = r.user.mobileCountryCode; no = r.user.mobileNo; }
            String key = otpKey(code, no, email);
            String sent = s.otps.get(key);
            if (sent == null || !sent.equals(Api.str(b, "otp"))) throw Api.bad("otp", "otp.invalid", "Invalid OTP.");
            s.otps.remove(key);
            if (!forgot) {
                r.user.verifiedMobileNumber = true;
                if (no != null) { r.user.mobileNo = no; r.user.mobileCountryCode = code; }
                return Api.success("otp.verified", "Mobile number verified.");
            }
            Store.User u = email != null && !email.isBlank() ? s.userByEmail(email) : s.userByMobile(code, no);
            if (u == null) throw Api.notFound("user");
            String token = UUID.randomUUID().toString();
            s.resetTokens.put(token, u.userId);
            Map<String, Object> m = Views.obj();
            m.put("token", token);
            return m;
        });
        router.add("POST", "/api/v1/{tenantId}/forgot-password", false, r -> {
            JsonObject b = r.body();
            String email = Api.str(b, "email"), code = Api.str(b, "mobileCountryCode"), no = Api.str(b, "mobileNo");
            Store.User u = email != null && !email.isBlank() ? s.userByEmail(email) : s.userByMobile(code, no);
            if (u == null) throw Api.bad("general", "user.not_registered", "No account with these details.");
            s.otps.put(otpKey(code, no, email), Store.OTP);
            // the app verifies by e-mail only when told the OTP went by e-mail
            if (email != null && !email.isBlank()) return Api.success("success.sendEmailOtp", "OTP sent to your e-mail.");
            return Api.success("otp.sent", "OTP sent.");
        });
        router.add("POST", "/api/v1/{tenantId}/reset-password", false, r -> {
            JsonObject b = r.body();
            String userId = s.resetTokens.remove(String.valueOf(Api.str(b, "token")));
            Store.User u = userId == null ? null : s.user(userId);
            if (u == null) throw Api.bad("token", "token.invalid", "The reset link is invalid or expired.");
            u.password = Api.require(b, "newPassword");
            return Api.success("password.reset", "Password changed.");
        });
        router.add("PUT", "/api/v1/{tenantId}/users/{userId}/change-password", true, r -> {
            Store.User u = self(r, r.p("userId"));
            u.password = Api.require(r.body(), "password");
            return Api.success("password.changed", "Password changed.");
        });
        router.add("GET", "/api/v1/{tenantId}/users/{userId}/verify-email", true, r -> {
            Store.User u = self(r, r.p("userId"));
            s.emailTokens.put(UUID.randomUUID().toString(), u.userId);
            return Api.success("email.verification_sent", "Verification e-mail sent.");
        });
        router.add("POST", "/api/v1/{tenantId}/verify-email", false, r -> {
            String userId = s.emailTokens.remove(String.valueOf(r.s("token")));
            Store.User u = userId == null ? null : s.user(userId);
            if (u == null) throw Api.bad("token", "token.invalid", "The verification link is invalid or expired.");
            u.verifiedEmail = true;
            return Api.success("email.verified", "E-mail verified.");
        });

        // ---- patient profile ----
        router.add("GET", "/api/v1/{tenantId}/patients/associated-with-provider", true, r -> AppointmentRoutes.patientList(s, r, true));
        router.add("GET", "/api/v1/{tenantId}/patients", true, r -> AppointmentRoutes.patientList(s, r, false));
        router.add("GET", "/api/v1/{tenantId}/patients/{patientUserId}", true, r -> {
            Store.User u = s.user(r.p("patientUserId"));
            // the insurance details screen asks for the signed-in user's own record, the physician's too
            if (u == null || u.isPhysician() && !u.userId.equals(r.user.userId)) throw Api.notFound("patient");
            return Views.patient(u);
        });
        router.add("PUT", "/api/v1/{tenantId}/patients/{patientUserId}", true, r -> {
            Store.User u = self(r, r.p("patientUserId"));
            JsonObject b = r.body();
            if (Api.str(b, "firstName") != null) u.firstName = Api.str(b, "firstName");
            if (Api.str(b, "lastName") != null) u.lastName = Api.str(b, "lastName");
            if (Api.str(b, "email") != null) u.email = Api.str(b, "email");
            if (b.has("insuranceProvider")) u.insuranceProvider = Api.str(b, "insuranceProvider");
            if (b.has("insuranceMemberId")) u.insuranceMemberId = Api.str(b, "insuranceMemberId");
            if (b.has("insuranceType")) u.insuranceType = Api.str(b, "insuranceType");
            // each screen sends only its own keys (the profile edit gender and birth date, the medical history its
            // eight): a key sent replaces its stored value, the others stay
            if (b.has("patientInfo")) {
                for (JsonObject o : Api.objects(b, "patientInfo")) {
                    Store.InfoItem it = new Store.InfoItem();
                    it.infoKey = Api.str(o, "infoKey");
                    u.patientInfo.removeIf(x -> java.util.Objects.equals(x.infoKey, it.infoKey));
                    it.infoKeyDataType = Api.str(o, "infoKeyDataType");
                    it.infoValue = Api.str(o, "infoValue");
                    u.patientInfo.add(it);
                }
            }
            if (b.has("patientInsuranceFiles")) {
                u.patientInsuranceFiles.clear();
                for (JsonObject o : Api.objects(b, "patientInsuranceFiles")) {
                    Map<String, String> f = new java.util.LinkedHashMap<>();
                    f.put("patientUserId", u.userId);
                    f.put("insuranceFileId", Api.str(o, "insuranceFileId"));
                    f.put("preference", Api.str(o, "preference"));
                    u.patientInsuranceFiles.add(f);
                }
            }
            return Api.success("patient.updated", "Profile updated.");
        });
        router.add("PUT", "/api/v1/{tenantId}/patients/{patientUserId}/delete-patient", true, r -> {
            Store.User u = self(r, r.p("patientUserId"));
            if (!u.password.equals(r.s("password"))) throw Api.bad("password", "password.invalid", "Incorrect password.");
            u.deleted = true;
            s.sessions.values().removeIf(id -> id.equals(u.userId));
            return Api.success("account.deleted", "Account deleted.");
        });

        // ---- physician profile ----
        router.add("GET", "/api/v1/{tenantId}/providers/{providerUserId}", true, r -> Views.provider(s, physician(s, r.p("providerUserId"))));
        router.add("PUT", "/api/v1/{tenantId}/providers", true, r -> {
            JsonObject b = r.body();
            Store.User u = physician(s, self(r, Api.str(b, "providerUserId")).userId);
            if (Api.str(b, "title") != null) u.title = Api.str(b, "title");
            if (Api.str(b, "registrationNo") != null) u.registrationNo = Api.str(b, "registrationNo");
            if (Api.str(b, "specialization") != null) u.specialization = Api.str(b, "specialization");
            if (Api.str(b, "qualification") != null) u.qualification = Api.str(b, "qualification");
            if (Api.str(b, "description") != null) u.description = Api.str(b, "description");
            if (Api.str(b, "experienceYears") != null) u.experienceYears = Double.valueOf(Api.str(b, "experienceYears"));
            if (Api.str(b, "email") != null) u.email = Api.str(b, "email");
            if (Api.str(b, "mobileCountryCode") != null) u.mobileCountryCode = Api.str(b, "mobileCountryCode");
            if (Api.str(b, "mobileNo") != null) u.mobileNo = Api.str(b, "mobileNo");
            if (Api.str(b, "firstName") != null) u.firstName = Api.str(b, "firstName");
            if (Api.str(b, "lastName") != null) u.lastName = Api.str(b, "lastName");
            if (Api.str(b, "timezone") != null) u.timezone = Api.str(b, "timezone");
            if (Api.str(b, "profileImageFileId") != null) u.profileImageFileId = Api.str(b, "profileImageFileId");
            for (JsonObject c : Api.objects(b, "providerConfigurations"))
                if (Api.str(c, "configurationKey") != null) u.providerConfigurations.put(Api.str(c, "configurationKey"), Api.str(c, "configurationValue"));
            return Api.success("provider.updated", "Profile updated.");
        });
        router.add("GET", "/api/v1/{tenantId}/provider-appointment-types/{providerUserId}", true, r -> {
            Store.User u = physician(s, r.p("providerUserId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String type : u.appointmentTypeIds) {
                Map<String, Object> m = Views.obj();
                m.put("providerAppointmentTypeId", u.userId + "-" + type);
                m.put("appointmentTypeId", type);
                m.put("providerUserId", u.userId);
                m.put("tenantId", u.tenantId);
                list.add(m);
            }
            return list;
        });
        router.add("PUT", "/api/v1/{tenantId}/provider-appointment-types/{providerUserId}", true, r -> {
            Store.User u = physician(s, self(r, r.p("providerUserId")).userId);
            for (JsonObject t : Api.objects(r.body(), "appointmentTypes")) {
                String type = Api.str(t, "appointmentTypeId");
                if (type == null) continue;
                type = String.valueOf((long) Double.parseDouble(type));
                u.appointmentTypeIds.remove(type);
                if (!Boolean.TRUE.equals(Api.bool(t, "deleted"))) u.appointmentTypeIds.add(type);
            }
            return Api.success("appointment_types.updated", "Appointment types updated.");
        });
        router.add("GET", "/api/v1/{tenantId}/providerRatings/{providerUserId}", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Rating x : s.ratings) if (x.providerUserId.equals(r.p("providerUserId"))) list.add(AppointmentRoutes.rating(x));
            return list;
        });

        // ---- weekly schedule (times are epoch millis; their time of day is used) ----
        router.add("GET", "/api/v1/{tenantId}/provider-weekly-schedules/{providerUserId}", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.WeeklySlot w : s.weeklySlots) if (w.providerUserId.equals(r.p("providerUserId"))) list.add(weekly(w));
            return list;
        });
        router.add("PUT", "/api/v1/{tenantId}/provider-weekly-schedules/{providerUserId}", true, r -> {
            String pid = physician(s, self(r, r.p("providerUserId")).userId).userId;
            // the app leaves the overlap check to the server: the days as the request leaves them, no two slots of
            // a day overlapping (their times of day), or nothing is stored
            Map<String, long[]> after = new java.util.LinkedHashMap<>();
            for (Store.WeeklySlot x : s.weeklySlots)
                if (x.providerUserId.equals(pid)) after.put(x.providerWeeklyScheduleId, new long[]{day(x.day), x.workingStartTime, x.workingEndTime});
            int added = 0;
            for (JsonObject o : Api.objects(r.body(), "providerWeeklySchedules")) {
                String id = Api.str(o, "providerWeeklyScheduleId");
                String key = id != null && after.containsKey(id) ? id : "new " + added++;
                if (Boolean.TRUE.equals(Api.bool(o, "deleteSchedule"))) { after.remove(key); continue; }
                long[] v = after.computeIfAbsent(key, k -> new long[3]);
                if (Api.str(o, "day") != null) v[0] = day(Api.str(o, "day").toUpperCase());
                if (Api.lng(o, "workingStartTime") != null) v[1] = Api.lng(o, "workingStartTime");
                if (Api.lng(o, "workingEndTime") != null) v[2] = Api.lng(o, "workingEndTime");
            }
            List<long[]> days = new ArrayList<>();
            for (long[] v : after.values()) {
                long from = Math.floorMod(v[1], BookingRoutes.DAY), to = Math.floorMod(v[2], BookingRoutes.DAY);
                days.add(new long[]{v[0], from, to <= from ? to + BookingRoutes.DAY : to});
            }
            if (overlap(days)) throw overlapping();
            for (JsonObject o : Api.objects(r.body(), "providerWeeklySchedules")) {
                String id = Api.str(o, "providerWeeklyScheduleId");
                Store.WeeklySlot w = null;
                for (Store.WeeklySlot x : s.weeklySlots) if (x.providerWeeklyScheduleId.equals(id) && x.providerUserId.equals(pid)) w = x;
                if (Boolean.TRUE.equals(Api.bool(o, "deleteSchedule"))) {
                    if (w != null) s.weeklySlots.remove(w);
                    continue;
                }
                if (w == null) {
                    w = new Store.WeeklySlot();
                    w.providerWeeklyScheduleId = s.newId();
                    w.providerUserId = pid;
                    s.weeklySlots.add(w);
                }
                if (Api.str(o, "day") != null) w.day = Api.str(o, "day").toUpperCase();
                if (Api.str(o, "sequence") != null) w.sequence = Api.str(o, "sequence");
                if (Api.lng(o, "workingStartTime") != null) w.workingStartTime = Api.lng(o, "workingStartTime");
                if (Api.lng(o, "workingEndTime") != null) w.workingEndTime = Api.lng(o, "workingEndTime");
            }
            return Api.success("schedule.updated", "Schedule updated.");
        });
        router.add("DELETE", "/api/v1/{tenantId}/provider-weekly-schedules/{providerUserId}/{providerWeeklyScheduleId}", true, r -> {
            String pid = self(r, r.p("providerUserId")).userId;
            boolean removed = s.weeklySlots.removeIf(w -> w.providerUserId.equals(pid) && w.providerWeeklyScheduleId.equals(r.p("providerWeeklyScheduleId")));
            if (!removed) throw Api.notFound("schedule");
            return Api.success("schedule.deleted", "Schedule deleted.");
        });

        // ---- date availability: exception slots override the weekly schedule for their date ----
        router.add("GET", "/api/v1/{tenantId}/provider-date-interval-schedules/{providerUserId}", true, r -> {
            Store.User u = physician(s, r.p("providerUserId"));
            List<Map<String, Object>> list = new ArrayList<>();
            String dates = r.q("dates") == null ? "" : r.q("dates");
            for (String d : dates.split(",")) {
                if (d.isBlank()) continue;
                long day = Long.parseLong(d.trim());
                for (long[] slot : BookingRoutes.daySlots(s, u, day, null)) {
                    Map<String, Object> m = Views.obj();
                    m.put("day", BookingRoutes.dayName(u, day));
                    m.put("date", day);
                    m.put("startTime", slot[0]);
                    m.put("endTime", slot[1]);
                    if (slot[2] != 0) m.put("providerExceptionScheduleId", slot[2]);
                    list.add(m);
                }
            }
            return list;
        });
        router.add("PUT", "/api/v1/{tenantId}/provider-exception-schedules/{providerUserId}", true, r -> {
            Store.User u = physician(s, self(r, r.p("providerUserId")).userId);
            String pid = u.userId;
            // as the weekly schedule: no two slots of a date may overlap once the request is applied
            Map<String, long[]> after = new java.util.LinkedHashMap<>();
            // a date the request names keeps only the slots it sends: a saved one left out (the slot an edit replaces) goes
            java.util.Set<Object> sent = new java.util.HashSet<>();
            for (JsonObject o : Api.objects(r.body(), "providerExceptionSchedules")) {
                if (Api.lng(o, "date") != null) sent.add(java.time.Instant.ofEpochMilli(Api.lng(o, "date")).atZone(Views.zone(u.timezone)).toLocalDate());
                if (Api.lng(o, "providerExceptionScheduleId") != null) sent.add(String.valueOf(Api.lng(o, "providerExceptionScheduleId")));
            }
            List<Store.ExceptionSlot> leftOut = new ArrayList<>();
            for (Store.ExceptionSlot x : s.exceptionSlots)
                if (x.providerUserId.equals(pid) && !sent.contains(x.providerExceptionScheduleId)
                        && sent.contains(java.time.Instant.ofEpochMilli(x.date).atZone(Views.zone(u.timezone)).toLocalDate())) leftOut.add(x);
            for (Store.ExceptionSlot x : s.exceptionSlots)
                if (x.providerUserId.equals(pid) && !leftOut.contains(x)) after.put(x.providerExceptionScheduleId, new long[]{x.date, x.startTime, x.endTime});
            int added = 0;
            for (JsonObject o : Api.objects(r.body(), "providerExceptionSchedules")) {
                String id = Api.str(o, "providerExceptionScheduleId") == null ? null : String.valueOf(Api.lng(o, "providerExceptionScheduleId"));
                String key = id != null && after.containsKey(id) ? id : "new " + added++;
                if (Boolean.TRUE.equals(Api.bool(o, "deleteSchedule"))) { after.remove(key); continue; }
                long[] v = after.computeIfAbsent(key, k -> new long[3]);
                if (Api.lng(o, "date") != null) v[0] = Api.lng(o, "date");
                if (Api.lng(o, "startTime") != null) v[1] = Api.lng(o, "startTime");
                if (Api.lng(o, "endTime") != null) v[2] = Api.lng(o, "endTime");
                if (v[0] != 0 && v[1] < 86_400_000L) v[1] += v[0];
                if (v[0] != 0 && v[2] < 86_400_000L) v[2] += v[0];
            }
            List<long[]> dates = new ArrayList<>();
            for (long[] v : after.values())
                dates.add(new long[]{java.time.Instant.ofEpochMilli(v[0] != 0 ? v[0] : v[1]).atZone(Views.zone(u.timezone)).toLocalDate().toEpochDay(), v[1], v[2]});
            if (overlap(dates)) throw overlapping();
            s.exceptionSlots.removeAll(leftOut);
            for (JsonObject o : Api.objects(r.body(), "providerExceptionSchedules")) {
                String id = Api.str(o, "providerExceptionScheduleId");
                Store.ExceptionSlot e = null;
                for (Store.ExceptionSlot x : s.exceptionSlots)
                    if (id != null && x.providerExceptionScheduleId.equals(String.valueOf(Api.lng(o, "providerExceptionScheduleId")))) e = x;
                if (Boolean.TRUE.equals(Api.bool(o, "deleteSchedule"))) {
                    if (e != null) s.exceptionSlots.remove(e);
                    continue;
                }
                if (e == null) {
                    e = new Store.ExceptionSlot();
                    e.providerExceptionScheduleId = s.newId();
                    e.providerUserId = pid;
                    s.exceptionSlots.add(e);
                }
                if (Api.lng(o, "date") != null) e.date = Api.lng(o, "date");
                if (Api.lng(o, "startTime") != null) e.startTime = Api.lng(o, "startTime");
                if (Api.lng(o, "endTime") != null) e.endTime = Api.lng(o, "endTime");
                // a slot picked on the screen comes as a time of day (millis) with its date
                if (e.date != 0 && e.startTime < 86_400_000L) e.startTime += e.date;
                if (e.date != 0 && e.endTime < 86_400_000L) e.endTime += e.date;
            }
            return Api.success("availability.updated", "Availability updated.");
        });
        router.add("DELETE", "/api/v1/{tenantId}/provider-exception-schedules/{providerUserId}/{providerExceptionScheduleId}", true, r -> {
            String pid = self(r, r.p("providerUserId")).userId;
            boolean removed = s.exceptionSlots.removeIf(e -> e.providerUserId.equals(pid)
                    && e.providerExceptionScheduleId.equals(r.p("providerExceptionScheduleId")));
            if (!removed) throw Api.notFound("availability");
            return Api.success("availability.deleted", "Availability deleted.");
        });

        // ---- addresses ----
        router.add("GET", "/api/v1/{tenantId}/addresses/user-addresses/{userId}", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Address a : s.addresses) if (a.userId.equals(r.p("userId"))) list.add(Views.address(s, a));
            Map<String, Object> m = Views.obj();
            m.put("records", list);
            return m;
        });
        router.add("POST", "/api/v1/{tenantId}/addresses", true, r -> {
            Store.Address a = new Store.Address();
            a.addressId = s.newId();
            a.tenantId = r.p("tenantId");
            a.userId = r.user.userId;
            fillAddress(s, a, r.body());
            s.addresses.add(a);
            return Views.address(s, a);
        });
        router.add("PUT", "/api/v1/{tenantId}/addresses/{addressId}", true, r -> {
            Store.Address a = ownAddress(s, r);
            fillAddress(s, a, r.body());
            return Views.address(s, a);
        });
        router.add("DELETE", "/api/v1/{tenantId}/addresses/{addressId}", true, r -> {
            s.addresses.remove(ownAddress(s, r));
            return Api.success("address.deleted", "Address deleted.");
        });

        // ---- invitations ----
        router.add("POST", "/api/v1/{tenantId}/user-invitation", true, r -> {
            Store.Invitation i = new Store.Invitation();
            i.invitedBy = r.user.userId;
            i.firstName = r.s("firstName");
            i.lastName = r.s("lastName");
            i.mobileCountryCode = r.s("mobileCountryCode");
            i.mobileNo = r.s("mobileNo");
            // the forms ask for a phone number or an e-mail address: either one will do
            i.email = i.mobileNo == null || i.mobileNo.isBlank() ? Api.require(r.body(), "email") : r.s("email");
            s.invitations.add(i);
            return Api.success("invitation.sent", "Invitation sent.");
        });

        // Billing is a stand-in: no payment is ever taken, so the appointment stays unpaid.
        router.add("PUT", "/api/v1/{tenantId}/appointments/{appointmentId}/payment-success", true, r -> {
            AppointmentRoutes.party(s, r, r.p("appointmentId"));
            throw new Api.ApiError(402, "payment", "payment.not_received", "No payment was received. The appointment is unpaid.");
        });
    }

    /** A weekly slot's day as a number (slots of one day share it). */
    static long day(String day) {
        return day == null ? -1 : day.hashCode();
    }

    /** Whether two of the slots {day, start, end} of one day overlap (one ending as the other starts does not). */
    static boolean overlap(List<long[]> slots) {
        for (int i = 0; i < slots.size(); i++)
            for (int j = i + 1; j < slots.size(); j++) {
                long[] a = slots.get(i), b = slots.get(j);
                if (a[0] == b[0] && a[1] < b[2] && b[1] < a[2]) return true;
            }
        return false;
    }

    static Api.ApiError overlapping() {
        return Api.bad("startTime", "error.invalidTimeForTheDay", "This time overlaps another slot of that day.");
    }

    static Map<String, Object> weekly(Store.WeeklySlot w) {
        Map<String, Object> m = Views.obj();
        m.put("providerWeeklyScheduleId", w.providerWeeklyScheduleId);
        m.put("providerUserId", w.providerUserId);
        m.put("day", w.day);
        m.put("sequence", w.sequence);
        m.put("workingStartTime", w.workingStartTime);
        m.put("workingEndTime", w.workingEndTime);
        return m;
    }

    static Store.Address ownAddress(Store s, Api.Req r) {
        for (Iterator<Store.Address> it = s.addresses.iterator(); it.hasNext(); ) {
            Store.Address a = it.next();
            if (a.addressId.equals(r.p("addressId")) && a.userId.equals(r.user.userId)) return a;
        }
        throw Api.notFound("address");
    }

    static void fillAddress(Store s, Store.Address a, JsonObject b) {
        for (String f : new String[]{"addressAlias", "addressLineOne", "addressLineTwo", "addressLatitute", "addressLongitute",
                "city", "country", "state", "zipCode"}) {
            if (!b.has(f)) continue;
            String v = Api.str(b, f);
            switch (f) {
                case "addressAlias": a.addressAlias = v; break;
                case "addressLineOne": a.addressLineOne = v; break;
                case "addressLineTwo": a.addressLineTwo = v; break;
                case "addressLatitute": a.addressLatitute = v; break;
                case "addressLongitute": a.addressLongitute = v; break;
                case "city": a.city = v; break;
                case "country": a.country = v; break;
                case "state": a.state = v; break;
                default: a.zipCode = v;
            }
        }
        if (b.has("defaultDeliveryAddress")) a.defaultDeliveryAddress = Api.bool(b, "defaultDeliveryAddress");
        if (b.has("deliveryAddress")) a.deliveryAddress = Api.bool(b, "deliveryAddress");
        if (Boolean.TRUE.equals(a.defaultDeliveryAddress))
            for (Store.Address o : s.addresses) if (o != a && o.userId.equals(a.userId)) o.defaultDeliveryAddress = false;
    }
}
