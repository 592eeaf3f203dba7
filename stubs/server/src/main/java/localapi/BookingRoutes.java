// Stand-in for the app's REST server (stubs/), written from the app's callers.
// newbooking proxy: bookable date and time slots, insurance on an appointment, promo codes.
// Slots come from the physician's weekly schedule (or the exception slots of that date), cut into
// "call_duration_in_minute" pieces, minus booked appointments and past times.
package localapi;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BookingRoutes {
    private BookingRoutes() {}

    static final long DAY = 86_400_000L;

    static long slotMinutes(Store s) {
        String v = s.organisations.isEmpty() ? null : s.organisations.get(0).configurations.get("call_duration_in_minute");
        try { return v == null ? 30 : Long.parseLong(v); } catch (NumberFormatException e) { return 30; }
    }

    static String dayName(Store.User u, long dayMillis) {
        DayOfWeek d = Instant.ofEpochMilli(dayMillis).atZone(Views.zone(u.timezone)).getDayOfWeek();
        return d.name();
    }

    /** Working intervals {start, end, exceptionId or 0} of the physician on the day holding dayMillis. */
    static List<long[]> daySlots(Store s, Store.User u, long dayMillis, Object unused) {
        ZoneId z = Views.zone(u.timezone);
        LocalDate date = Instant.ofEpochMilli(dayMillis).atZone(z).toLocalDate();
        long dayStart = date.atStartOfDay(z).toInstant().toEpochMilli();
        List<long[]> out = new ArrayList<>();
        for (Store.ExceptionSlot e : s.exceptionSlots) {
            if (!e.providerUserId.equals(u.userId)) continue;
            LocalDate ed = Instant.ofEpochMilli(e.date != 0 ? e.date : e.startTime).atZone(z).toLocalDate();
            if (ed.equals(date)) out.add(new long[]{e.startTime, e.endTime, Long.parseLong(e.providerExceptionScheduleId)});
        }
        if (!out.isEmpty()) return out;
        String day = date.getDayOfWeek().name();
        for (Store.WeeklySlot w : s.weeklySlots) {
            if (!w.providerUserId.equals(u.userId) || !day.equalsIgnoreCase(w.day)) continue;
            long from = Math.floorMod(w.workingStartTime, DAY), to = Math.floorMod(w.workingEndTime, DAY);
            if (to <= from) to += DAY;
            out.add(new long[]{dayStart + from, dayStart + to, 0});
        }
        return out;
    }

    static boolean booked(Store s, String providerUserId, long start, long end) {
        for (Store.Appointment a : s.appointments) {
            if (!providerUserId.equals(a.providerUserId) || a.startTime == null || a.endTime == null) continue;
            if (a.status == 30 || a.status == 50 || a.status == 60 || a.status == 65) continue;
            if (a.startTime < end && start < a.endTime) return true;
        }
        return false;
    }

    /** Free {start, end} slots of the day. */
    static List<long[]> freeSlots(Store s, Store.User u, long dayMillis) {
        long len = slotMinutes(s) * 60_000L, now = System.currentTimeMillis();
        List<long[]> out = new ArrayList<>();
        for (long[] w : daySlots(s, u, dayMillis, null))
            for (long t = w[0]; t + len <= w[1]; t += len)
                if (t > now && !booked(s, u.userId, t, t + len)) out.add(new long[]{t, t + len});
        out.sort((a, b) -> Long.compare(a[0], b[0]));
        return out;
    }

    /** Accepts epoch millis or yyyy-MM-dd (taken in the given zone). */
    static long dayMillis(String v, ZoneId z) {
        if (v == null || v.isBlank() || v.equals("null")) throw Api.bad("date", "date.required", "date is required.");
        if (v.matches("-?\\d+")) return Long.parseLong(v);
        return LocalDate.parse(v.substring(0, 10)).atStartOfDay(z).toInstant().toEpochMilli();
    }

    /** The stored promotion with the code (any case); refused with the code the app tells apart when none. */
    static Store.Promotion promotion(Store s, String code) {
        for (Store.Promotion p : s.promotions) if (p.promoCode.equalsIgnoreCase(code == null ? "" : code.trim())) return p;
        throw Api.bad("promoCode", "error.promotion.notFound", "Invalid promo code.");
    }

    static void register(Api.Router router, Store s) {
        // List<DateSlotsResponse>: one entry per day from fromDate to toDate (yyyy-MM-dd).
        router.add("GET", "/api/v1/{tenantId}/provider-available-schedules-count/{providerUserId}", true, r -> {
            Store.User u = AccountRoutes.physician(s, r.p("providerUserId"));
            ZoneId device = Views.zone(r.q("deviceTimezone"));
            LocalDate from = LocalDate.parse(r.q("fromDate")), to = LocalDate.parse(r.q("toDate"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                long start = d.atStartOfDay(device).toInstant().toEpochMilli();
                int count = 0;
                for (long[] slot : freeSlots(s, u, start)) if (slot[0] < start + DAY) count++;
                Map<String, Object> m = Views.obj();
                m.put("date", d.format(DateTimeFormatter.ISO_LOCAL_DATE));
                m.put("availableSlotsCount", count);
                m.put("deviceDayStartTimeStamp", start);
                list.add(m);
            }
            return list;
        });
        // List<TimeSlotsResponseV2>: free slots of one date; all times are epoch millis.
        router.add("GET", "/api/v1/{tenantId}/provider-available-schedules-tz-aware/{providerUserId}", true, r -> {
            Store.User u = AccountRoutes.physician(s, r.p("providerUserId"));
            String tz = r.q("deviceTimezone");
            long day = dayMillis(r.q("date"), Views.zone(tz));
            List<Map<String, Object>> list = new ArrayList<>();
            for (long[] slot : freeSlots(s, u, day)) {
                Map<String, Object> m = Views.obj();
                m.put("appointmentTypeId", r.q("appointmentTypeId"));
                m.put("providerUserId", u.userId);
                m.put("slotDateTime", slot[0]);
                m.put("startTimeInProviderTz", slot[0]);
                m.put("endTimeInProviderTz", slot[1]);
                m.put("startTimeInDeviceTz", slot[0]);
                m.put("endTimeInDeviceTz", slot[1]);
                m.put("startTimeStrInDeviceTz", Views.time(slot[0], tz));
                m.put("endTimeStrInDeviceTz", Views.time(slot[1], tz));
                list.add(m);
            }
            return list;
        });
        // List<TimeSlotResponseModel> (older lookup, date in millis).
        router.add("GET", "/api/v1/{tenantId}/provider-available-schedules/{providerUserId}", true, r -> {
            Store.User u = AccountRoutes.physician(s, r.p("providerUserId"));
            long day = dayMillis(r.q("date"), Views.zone(u.timezone));
            List<Map<String, Object>> list = new ArrayList<>();
            for (long[] slot : freeSlots(s, u, day)) {
                Map<String, Object> m = Views.obj();
                m.put("appointmentTypeId", r.q("appointmentTypeId"));
                m.put("providerUserId", u.userId);
                m.put("date", day);
                m.put("startTime", slot[0]);
                m.put("endTime", slot[1]);
                list.add(m);
            }
            return list;
        });
        router.add("PUT", "/api/v1/{tenantId}/appointments/{appointmentId}/insurance", true, r -> {
            Store.Appointment a = AppointmentRoutes.party(s, r, r.p("appointmentId"));
            a.insuranceProvider = r.s("insuranceProvider");
            a.insuranceMemberId = r.s("insuranceMemberId");
            a.insuranceType = r.s("insuranceType");
            a.updatedAt = System.currentTimeMillis();
            return Api.success("insurance.updated", "Insurance details saved.");
        });
        // ApplyPromoResponse: the stored promotion's share off the total amount the app sends.
        router.add("GET", "/api/v1/{tenantId}/promotions/validate-promocode", true, r -> {
            Store.Promotion p = promotion(s, r.q("promoCode"));
            double total = Double.parseDouble(r.q("totalAmount"));
            double discount = Math.round(total * p.discountPercent) / 100.0;
            Map<String, Object> m = Views.obj();
            m.put("promoCode", p.promoCode);
            m.put("promoCodeDescription", p.description);
            m.put("promoCodeTermsAndConditions", p.termsAndConditions);
            m.put("totalPrice", total);
            m.put("unitPrice", total);
            m.put("discountPrice", discount);
            m.put("finalPrice", total - discount);
            m.put("professionalFee", total - discount);
            m.put("professionalPercentage", 100);
            m.put("transactionalFee", 0);
            m.put("transactionalPercentage", 0);
            m.put("taxAmount", 0);
            m.put("taxPercentage", 0);
            return m;
        });
        // PromoDataResponse: the promotion's terms.
        router.add("GET", "/api/v1/{tenantId}/promotions/promo-code/{promoCode}", true, r -> {
            Map<String, Object> m = Views.obj();
            m.put("termsAndConditions", promotion(s, r.p("promoCode")).termsAndConditions);
            return m;
        });
    }
}
