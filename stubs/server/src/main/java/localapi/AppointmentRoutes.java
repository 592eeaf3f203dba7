// Stand-in for the app's REST server (stubs/), written from the app's callers.
// appointmentProxy: physicians, appointments (book, list, details, status), consent, triage,
// prescriptions, medications, ratings, notifications, devices, video sessions.
package localapi;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves the app's appointment-related REST routes from an in-memory Store: register() adds each
 * path to the Api.Router as a lambda that reads and changes the Store's shared lists, and replies
 * are built as maps through Views. Many routes find the appointment through party(), which answers
 * not found unless the calling user is its patient or physician. Booking fills a new Appointment,
 * rejects a start that BookingRoutes.booked reports as taken, and notifies the physician. The
 * status, consent and public status routes share setStatus(), which can move the slot while
 * keeping its length, and notifies the other party when a status is given.
 */
final class AppointmentRoutes {
    private AppointmentRoutes() {}

    /** The appointment, if the caller is its patient or physician. */
    static Store.Appointment party(Store s, Api.Req r, String id) {
        Store.Appointment a = s.appointment(id);
        if (a == null || !(r.user.userId.equals(a.patientUserId) || r.user.userId.equals(a.providerUserId)))
            throw Api.notFound("appointment");
        return a;
    }

    static Map<String, Object> rating(Store.Rating x) {
        Map<String, Object> m = Views.obj();
        m.put("providerRatingId", x.providerRatingId);
        m.put("appointmentId", x.appointmentId);
        m.put("providerUserId", x.providerUserId);
        m.put("patientUserId", x.patientUserId);
        m.put("patientName", x.patientName);
        m.put("rating", x.rating);
        m.put("comments", x.comments);
        m.put("createdAt", x.createdAt);
        m.put("updatedAt", x.createdAt);
        return m;
    }

    static void notify(Store s, Store.Appointment a, String toUserId, String msg) {
        if (toUserId == null) return;
        Store.Notification n = new Store.Notification();
        n.notificationId = s.newId();
        n.userId = toUserId;
        n.appointmentId = a.appointmentId;
        n.appointmentStatusId = a.status;
        n.msg = msg;
        s.notifications.add(n);
    }

    static String other(Api.Req r, Store.Appointment a) {
        return r.user.userId.equals(a.patientUserId) ? a.providerUserId : a.patientUserId;
    }

    static String name(Store.User u) {
        return u == null ? "" : ((u.title != null ? u.title + " " : "") + u.firstName + " " + u.lastName).trim();
    }

    /** PatientListResponseModel: all patients, or those with an appointment with the calling physician. */
    static Map<String, Object> patientList(Store s, Api.Req r, boolean associated) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : s.users) {
            if (u.deleted || u.isPhysician()) continue;
            if (associated) {
                boolean seen = false;
                for (Store.Appointment a : s.appointments)
                    if (u.userId.equals(a.patientUserId) && r.user.userId.equals(a.providerUserId)) seen = true;
                if (!seen) continue;
            }
            if (!AccountRoutes.matches(u.firstName + " " + u.lastName + " " + u.email, r.q("search"))) continue;
            list.add(Views.patient(u));
        }
        return Views.paged(list, r);
    }

    static void setStatus(Store s, Api.Req r, Store.Appointment a, JsonObject b) {
        Long status = Api.lng(b, "status");
        if (status != null) a.status = status.intValue();
        if (b.has("appointmentFee") && Api.str(b, "appointmentFee") != null) a.appointmentFee = Double.parseDouble(Api.str(b, "appointmentFee"));
        Long at = Api.lng(b, "appointmentDateTime");
        if (at != null) {
            // the physician's accept at a new time moves the slot there, keeping its length
            if (a.startTime != null && a.endTime != null) a.endTime = at + (a.endTime - a.startTime);
            a.startTime = at;
            a.appointmentDateTime = at;
            a.appointmentSlot = daySlot(a);
        }
        if (Api.lng(b, "startTime") != null) a.startTime = onAppointmentDay(a, Api.lng(b, "startTime"));
        if (Api.lng(b, "endTime") != null) a.endTime = onAppointmentDay(a, Api.lng(b, "endTime"));
        if (b.has("providerRejectionNotes")) a.providerRejectionNotes = Api.str(b, "providerRejectionNotes");
        if (Api.str(b, "orgConsentId") != null) a.orgConsentId = Api.str(b, "orgConsentId");
        if (Boolean.TRUE.equals(Api.bool(b, "patientConsented"))) {
            a.patientConsented = true;
            a.patientConsentBy = Api.str(b, "patientConsentBy");
            a.patientConsentedAt = System.currentTimeMillis();
        }
        if (Boolean.TRUE.equals(Api.bool(b, "providerConsented"))) {
            a.providerConsented = true;
            a.providerConsentBy = Api.str(b, "providerConsentBy");
            a.providerConsentedAt = System.currentTimeMillis();
        }
        a.updatedAt = System.currentTimeMillis();
        if (status != null && r != null && r.user != null) notify(s, a, other(r, a), "Appointment status changed to " + a.status + ".");
    }

    /** The part of the day the appointment starts in, in its time zone, as the app names it (the request's name without a start). */
    static String daySlot(Store.Appointment a) {
        if (a.startTime == null) return a.appointmentSlot;
        int hour = java.time.Instant.ofEpochMilli(a.startTime).atZone(Views.zone(a.timezone)).getHour();
        return hour < 12 ? "morning" : hour < 17 ? "afternoon" : "evening";
    }

    /** Completing a house or clinic visit sends the times of day it ran (millis since midnight): they fall on the appointment's day. */
    static long onAppointmentDay(Store.Appointment a, long millis) {
        Long day = a.appointmentDateMilli != null ? a.appointmentDateMilli : a.startTime;
        if (millis >= 86_400_000L || day == null) return millis;
        java.time.ZoneId zone = java.time.ZoneId.of(a.timezone == null ? "UTC" : a.timezone);
        return java.time.Instant.ofEpochMilli(day).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli() + millis;
    }

    static Map<String, Object> consent(Store s, Store.Appointment a) {
        Store.Organisation o = s.organisations.isEmpty() ? null : s.organisations.get(0);
        Map<String, Object> m = Views.obj();
        m.put("appointmentConsent", o == null ? "" : o.consent);
        return m;
    }

    static Map<String, Object> triageResult(Store s, Store.Appointment a) {
        Map<String, Object> m = Views.obj();
        m.put("appointmentId", a.appointmentId);
        m.put("tenantId", a.tenantId);
        m.put("lastUpdatedBy", a.createdBy);
        m.put("lastUpdatedAt", String.valueOf(a.updatedAt));
        m.put("preAppointmentTriages", a.preAppointmentTriages);
        return m;
    }

    static void register(Api.Router router, Store s) {
        // ---- physicians ----
        router.add("GET", "/api/v1/{tenantId}/public/providers", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : s.users) {
                if (u.deleted || !u.isPhysician() || !u.activated) continue;
                if (!AccountRoutes.matches(u.firstName + " " + u.lastName + " " + u.specialization, r.q("search"))) continue;
                list.add(Views.providerListRecord(s, u));
            }
            return Views.paged(list, r);
        });
        router.add("GET", "/api/v1/{tenantId}/public/providers/{providerUserId}", true,
                r -> Views.provider(s, AccountRoutes.physician(s, r.p("providerUserId"))));

        // ---- appointments ----
        router.add("POST", "/api/v1/{tenantId}/appointments", true, r -> {
            JsonObject b = r.body();
            Store.User provider = AccountRoutes.physician(s, Api.require(b, "providerUserId"));
            String patientId = Api.str(b, "patientUserId") != null ? Api.str(b, "patientUserId") : r.user.userId;
            Store.User patient = s.user(patientId);
            if (patient == null || patient.isPhysician()) throw Api.notFound("patient");
            Store.Appointment a = new Store.Appointment();
            a.appointmentId = s.newId();
            a.tenantId = r.p("tenantId");
            a.patientUserId = patient.userId;
            a.providerUserId = provider.userId;
            a.hospitalId = Api.str(b, "hospitalId");
            a.appointmentDate = Api.str(b, "appointmentDate");
            a.appointmentSlot = Api.str(b, "appointmentSlot");
            a.appointmentTypeId = Api.lng(b, "appointmentTypeId") == null ? "1" : String.valueOf(Api.lng(b, "appointmentTypeId"));
            a.startTime = Api.lng(b, "startTime");
            a.endTime = Api.lng(b, "endTime");
            if (a.startTime != null && a.endTime == null) a.endTime = a.startTime + BookingRoutes.slotMinutes(s) * 60_000L;
            if (a.startTime != null && BookingRoutes.booked(s, provider.userId, a.startTime, a.endTime))
                throw Api.bad("startTime", "slot.not_available", "This time slot is no longer available.");
            a.appointmentDateTime = Api.lng(b, "appointmentDateTime") != null ? Api.lng(b, "appointmentDateTime") : a.startTime;
            a.appointmentDateMilli = Api.lng(b, "appointmentDateMilli") != null ? Api.lng(b, "appointmentDateMilli") : a.startTime;
            a.timezone = Api.str(b, "timezone") != null ? Api.str(b, "timezone") : r.q("deviceTimezone");
            a.appointmentSlot = daySlot(a);
            a.appointmentFor = Api.str(b, "appointmentFor");
            a.insuranceProvider = Api.str(b, "insuranceProvider");
            a.insuranceMemberId = Api.str(b, "insuranceMemberId");
            a.insuranceType = Api.str(b, "insuranceType");
            // billing is a stand-in: a booking is never stored as paid, whatever transactionStatus the request says
            a.preBookingTriageId = Api.str(b, "preBookingTriageId");
            a.promoCode = Api.str(b, "promoCode");
            if (Api.lng(b, "status") != null) a.status = Api.lng(b, "status").intValue();
            if (Api.bool(b, "virtual") != null) a.virtual = Api.bool(b, "virtual");
            a.appointmentFee = Views.fee(s, provider, a.appointmentTypeId);
            for (JsonObject o : Api.objects(b, "patientInfo")) {
                Store.InfoItem it = new Store.InfoItem();
                it.infoKey = Api.str(o, "infoKey");
                it.infoKeyDataType = Api.str(o, "infoKeyDatatype");
                it.infoValue = Api.str(o, "infoValue");
                a.patientInfo.add(it);
            }
            addFiles(s, a, b);
            if (b.has("appointmentAddress") && b.get("appointmentAddress").isJsonObject()) {
                JsonObject ad = b.getAsJsonObject("appointmentAddress");
                Store.Address addr = new Store.Address();
                addr.addressId = s.newId();
                addr.userId = patient.userId;
                addr.tenantId = a.tenantId;
                addr.addressAlias = Api.str(ad, "addressAlias");
                addr.addressLineOne = Api.str(ad, "addressLineOne");
                addr.addressLineTwo = Api.str(ad, "addressLineTwo");
                addr.addressLatitute = Api.str(ad, "addressLatitute");
                addr.addressLongitute = Api.str(ad, "addressLongitute");
                addr.country = Api.str(ad, "countryCode");
                addr.state = Api.str(ad, "stateCode");
                addr.city = Api.str(ad, "city");
                addr.zipCode = Api.str(ad, "zipCode");
                a.appointmentAddress = addr;
                if (Boolean.TRUE.equals(Api.bool(ad, "saveAddressForFuture"))) s.addresses.add(addr);
            }
            if (a.preBookingTriageId != null)
                for (Store.TriageAnswer t : s.triageAnswers) if (a.preBookingTriageId.equals(t.preBookingTriageId)) t.appointmentId = a.appointmentId;
            a.meetingCode = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            a.zoomMeetingId = String.valueOf(8_000_000_000L + Long.parseLong(a.appointmentId));
            a.zoomUserId = provider.userId;
            a.createdBy = r.user.userId;
            s.appointments.add(a);
            notify(s, a, provider.userId, "New appointment request from " + name(patient) + ".");
            return Views.bookedAppointment(s, a, r.q("deviceTimezone"));
        });
        // Upcoming (startDate) and past (endDate) lists of the patient or physician in the query.
        router.add("GET", "/api/v1/{tenantId}/appointments", true, r -> {
            String patientId = r.q("patientUserId"), providerId = r.q("providerUserId");
            if ((patientId == null || patientId.isBlank()) && (providerId == null || providerId.isBlank()))
                if (r.user.isPhysician()) providerId = r.user.userId; else patientId = r.user.userId;
            Long startDate = r.q("startDate") == null || r.q("startDate").isBlank() ? null : Long.parseLong(r.q("startDate"));
            Long endDate = r.q("endDate") == null || r.q("endDate").isBlank() ? null : Long.parseLong(r.q("endDate"));
            List<String> statuses = new ArrayList<>();
            if (r.q("statuses") != null) for (String x : r.q("statuses").split(",")) if (!x.isBlank()) statuses.add(x.trim());
            List<Store.Appointment> found = new ArrayList<>();
            for (Store.Appointment a : s.appointments) {
                if (patientId != null && !patientId.isBlank() && !patientId.equals(a.patientUserId)) continue;
                if (providerId != null && !providerId.isBlank() && !providerId.equals(a.providerUserId)) continue;
                if (!r.user.userId.equals(a.patientUserId) && !r.user.userId.equals(a.providerUserId)) continue;
                long when = a.startTime != null ? a.startTime : a.createdAt;
                if (startDate != null && when < startDate) continue;
                if (endDate != null && when >= endDate) continue;
                if (!statuses.isEmpty() && !statuses.contains(String.valueOf(a.status))) continue;
                Store.User other = s.user(r.user.userId.equals(a.patientUserId) ? a.providerUserId : a.patientUserId);
                if (!AccountRoutes.matches(other == null ? "" : other.firstName + " " + other.lastName, r.q("search"))) continue;
                found.add(a);
            }
            boolean past = endDate != null && startDate == null;
            found.sort((x, y) -> {
                long p = x.startTime != null ? x.startTime : x.createdAt, q = y.startTime != null ? y.startTime : y.createdAt;
                return past ? Long.compare(q, p) : Long.compare(p, q);
            });
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Appointment a : found) list.add(Views.appointment(s, a, r.q("deviceTimezoneStr")));
            return Views.paged(list, r);
        });
        // Physician notes (patientInfo) or attached files.
        router.add("PUT", "/api/v1/{tenantId}/appointments", true, r -> {
            JsonObject b = r.body();
            Store.Appointment a = party(s, r, Api.require(b, "appointmentId"));
            if (b.has("patientInfo")) {
                for (JsonObject o : Api.objects(b, "patientInfo")) {
                    String key = Api.str(o, "infoKey");
                    a.patientInfo.removeIf(it -> key != null && key.equals(it.infoKey));
                    Store.InfoItem it = new Store.InfoItem();
                    it.infoKey = key;
                    it.infoKeyDataType = Api.str(o, "infoKeyDatatype");
                    it.infoValue = Api.str(o, "infoValue");
                    a.patientInfo.add(it);
                }
            }
            addFiles(s, a, b);
            a.updatedAt = System.currentTimeMillis();
            return Api.success("appointment.updated", "Appointment updated.");
        });
        router.add("GET", "/api/v1/{tenantId}/appointments/{appointmentId}", true,
                r -> Views.appointment(s, party(s, r, r.p("appointmentId")), r.q("deviceTimezone")));
        router.add("GET", "/api/v1/{tenantId}/appointments/{appointmentId}/join-call", true,
                r -> Views.appointment(s, party(s, r, r.p("appointmentId")), null));
        router.add("DELETE", "/api/v1/{tenantId}/appointments/{appointmentId}/files/{appointmentsFileId}", true, r -> {
            Store.Appointment a = party(s, r, r.p("appointmentId"));
            if (!a.appointmentFiles.removeIf(f -> r.p("appointmentsFileId").equals(f.appointmentsFileId))) throw Api.notFound("file");
            return Api.success("file.deleted", "Document deleted.");
        });
        // viewRecording / viewChat: no recordings are stored.
        router.add("GET", "/api/v1/{tenantId}/appointments/{appointmentId}/recordings/{appointmentFileId}", true, r -> {
            party(s, r, r.p("appointmentId"));
            throw Api.notFound("recording");
        });
        // Accept / reject / start / complete (house clinic: with startTime, endTime) / consent:
        // the body's status and fields are applied.
        router.add("PUT", "/api/v1/{tenantId}/appointments/{appointmentId}/status", true, r -> {
            setStatus(s, r, party(s, r, r.p("appointmentId")), r.body());
            return Api.success("appointment.status_updated", "Appointment updated.");
        });
        router.add("PUT", "/api/v1/{tenantId}/appointments/{appointmentId}/cancel-appointment", true, r -> {
            Store.Appointment a = party(s, r, r.p("appointmentId"));
            a.status = 50;
            a.providerCancellationNotes = r.s("providerCancellationNotes");
            a.updatedAt = System.currentTimeMillis();
            notify(s, a, other(r, a), "Your appointment was cancelled.");
            return Api.success("appointment.cancelled", "Appointment cancelled.");
        });
        router.add("PUT", "/api/v1/{tenantId}/appointments/{appointmentId}/request-cancellation", true, r -> {
            Store.Appointment a = party(s, r, r.p("appointmentId"));
            a.status = 60;
            a.patientCancellationNotes = r.s("patientCancellationNotes");
            a.updatedAt = System.currentTimeMillis();
            notify(s, a, a.providerUserId, "A patient cancelled an appointment.");
            return Api.success("appointment.cancellation_requested", "Cancellation requested.");
        });
        // An unpaid booking is dropped, which frees its slot.
        router.add("PUT", "/api/v1/{tenantId}/appointments/{appointmentId}/cancel-due-to-payment-failure", true, r -> {
            s.appointments.remove(party(s, r, r.p("appointmentId")));
            return Api.success("appointment.cancelled", "Appointment cancelled.");
        });
        router.add("PUT", "/api/v1/{tenantId}/public/appointments/{appointmentId}/status", false, r -> {
            Store.Appointment a = s.appointment(r.p("appointmentId"));
            if (a == null) throw Api.notFound("appointment");
            String code = r.s("meetingCode");
            if (code != null && !code.equals(a.meetingCode)) throw Api.bad("meetingCode", "meeting.invalid", "Invalid meeting code.");
            setStatus(s, r, a, r.body());
            return Api.success("appointment.status_updated", "Appointment updated.");
        });

        // ---- consent ----
        router.add("GET", "/api/v1/{tenantId}/appointments/{appointmentId}/consents", true, r -> {
            Store.Appointment a = party(s, r, r.p("appointmentId"));
            if ("yes".equals(r.q("data"))) return consent(s, a);
            Api.Resp pdf = new Api.Resp();
            pdf.contentType = "application/pdf";
            pdf.raw = ("%PDF-1.4\n% consent of appointment " + a.appointmentId + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
            return pdf;
        });
        router.add("POST", "/api/v1/{tenantId}/appointments/{appointmentId}/consents", true, r -> {
            setStatus(s, r, party(s, r, r.p("appointmentId")), r.body());
            return Api.success("consent.saved", "Consent saved.");
        });
        router.add("GET", "/api/v1/{tenantId}/appointments/{appointmentId}/data-consents", true,
                r -> consent(s, party(s, r, r.p("appointmentId"))));
        router.add("GET", "/api/v1/{tenantId}/public/appointments/{appointmentId}/data-consents", false, r -> {
            Store.Appointment a = s.appointment(r.p("appointmentId"));
            if (a == null) throw Api.notFound("appointment");
            return consent(s, a);
        });

        // ---- ratings ----
        router.add("POST", "/api/v1/{tenantId}/providerRatings", true, r -> {
            JsonObject b = r.body();
            Store.Appointment a = party(s, r, Api.require(b, "appointmentId"));
            Store.Rating x = new Store.Rating();
            x.providerRatingId = s.newId();
            x.appointmentId = a.appointmentId;
            x.providerUserId = a.providerUserId;
            x.patientUserId = a.patientUserId;
            x.patientName = name(s.user(a.patientUserId));
            x.rating = Api.require(b, "rating");
            x.comments = Api.str(b, "comments");
            s.ratings.add(x);
            a.providerRating = (int) Double.parseDouble(x.rating);
            a.providerReview = x.comments;
            return rating(x);
        });
        router.add("POST", "/api/v1/{tenantId}/appointment-rating", true, r -> {
            JsonObject b = r.body();
            Store.Appointment a = party(s, r, Api.require(b, "appointmentId"));
            if (Api.lng(b, "appointmentRatings") != null) a.appointmentRating = Api.lng(b, "appointmentRatings").intValue();
            if (Api.lng(b, "videoSessionRating") != null) a.videoSessionRating = Api.lng(b, "videoSessionRating").intValue();
            Map<String, Object> m = Views.obj();
            m.put("appointmentRatingId", a.appointmentId);
            m.put("appointmentId", a.appointmentId);
            m.put("tenantId", a.tenantId);
            m.put("appointmentRatings", a.appointmentRating == null ? null : String.valueOf(a.appointmentRating));
            m.put("videoSessionRating", a.videoSessionRating == null ? null : String.valueOf(a.videoSessionRating));
            return m;
        });

        // ---- triage ----
        router.add("GET", "/api/v1/{tenantId}/pre-appointment-triages/questions", true, r -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Store.TriageQuestion q : s.triageQuestions) {
                Map<String, Object> g = groups.computeIfAbsent(q.categoryType, k -> {
                    Map<String, Object> m = Views.obj();
                    m.put("categoryName", q.categoryName);
                    m.put("categoryType", q.categoryType);
                    m.put("questions", new ArrayList<Map<String, Object>>());
                    return m;
                });
                @SuppressWarnings("unchecked") List<Map<String, Object>> qs = (List<Map<String, Object>>) g.get("questions");
                qs.add(question(q));
            }
            return new ArrayList<>(groups.values());
        });
        router.add("POST", "/api/v1/{tenantId}/pre-appointment-triages/submit-answers", true, r -> {
            String id = s.newId();
            for (JsonObject o : Api.objects(r.body(), "answers")) {
                Store.TriageAnswer t = new Store.TriageAnswer();
                t.preBookingTriageId = id;
                t.categoryName = Api.str(o, "categoryName");
                t.categoryType = Api.str(o, "categoryType");
                t.questionId = Api.str(o, "questionId");
                t.answer = Api.str(o, "answer");
                s.triageAnswers.add(t);
            }
            Map<String, Object> m = Views.obj();
            m.put("preAppointmentTriageId", id);
            m.put("emergency", "false");
            m.put("phoneNo", "");
            m.put("message", "Answers saved.");
            return m;
        });
        router.add("GET", "/api/v1/{tenantId}/pre-appointment-triages/question-answers/{appointmentId}", true, r -> {
            Store.Appointment a = party(s, r, r.p("appointmentId"));
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Store.TriageAnswer t : s.triageAnswers) {
                if (!a.appointmentId.equals(t.appointmentId)) continue;
                Map<String, Object> g = groups.computeIfAbsent(t.categoryType, k -> {
                    Map<String, Object> m = Views.obj();
                    m.put("preBookingTriageId", t.preBookingTriageId);
                    m.put("appointmentId", a.appointmentId);
                    m.put("categoryName", t.categoryName);
                    m.put("categoryType", t.categoryType);
                    m.put("questionsAndAnswers", new ArrayList<Map<String, Object>>());
                    return m;
                });
                Map<String, Object> qa = Views.obj();
                for (Store.TriageQuestion q : s.triageQuestions) if (q.id.equals(t.questionId)) qa.put("question", question(q));
                qa.put("answer", t.answer);
                @SuppressWarnings("unchecked") List<Map<String, Object>> l = (List<Map<String, Object>>) g.get("questionsAndAnswers");
                l.add(qa);
            }
            // the API writes its nulls: a question that opens no other says "dependentQuestionId": null
            Api.Resp out = new Api.Resp();
            out.raw = new com.google.gson.GsonBuilder().serializeNulls().disableHtmlEscaping().create()
                    .toJson(new ArrayList<>(groups.values())).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            return out;
        });
        router.add("PUT", "/api/v1/{tenantId}/pre-appointment-triages", true, r -> {
            JsonObject b = r.body();
            Store.Appointment a = party(s, r, Api.require(b, "appointmentId"));
            a.preAppointmentTriages.clear();
            for (JsonObject o : Api.objects(b, "preAppointmentTriages")) {
                Map<String, String> t = new LinkedHashMap<>();
                for (String f : new String[]{"groupName", "infoKey", "infoKeyDatatype", "infoValue"}) t.put(f, Api.str(o, f));
                a.preAppointmentTriages.add(t);
            }
            a.updatedAt = System.currentTimeMillis();
            return Api.success("triage.saved", "Triage saved.");
        });
        router.add("GET", "/api/v1/{tenantId}/pre-appointment-triages/{appointmentId}", true,
                r -> triageResult(s, party(s, r, r.p("appointmentId"))));

        // ---- prescriptions and medications ----
        router.add("POST", "/api/v1/{tenantId}/appointment-prescriptions", true, r -> {
            JsonObject b = r.body();
            Store.Appointment a = party(s, r, Api.require(b, "appointmentId"));
            Store.Prescription p = new Store.Prescription();
            p.appointmentPrescriptionId = s.newId();
            p.appointmentId = a.appointmentId;
            p.prescriptionCode = Api.str(b, "prescriptionCode") != null ? Api.str(b, "prescriptionCode") : "RX-" + p.appointmentPrescriptionId;
            p.generalNote = Api.str(b, "generalNote");
            p.signatureImageId = Api.str(b, "signatureImageId");
            for (JsonObject o : Api.objects(b, "appointmentPrescriptionsMedicines")) {
                Map<String, Object> med = new LinkedHashMap<>();
                for (String k : o.keySet()) med.put(k, Api.str(o, k));
                med.put("appointmentPrescriptionMedicineId", s.newId());
                med.put("appointmentPrescriptionId", p.appointmentPrescriptionId);
                med.put("appointmentId", a.appointmentId);
                p.appointmentPrescriptionsMedicines.add(med);
            }
            s.prescriptions.add(p);
            return prescription(a, p);
        });
        router.add("GET", "/api/v1/{tenantId}/appointment-prescriptions/{appointmentId}", true, r -> {
            Store.Appointment a = party(s, r, r.p("appointmentId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Prescription p : s.prescriptions) if (p.appointmentId.equals(a.appointmentId)) list.add(prescription(a, p));
            return list;
        });
        router.add("POST", "/api/v1/{tenantId}/appointment-medications", true, r -> {
            JsonObject b = r.body();
            Store.Appointment a = party(s, r, Api.require(b, "appointmentId"));
            Store.Medication m = new Store.Medication();
            m.medicationId = s.newId();
            m.appointmentId = a.appointmentId;
            m.medicineName = Api.require(b, "medicineName");
            m.condition = Api.str(b, "condition");
            m.frequency = Api.str(b, "frequency");
            m.dosage = Api.str(b, "dosage");
            s.medications.add(m);
            return medication(a, m);
        });
        router.add("GET", "/api/v1/{tenantId}/appointment-medications/{appointmentId}", true, r -> {
            Store.Appointment a = party(s, r, r.p("appointmentId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Medication m : s.medications) if (m.appointmentId.equals(a.appointmentId)) list.add(medication(a, m));
            return list;
        });
        router.add("DELETE", "/api/v1/{tenantId}/appointment-medications/{medicationId}", true, r -> {
            for (Store.Medication m : s.medications)
                if (m.medicationId.equals(r.p("medicationId"))) {
                    party(s, r, m.appointmentId);
                    s.medications.remove(m);
                    return Api.success("medication.deleted", "Medication deleted.");
                }
            throw Api.notFound("medication");
        });

        // ---- notifications and devices ----
        router.add("GET", "/api/v1/{tenantId}/notifications/{userId}/unread-count", true, r -> {
            long n = 0;
            for (Store.Notification x : s.notifications) if (x.userId.equals(r.user.userId) && !x.read) n++;
            Map<String, Object> m = Views.obj();
            m.put("unreadCount", n);
            return m;
        });
        router.add("GET", "/api/v1/{tenantId}/notifications/{userId}", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = s.notifications.size() - 1; i >= 0; i--) {
                Store.Notification x = s.notifications.get(i);
                if (!x.userId.equals(r.user.userId)) continue;
                Map<String, Object> m = Views.obj();
                m.put("notificationId", x.notificationId);
                m.put("userId", x.userId);
                m.put("appointmentId", x.appointmentId);
                m.put("appointmentStatusId", x.appointmentStatusId);
                m.put("msg", x.msg);
                // the app opens the appointment named after "~" (NotificationItemViewModel.handleExtraParams)
                m.put("extraParams", "APPOINTMENT~" + x.appointmentId + ";");
                m.put("addedAt", x.addedAt);
                m.put("createdAt", x.addedAt);
                list.add(m);
            }
            return Views.paged(list, r);
        });
        router.add("PUT", "/api/v1/{tenantId}/notifications/readall", true, r -> {
            List<String> ids = new ArrayList<>();
            if (r.body().has("notificationIdList") && r.body().get("notificationIdList").isJsonArray())
                r.body().getAsJsonArray("notificationIdList").forEach(e -> ids.add(e.getAsString()));
            for (Store.Notification x : s.notifications)
                if (x.userId.equals(r.user.userId) && (ids.isEmpty() || ids.contains(x.notificationId))) x.read = true;
            return Api.success("notifications.read", "Notifications marked as read.");
        });
        router.add("POST", "/api/v1/{tenantId}/users/{userId}/user-devices", true, r -> {
            JsonObject b = r.body();
            String uid = Api.str(b, "deviceUid");
            s.devices.removeIf(d -> d.userId.equals(r.user.userId) && uid != null && uid.equals(d.deviceUid));
            Store.Device d = new Store.Device();
            d.userId = r.user.userId;
            d.deviceUid = uid;
            d.deviceToken = Api.str(b, "deviceToken");
            d.deviceName = Api.str(b, "deviceName");
            d.deviceType = Api.str(b, "deviceType");
            s.devices.add(d);
            return Api.success("device.registered", "Device registered.");
        });

        // ---- video sessions ----
        router.add("GET", "/api/v1/1/video-sessions/meeting-details/{meetingCode}", false, r -> {
            Store.Appointment a = s.appointmentByMeetingCode(r.p("meetingCode"));
            if (a == null) throw Api.notFound("meeting");
            Store.User provider = s.user(a.providerUserId), patient = s.user(a.patientUserId);
            Store.User me = r.user != null ? r.user : patient;
            Store.Organisation o = s.organisations.isEmpty() ? null : s.organisations.get(0);
            Map<String, Object> m = Views.obj();
            m.put("host", me != null && me.userId.equals(a.providerUserId));
            m.put("orgConsentEnabled", o != null && "true".equals(o.configurations.get("consent_form_enabled")));
            m.put("chatHistoryEnabled", o != null && "true".equals(o.configurations.get("chat_history_enabled")));
            m.put("providerConsented", a.providerConsented);
            m.put("meetingCode", a.meetingCode);
            m.put("zoomMeetingId", a.zoomMeetingId);
            m.put("zoomUserId", a.zoomUserId);
            m.put("tenantId", a.tenantId);
            m.put("appointmentId", a.appointmentId);
            if (me != null) {
                m.put("userId", me.userId);
                m.put("roleId", me.roleId);
                m.put("firstName", me.firstName);
                m.put("lastName", me.lastName);
            }
            m.put("title", provider == null ? null : provider.title);
            m.put("providerName", name(provider));
            m.put("expectedStartAt", a.startTime);
            m.put("expectedEndAt", a.endTime);
            m.put("appointmentTime", a.startTime == null ? null : Views.time(a.startTime, a.timezone));
            return m;
        });
        router.add("POST", "/api/v1/{tenantId}/video-sessions/users", true, r -> {
            JsonObject b = r.body();
            Store.Appointment a = party(s, r, Api.require(b, "appointmentId"));
            Store.Invitation i = new Store.Invitation();
            i.invitedBy = r.user.userId;
            i.appointmentId = a.appointmentId;
            i.videoSessionUserId = s.newId();
            i.email = Api.str(b, "email");
            i.firstName = Api.str(b, "firstName");
            i.lastName = Api.str(b, "lastName");
            i.mobileCountryCode = Api.str(b, "countryCode");
            i.mobileNo = Api.str(b, "mobileNo");
            s.invitations.add(i);
            Map<String, Object> m = Views.obj();
            m.put("videoSessionUserId", i.videoSessionUserId);
            m.put("videoSessionId", a.appointmentId);
            m.put("tenantId", a.tenantId);
            m.put("meetingCodeId", a.meetingCode);
            m.put("host", "false");
            m.put("title", Api.str(b, "title"));
            m.put("firstName", i.firstName);
            m.put("lastName", i.lastName);
            m.put("email", i.email);
            m.put("countryCode", i.mobileCountryCode);
            m.put("mobileNo", i.mobileNo);
            m.put("invited", "true");
            return m;
        });
        router.add("PUT", "/api/v1/{tenantId}/public/appointments/{appointmentId}/video-session", true, r -> {
            Store.Appointment a = party(s, r, r.p("appointmentId"));
            a.endTime = (a.endTime == null ? System.currentTimeMillis() : a.endTime) + BookingRoutes.slotMinutes(s) * 60_000L;
            Map<String, Object> m = Views.obj();
            m.put("videoSessionId", a.appointmentId);
            m.put("appointmentId", a.appointmentId);
            m.put("tenantId", a.tenantId);
            m.put("sessionStartAt", a.startTime == null ? null : String.valueOf(a.startTime));
            m.put("sessionEndAt", a.endTime);
            m.put("extendedEndTime", a.endTime);
            m.put("zoomActiveRoomId", a.zoomMeetingId);
            m.put("status", String.valueOf(a.status));
            m.put("deleted", false);
            return m;
        });
        // Session events: the first one marks the start, later ones the end.
        router.add("PUT", "/api/v1/{tenantId}/public/appointment-sessions", false, r -> {
            String code = Api.require(r.body(), "meetingCode");
            if (s.appointmentByMeetingCode(code) == null) throw Api.notFound("meeting");
            long now = System.currentTimeMillis();
            s.appointmentSessions.compute(code, (k, v) -> v == null ? new long[]{now, 0} : new long[]{v[0], now});
            return Api.success("session.saved", "Session saved.");
        });
        router.add("GET", "/api/v1/{tenantId}/public/appointment-sessions/{meetingCode}", false, r -> {
            Store.Appointment a = s.appointmentByMeetingCode(r.p("meetingCode"));
            if (a == null) throw Api.notFound("meeting");
            long[] t = s.appointmentSessions.get(a.meetingCode);
            List<Map<String, Object>> list = new ArrayList<>();
            if (t != null) {
                Map<String, Object> m = Views.obj();
                m.put("appointmentId", a.appointmentId);
                m.put("appointmentSessionId", a.meetingCode);
                m.put("startTime", String.valueOf(t[0]));
                m.put("endTime", t[1] == 0 ? null : String.valueOf(t[1]));
                List<Map<String, Object>> parts = new ArrayList<>();
                for (String uid : new String[]{a.providerUserId, a.patientUserId}) {
                    Store.User u = s.user(uid);
                    if (u == null) continue;
                    Map<String, Object> p = Views.obj();
                    p.put("appointmentSessionParticipantId", a.meetingCode + "-" + uid);
                    p.put("appointmentSessionId", a.meetingCode);
                    p.put("roleId", u.roleId);
                    p.put("firstName", u.firstName);
                    p.put("lastName", u.lastName);
                    p.put("title", u.title);
                    parts.add(p);
                }
                m.put("appointmentSessionParticipants", parts);
                list.add(m);
            }
            return list;
        });
        router.add("GET", "/api/v1/{tenantId}/appointment-provider-sessions/{appointmentId}", true, r -> {
            Store.Appointment a = party(s, r, r.p("appointmentId"));
            long[] t = s.appointmentSessions.get(a.meetingCode);
            Map<String, Object> m = Views.obj();
            m.put("appointmentProviderSessionId", a.appointmentId);
            m.put("appointmentId", a.appointmentId);
            m.put("tenantId", a.tenantId);
            m.put("startTime", t == null ? a.startTime : Long.valueOf(t[0]));
            m.put("endTime", t == null ? a.endTime : Long.valueOf(t[1]));
            return m;
        });
    }

    static Map<String, Object> question(Store.TriageQuestion q) {
        Map<String, Object> m = Views.obj();
        m.put("id", q.id);
        m.put("question", q.question);
        m.put("type", q.type);
        m.put("measurement", q.measurement);
        m.put("placeholder", q.placeholder);
        m.put("options", q.options);
        m.put("regex", q.regex);
        m.put("required", q.required);
        m.put("dependent", q.dependentQuestionId != null);
        m.put("dependentQuestionId", q.dependentQuestionId);
        return m;
    }

    static Map<String, Object> prescription(Store.Appointment a, Store.Prescription p) {
        Map<String, Object> m = Views.obj();
        m.put("appointmentPrescriptionId", p.appointmentPrescriptionId);
        m.put("appointmentId", a.appointmentId);
        m.put("tenantId", a.tenantId);
        m.put("prescriptionCode", p.prescriptionCode);
        m.put("generalNote", p.generalNote);
        m.put("signatureImageId", p.signatureImageId);
        m.put("appointmentPrescriptionsMedicines", p.appointmentPrescriptionsMedicines);
        m.put("createdAt", p.createdAt);
        return m;
    }

    static Map<String, Object> medication(Store.Appointment a, Store.Medication x) {
        Map<String, Object> m = Views.obj();
        m.put("medicationId", x.medicationId);
        m.put("appointmentId", a.appointmentId);
        m.put("tenantId", a.tenantId);
        m.put("medicineName", x.medicineName);
        m.put("condition", x.condition);
        m.put("frequency", x.frequency);
        m.put("dosage", x.dosage);
        return m;
    }

    static void addFiles(Store s, Store.Appointment a, JsonObject b) {
        for (JsonObject o : Api.objects(b, "appointmentFiles")) {
            Store.FileRef f = new Store.FileRef();
            f.appointmentsFileId = s.newId();
            f.fileId = Api.str(o, "fileId");
            f.documentTypeId = Api.str(o, "documentTypeId");
            f.addedBy = Api.str(o, "addedBy");
            f.fileUsage = Api.str(o, "fileUsage");
            a.appointmentFiles.add(f);
        }
    }
}
